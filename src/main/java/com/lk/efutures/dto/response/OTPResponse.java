/*
 * Pairs the OTP details for the email channel and the SMS channel, each an OTPBase.
 */
package com.lk.efutures.dto.response;

import com.lk.efutures.dto.sub.OTPBase;

public class OTPResponse {

	private OTPBase Email;
	private OTPBase SMS;

	/**
	 * Both channels stay null here, so a caller reading the object has to handle a missing
	 * channel.
	 */
	public OTPResponse() {
	}

	public OTPBase getEmail() {
		return Email;
	}

	public OTPBase getSMS() {
		return SMS;
	}

	public void setEmail(OTPBase email) {
		Email = email;
	}

	public void setSMS(OTPBase sms) {
		SMS = sms;
	}

	public OTPResponse(OTPBase email,OTPBase sms){

		Email = email;
		SMS = sms;
	}
}
