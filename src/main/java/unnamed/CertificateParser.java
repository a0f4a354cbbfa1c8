/*
 * Lazily created singleton that turns encoded X.509 bytes into an X509Certificate wrapped in a
 * successful Result.
 */
package unnamed;

import com.dravetro.auth.x.android.dto.Result;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertificateParser {
    public static CertificateParser instance;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized CertificateParser getInstance() {
        if (instance == null) {
            instance = new CertificateParser();
        }
        return instance;
    }

    /**
     * Parse errors are not wrapped: malformed bytes throw CertificateException, so any Result
     * returned is marked successful.
     */
    public Result<X509Certificate> parseCertificate(byte[] certBytes) throws CertificateException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(certBytes);
        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
        X509Certificate x509Certificate = (X509Certificate) certFactory.generateCertificate(inputStream);
        return new Result<>(true, x509Certificate);
    }

}
