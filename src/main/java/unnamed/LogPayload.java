package unnamed;

/**
 * The payload of a vision clearcut log event (see ClearcutLogRunnable).
 */
public class LogPayload {
}
