/*
 * Generic envelope pairing a payload of type T with a signature string; both start null and are
 * set independently through the setters.
 */
package com.dravetro.auth.x.android.dto.base;

public class RequestBase<T> {

    private T Payload;
    private String Signature;

    public T getPayload() {
        return Payload;
    }

    public String getSignature() {
        return Signature;
    }

    public void setPayload(T payload) {
        Payload = payload;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }
}
