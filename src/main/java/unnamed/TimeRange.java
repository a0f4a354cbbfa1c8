/*
 * Plain mutable pair of start and end times in milliseconds.
 */
package unnamed;

public class TimeRange
{
    public long startMillis;
    public long endMillis;
}
