package unnamed;

import java.security.PrivateKey;

/**
 * The SDK's shared request state: the server path of the request being built (each RequestSender
 * call sets it), the app's name, and the key material kept in memory on devices older than API 23.
 */
public class KeyStoreCache {
    public static String endpoint;
    public static String appName;
    public static String defaultCsr;
    public static String defaultCert;
    public static PrivateKey defaultPrivateKey;
    public static PrivateKey cachedPrivateKey;
    public static String cachedCertificate;
    public static PrivateKey privateKey;
}
