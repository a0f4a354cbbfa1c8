package unnamed;

/**
 * Where the web pages are loaded from. Each page's own host serves it; when the system property
 * cse.web.url is set, the one server it names serves the same paths instead (the page stand-in
 * stubs/server/com/lk/efutures/stubs/PageServer, for runs where those hosts can't be reached).
 */
public final class WebAddress {
    public static final String BASE_PROPERTY = "cse.web.url";

    /**
     * The address to load for a page's URL: the URL itself, or the same path and query on the
     * server named by cse.web.url.
     */
    public static String of(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int host = url.indexOf("://");
        if (host < 0) {
            return url;
        }
        int path = url.indexOf('/', host + 3);
        return base + (path < 0 ? "/" : url.substring(path));
    }
}
