package unnamed;

import com.dravetro.auth.x.android.dto.request.CommonRequestContent;

import java.io.IOException;
import java.security.cert.CertificateException;

/**
 * Sends one SDK request: signs its content (and, with submitWithFlags, encrypts it), posts it and
 * hands the checked response to the callback.
 */
public interface ArgumentList {
    void submit(CommonRequestContent content, SdkRequestCallback callback, boolean requiresSignature) throws CertificateException, IOException, NetworkException, ValidationException;

    void submitWithFlags(CommonRequestContent content, SdkRequestCallback callback, boolean base64Payload, boolean skipVerification) throws CertificateException, IOException, NetworkException, ValidationException;
}
