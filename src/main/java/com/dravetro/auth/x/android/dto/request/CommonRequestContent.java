/*
 * Bundles a RequestBase envelope, a typed DTO and optionally a BaseRequest carrying auth and key
 * settings. The two-argument constructor leaves baseRequest null, so it must be supplied through
 * the three-argument constructor or setBaseRequest before getBaseRequest returns anything.
 */
package com.dravetro.auth.x.android.dto.request;

import com.dravetro.auth.x.android.dto.base.BaseRequest;
import com.dravetro.auth.x.android.dto.base.RequestBase;

public class CommonRequestContent<T> {

    /**
     * Raw type: the envelope's payload type is not tied to T, so getRequestBase().getPayload() is
     * typed as Object.
     */
    private RequestBase requestBase;
    private T dto;
    private BaseRequest baseRequest;

    public CommonRequestContent(RequestBase requestBase, T dto) {
        this.requestBase = requestBase;
        this.dto = dto;
    }

    public BaseRequest getBaseRequest() {
        return baseRequest;
    }

    public T getDto() {
        return dto;
    }

    public RequestBase getRequestBase() {
        return requestBase;
    }

    public void setBaseRequest(BaseRequest baseRequest) {
        this.baseRequest = baseRequest;
    }

    public void setDto(T dto) {
        this.dto = dto;
    }

    public void setRequestBase(RequestBase requestBase) {
        this.requestBase = requestBase;
    }

    public CommonRequestContent(RequestBase requestBase, T dto, BaseRequest baseRequest) {
        this.requestBase = requestBase;
        this.dto = dto;
        this.baseRequest = baseRequest;
    }
}
