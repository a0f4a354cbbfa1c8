/*
 * Carries a QR key and its expiry time.
 */
package com.lk.efutures.dto.response;

public class QRKeyResponse {

	/**
	 * The expiry is stored as a string and never parsed here. Both fields start null because no
	 * constructor is declared.
	 */
	private String ExpireDateTime;
	private String Key;

	public String getExpireDateTime() {
		return ExpireDateTime;
	}

	public String getKey() {
		return Key;
	}

	public void setExpireDateTime(String expireDateTime) {
		ExpireDateTime = expireDateTime;
	}

	public void setKey(String key) {
		Key = key;
	}
}
