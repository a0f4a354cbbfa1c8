/*
 * Holds a boolean status together with an OTPReason. With the no-argument constructor the status
 * is false and the reason null until set, so code reading the reason must handle null.
 */
package com.lk.efutures.dto.sub;

public class OTPSuccessBase {
    private boolean Status;
    private OTPReason Reason;

    public OTPSuccessBase() {}

    public OTPReason getReason() {
        return Reason;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setReason(OTPReason reason) {
        Reason = reason;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public OTPSuccessBase(boolean Status, OTPReason Reason) {
        this.Status = Status;
        this.Reason = Reason;
    }
}
