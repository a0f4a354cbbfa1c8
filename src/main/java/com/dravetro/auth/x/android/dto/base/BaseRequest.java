/*
 * Holds the inputs for one outgoing call: raw request content, an auth type, a token, a
 * certificate with its type, and key material. All fields except privateKey are transient, so
 * default Java serialization skips them and writes only privateKey. The no-arg constructor leaves
 * every field null, while the eight-argument constructor fills all of them at once.
 */
package com.dravetro.auth.x.android.dto.base;

import com.dravetro.auth.x.android.dto.KeyPair;

import java.security.KeyStore;
import java.security.PrivateKey;

public class BaseRequest {

    private transient String requestContent;
    private transient String authType;
    private transient String token;
    private transient String cert;
    private transient String certType;
    private transient KeyStore.PrivateKeyEntry privateKeyEntry;
    private transient KeyPair keyPair;
    /**
     * Not marked transient, unlike the fields above, so default Java serialization includes it.
     */
    private PrivateKey privateKey;

    public String getAuthType() {
        return authType;
    }

    public String getCert() {
        return cert;
    }

    public String getCertType() {
        return certType;
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public String getRequestContent() {
        return requestContent;
    }

    public String getToken() {
        return token;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setKeyPair(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    public void setPrivateKey(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    public void setRequestContent(String requestContent) {
        this.requestContent = requestContent;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public BaseRequest() {
    }

    /**
     * The only place privateKeyEntry is set, since no setter covers it; arguments are stored as
     * given, with no null checks.
     */
    public BaseRequest(String requestContent, String authType,
                       String token, String cert, String certType,
                       KeyStore.PrivateKeyEntry privateKeyEntry,
                       KeyPair keyPair, PrivateKey privateKey) {
        this.requestContent = requestContent;
        this.authType = authType;
        this.token = token;
        this.cert = cert;
        this.certType = certType;
        this.privateKeyEntry = privateKeyEntry;
        this.keyPair = keyPair;
        this.privateKey = privateKey;
    }
}
