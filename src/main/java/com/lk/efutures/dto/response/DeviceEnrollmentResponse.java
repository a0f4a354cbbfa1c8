/*
 * Holds what device enrollment returns: a user ID, an access token and a secret key, each a plain
 * string. The only constructor takes all three, and the setters later replace single values
 * without any checks.
 */
package com.lk.efutures.dto.response;

public class DeviceEnrollmentResponse {

	private String UserID;
	private String AccessToken;
	private String SecretKey;

	/**
	 * Arguments are stored as given, so passing null leaves that value null.
	 */
	public DeviceEnrollmentResponse(String userID, String accessToken, String secretKey) {
		UserID = userID;
		AccessToken = accessToken;
		SecretKey = secretKey;
	}

	public String getAccessToken() {
		return AccessToken;
	}

	public String getSecretKey() {
		return SecretKey;
	}

	public String getUserID() {
		return UserID;
	}

	public void setAccessToken(String accessToken) {
		AccessToken = accessToken;
	}

	public void setSecretKey(String secretKey) {
		SecretKey = secretKey;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}
}
