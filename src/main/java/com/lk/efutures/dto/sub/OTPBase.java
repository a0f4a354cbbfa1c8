/*
 * Pairs a trace ID with an expiry date-time, both kept as plain strings. This class does no
 * parsing or validation of either value, so any date format rules are not enforced here.
 */
package com.lk.efutures.dto.sub;

public class OTPBase {
    private String TraceID;
    private String ExpireDateTime;

    public OTPBase() {}

    public String getExpireDateTime() {
        return ExpireDateTime;
    }

    public String getTraceID() {
        return TraceID;
    }

    public void setExpireDateTime(String expireDateTime) {
        ExpireDateTime = expireDateTime;
    }

    public void setTraceID(String traceID) {
        TraceID = traceID;
    }

    public OTPBase(String TraceID, String ExpireDateTime) {
        this.TraceID = TraceID;
        this.ExpireDateTime = ExpireDateTime;
    }
}
