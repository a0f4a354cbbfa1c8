/*
 * Holds a trace ID and an OTP code as two strings, the same shape as SMS. Both stay null until set
 * through the setters or the two-argument constructor.
 */
package com.lk.efutures.dto.sub;

public class Email {
    private String traceID;
    private String otpCode;

    public Email() {}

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

    public Email(String traceID, String otpCode) {
        this.traceID = traceID;
        this.otpCode = otpCode;
    }
}
