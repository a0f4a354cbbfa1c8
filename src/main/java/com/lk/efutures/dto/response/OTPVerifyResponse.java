/*
 * Holds the OTP verification result for each channel, email and SMS, as OTPSuccessBase values. No
 * constructor is declared, so both are null until set.
 */
package com.lk.efutures.dto.response;

import com.lk.efutures.dto.sub.OTPSuccessBase;

public class OTPVerifyResponse {

	private OTPSuccessBase Email;
	private OTPSuccessBase SMS;

	public OTPSuccessBase getEmail() {
		return Email;
	}

	public OTPSuccessBase getSMS() {
		return SMS;
	}

	public void setEmail(OTPSuccessBase email) {
		Email = email;
	}

	public void setSMS(OTPSuccessBase sms) {
		SMS = sms;
	}
}
