/*
 * Reports the outcome of a password check: a verified flag, an integer status and the user data as
 * a string.
 */
package com.lk.efutures.dto.response;

public class PasswordValidateResponse {
	private boolean Verified;
	private int Status;
	private String UserObject;

	/**
	 * This is the only constructor, so every instance starts with all three values supplied. The
	 * setters can change each one later without checks.
	 */
	public PasswordValidateResponse(boolean verified, int status, String userObject) {
		Verified = verified;
		Status = status;
		UserObject = userObject;
	}

	public int getStatus() {
		return Status;
	}

	public String getUserObject() {
		return UserObject;
	}

	public boolean isVerified() {
		return Verified;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public void setUserObject(String userObject) {
		UserObject = userObject;
	}

	public void setVerified(boolean verified) {
		Verified = verified;
	}
}
