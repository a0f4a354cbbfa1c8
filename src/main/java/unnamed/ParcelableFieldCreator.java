package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFieldCreator implements Parcelable.Creator
	{
		@Override
		public final Object createFromParcel (Parcel parcel)
		{
			int end = tn.f0 (parcel);
			int type = 0;
			String first = null;
			String second = null;
			String third = null;
			while (parcel.dataPosition () < end)
			{
				int header = parcel.readInt ();
				// The low 16 bits of the header hold the field id
				switch ((char) header)
				{
					case '\u0002':
						type = tn.Z (parcel, header);
						break;
					case '\u0003':
						first = tn.u (parcel, header);
						break;
					case '\u0004':
						second = tn.u (parcel, header);
						break;
					case '\u0005':
						third = tn.u (parcel, header);
						break;
					default:
						tn.d0 (parcel, header);
						break;
				}
			}
			tn.E (parcel, end);
			return new cp1.f (type, first, second, third);
		}

		@Override
		public final Object[] newArray (int n)
		{
			return new cp1.f[n];
		}
	}
