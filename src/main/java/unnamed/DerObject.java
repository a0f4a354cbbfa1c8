/*
 * Common base for objects read from and written to an encoded stream. parse turns a byte array
 * into exactly one object through EncodedInputStream, and subclasses supply the encoding, length,
 * structure and value comparison. The DER, DL and primitive conversions all return the object
 * itself, and equals compares through primitiveEquals.
 */
package unnamed;

import java.io.IOException;

/**
 * Base class for objects that are read from and written to an encoded stream.
 */
public abstract class DerObject extends EncodableObject {

    /**
     * Reads a single object from a byte array; trailing data is rejected.
     */
    public static DerObject parse(byte[] buf) throws IOException {
        EncodedInputStream aIn = new EncodedInputStream(buf);
        try {
            // A ClassCastException while reading is reported as an IOException, so callers deal
            // with a single exception type for input that cannot be read.
            DerObject o = aIn.readObject();
            // Bytes left over after the first object make the whole input invalid; for example,
            // two objects back to back are rejected.
            if (aIn.available() != 0) {
                throw new IOException("Extra data detected in stream");
            }
            return o;
        } catch (ClassCastException e) {
            throw new IOException("cannot recognise object in stream");
        }
    }

    public abstract void encode(EncodedOutputStream out) throws IOException;

    public abstract boolean primitiveEquals(DerObject other);

    public abstract int encodedLength() throws IOException;

    public DerObject toDerObject() {
        return this;
    }

    @Override
    public DerObject toPrimitive() {
        return this;
    }

    public DerObject toDlObject() {
        return this;
    }

    public abstract boolean isConstructed();

    @Override
    public final boolean equals(Object o)
    {
        if ((this == o))
        {
            return true;
        }

        // Any Encodable counts as equal when its primitive form matches, not only another
        // DerObject.
        if (!(o instanceof Encodable))
        {
            return false;
        }

        Encodable other = (Encodable)o;

        return this.primitiveEquals(other.toPrimitive());
    }
}
