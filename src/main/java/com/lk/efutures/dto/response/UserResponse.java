/*
 * Reports whether a user exists and whether DravetroEnabled is set for them. Both flags are false
 * until set, because no constructor is declared.
 */
package com.lk.efutures.dto.response;

public class UserResponse {
	private boolean DravetroEnabled;
	private boolean Exists;

	public boolean isDravetroEnabled() {
		return DravetroEnabled;
	}

	public boolean isExists() {
		return Exists;
	}

	public void setDravetroEnabled(boolean dravetroEnabled) {
		DravetroEnabled = dravetroEnabled;
	}

	public void setExists(boolean exists) {
		Exists = exists;
	}
}
