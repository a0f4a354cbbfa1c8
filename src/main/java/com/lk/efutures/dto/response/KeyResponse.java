/*
 * Wraps a single secret key string, which is set through the constructor and can be replaced
 * through the setter.
 */
package com.lk.efutures.dto.response;

public class KeyResponse {
	private String SecretKey;

	public KeyResponse(String secretKey) {
		SecretKey = secretKey;
	}

	public String getSecretKey() {
		return SecretKey;
	}

	public void setSecretKey(String secretKey) {
		SecretKey = secretKey;
	}
}
