/*
 * Mirrors RequestBase field for field: a payload of type T and a signature string, both null until
 * set, with no link checked between them.
 */
package com.dravetro.auth.x.android.dto.base;

public class ResponseBase<T> {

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
