/*
 * Represents one calendar month pinned to its first day: the constructor moves the given calendar
 * to day 1, then caches month, year, week length, month length and that day's time. Equality and
 * hashing use month and year alone, ordering compares the calendars, and parceling writes only
 * year and month, which CREATOR rebuilds through forYearMonth.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class MonthInfo implements Comparable<MonthInfo>, Parcelable {
    public static final Parcelable.Creator<MonthInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readInt is the year and the
            // second the month, matching the order in writeToParcel.
            return MonthInfo.forYearMonth(parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new MonthInfo[size];
        }
    };
    public String displayName;
    public final Calendar calendar;
    public final int month;
    public final int year;
    public final int daysInWeek;
    public final int daysInMonth;
    public final long timeInMillis;

    public MonthInfo(Calendar calendar) {
        // Field 5 is DAY_OF_MONTH, so the caller's own calendar is moved to day 1 before
        // CalendarUtils.copyOf sees it.
        calendar.set(5, 1);
        this.calendar = CalendarUtils.copyOf(calendar);
        month = this.calendar.get(2);
        year = this.calendar.get(1);
        daysInWeek = this.calendar.getMaximum(7);
        daysInMonth = this.calendar.getActualMaximum(5);
        timeInMillis = this.calendar.getTimeInMillis();
    }

    public static MonthInfo forYearMonth(int year, int month) {
        Calendar calendar = CalendarUtils.newCalendar();
        calendar.set(1, year);
        calendar.set(2, month);
        return new MonthInfo(calendar);
    }

    public static MonthInfo forMillis(long millis) {
        Calendar calendar = CalendarUtils.newCalendar();
        calendar.setTimeInMillis(millis);
        return new MonthInfo(calendar);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonthInfo)) {
            return false;
        }
        MonthInfo other = (MonthInfo) obj;
        return this.month != other.month || year != other.year ? false : result;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(month), Integer.valueOf(year)});
    }

    @Override
    public int compareTo(MonthInfo other) {
        return calendar.compareTo(other.calendar);
    }

    public int getWeekdayOffset() {
        // Field 7 is the DAY_OF_WEEK of the first day; a Sunday (1) with weeks starting Monday (2)
        // gives -1, wrapped to 6 by adding daysInWeek.
        int offset = calendar.get(7) - calendar.getFirstDayOfWeek();
        return offset < 0 ? offset + daysInWeek : offset;
    }

    public String formatTitle(Context context) {
        if (displayName == null) {
            long timeInMillis = calendar.getTimeInMillis();
            // Cached after the first call, so later calls return that text even when given a
            // different context; the flags value is passed to DateUtils unchanged.
            displayName = DateUtils.formatDateTime(context, timeInMillis - TimeZone.getDefault().getOffset(timeInMillis), 36);
        }
        return displayName;
    }

    public MonthInfo addMonths(int months) {
        Calendar calendar = CalendarUtils.copyOf(this.calendar);
        calendar.add(2, months);
        return new MonthInfo(calendar);
    }

    public int monthsUntil(MonthInfo other) {
        if (!(calendar instanceof GregorianCalendar)) {
            throw new IllegalArgumentException("Only Gregorian calendars are supported.");
        }
        // Counts months from month and year alone: from year Y month 10 to year Y + 1 month 1
        // gives 12 + 1 - 10 = 3.
        int yearDiff = (other.year - year) * 12;
        return other.month - month + yearDiff;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(year);
        parcel.writeInt(month);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
