/*
 * Holds a trace ID and an OTP code, identical in shape to Email. The two classes are separate
 * types, so one cannot be passed where the other is expected.
 */
package com.lk.efutures.dto.sub;

public class SMS {
    private String traceID;
    private String otpCode;

    public SMS() {}

    public String getOtpCode() {
        return otpCode;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public SMS(String traceID, String otpCode) {
        this.traceID = traceID;
        this.otpCode = otpCode;
    }
}
