package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives each push notification its own id, so a new one does not replace the last.
 */
public class NotificationIdGenerator {
    public static final AtomicInteger counter = new AtomicInteger();
}
