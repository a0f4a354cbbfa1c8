/*
 * Holds the settings for updating a user's authentication: the username, a secure-store flag,
 * three integer codes for mode, type and rule, and an authenticator type string.
 * VersionCheckResponse has fields with the same names and types for SecureStore and
 * AuthenticatorType.
 */
package com.lk.efutures.dto.response;

public class UserAuthUpdateRequest {
	private String username;
	private boolean secureStore;
	private int authenticationMode;
	private int authenticationType;
	private int authenticationRule;
	private String authenticatorType;

	/**
	 * Leaves username and authenticatorType null, secureStore false and the three int codes at 0,
	 * so an unset code reads the same as a code of 0.
	 */
	public UserAuthUpdateRequest() {
	}

	public int getAuthenticationMode() {
		return authenticationMode;
	}

	public int getAuthenticationRule() {
		return authenticationRule;
	}

	public int getAuthenticationType() {
		return authenticationType;
	}

	public String getAuthenticatorType() {
		return authenticatorType;
	}

	public String getUsername() {
		return username;
	}

	public boolean isSecureStore() {
		return secureStore;
	}

	public void setAuthenticationMode(int authenticationMode) {
		this.authenticationMode = authenticationMode;
	}

	public void setAuthenticationRule(int authenticationRule) {
		this.authenticationRule = authenticationRule;
	}

	public void setAuthenticationType(int authenticationType) {
		this.authenticationType = authenticationType;
	}

	public void setAuthenticatorType(String authenticatorType) {
		this.authenticatorType = authenticatorType;
	}

	public void setSecureStore(boolean secureStore) {
		this.secureStore = secureStore;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * The arguments follow the field order: username, secureStore, then mode, type and rule, then
	 * authenticatorType. Mode, type and rule are all int, so swapping two of them compiles
	 * silently and stores the wrong code.
	 */
	public UserAuthUpdateRequest(String username, boolean secureStore, int authenticationMode, int authenticationType,
			int authenticationRule, String authenticatorType) {
		this.username = username;
		this.secureStore = secureStore;
		this.authenticationMode = authenticationMode;
		this.authenticationType = authenticationType;
		this.authenticationRule = authenticationRule;
		this.authenticatorType = authenticatorType;
	}
}
