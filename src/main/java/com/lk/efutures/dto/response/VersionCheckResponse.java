/*
 * Carries the result of a version check. It holds flags for whether an update is mandatory or
 * recommended, whether an auth update is required, whether a user exists and whether the date/time
 * is invalid, along with the secure-store setting, the authenticator type and an unread count.
 */
package com.lk.efutures.dto.response;

public class VersionCheckResponse {

	/**
	 * No constructor is declared, so every boolean starts false, UnReadCount starts at 0 and
	 * AuthenticatorType starts null. The setters do not check combinations, so Mandatory and
	 * Recommended can both be true.
	 */
	private boolean AuthUpdateRequired;

	private String AuthenticatorType;

	private boolean Exists;

	private boolean InvalidDateTime;

	private boolean Mandatory;

	private boolean Recommended;

	private boolean SecureStore;

	/**
	 * Has the same name and type as the count in NotifyStatusUpdateResponse.
	 */
	private int UnReadCount;

	public String getAuthenticatorType() {
		return AuthenticatorType;
	}

	public int getUnReadCount() {
		return UnReadCount;
	}

	public boolean isAuthUpdateRequired() {
		return AuthUpdateRequired;
	}

	public boolean isExists() {
		return Exists;
	}

	public boolean isInvalidDateTime() {
		return InvalidDateTime;
	}

	public boolean isMandatory() {
		return Mandatory;
	}

	public boolean isRecommended() {
		return Recommended;
	}

	public boolean isSecureStore() {
		return SecureStore;
	}

	public void setAuthUpdateRequired(boolean authUpdateRequired) {
		AuthUpdateRequired = authUpdateRequired;
	}

	public void setAuthenticatorType(String authenticatorType) {
		AuthenticatorType = authenticatorType;
	}

	public void setExists(boolean exists) {
		Exists = exists;
	}

	public void setInvalidDateTime(boolean invalidDateTime) {
		InvalidDateTime = invalidDateTime;
	}

	public void setMandatory(boolean mandatory) {
		Mandatory = mandatory;
	}

	public void setRecommended(boolean recommended) {
		Recommended = recommended;
	}

	public void setSecureStore(boolean secureStore) {
		SecureStore = secureStore;
	}

	public void setUnReadCount(int unReadCount) {
		UnReadCount = unReadCount;
	}
}
