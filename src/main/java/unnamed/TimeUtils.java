package unnamed;

import com.lk.efutures.dto.CSEResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the backend writes them, and the time left until a one-time code expires.
 */
public class TimeUtils {
    /**
     * The backend's date format, the one the app also sends (e.g. "2026-Dec-16T23:10:47+0000").
     */
    public static final String DATE_FORMAT = "yyyy-MMM-dd'T'HH:mm:ssZZ";

    public static TimeUtils instance;

    public static synchronized TimeUtils getInstance() {
        if (instance == null) {
            instance = new TimeUtils();
        }
        return instance;
    }

    public String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * The milliseconds left until expireDateTime (0 or less once it has passed). Both channels'
     * expiries (sms true for the SMS code, false for the email code) come in the same format; one
     * that can't be read gives a failed result.
     */
    public CSEResult<Long> calculateRemaining(String expireDateTime, boolean sms) {
        try {
            Date expiry = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(expireDateTime);
            return new CSEResult<>(true, expiry.getTime() - System.currentTimeMillis());
        } catch (ParseException | NullPointerException e) {
            return new CSEResult<>(DialogMessage.INVALID_OTP.toMessageObject().getMessage());
        }
    }

    /**
     * The whole seconds left, rounded up, as the countdown shows them ("32").
     */
    public String formatDuration(long millis) {
        return String.valueOf((millis + 999) / 1000);
    }
}
