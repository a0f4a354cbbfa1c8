/*
 * Holds the user data as a single string.
 */
package com.lk.efutures.dto.response;

public class UserInfoResponse {
	private String UserObject;

	/**
	 * Leaves UserObject null until the setter or the other constructor supplies it.
	 */
	public UserInfoResponse() {
	}

	public String getUserObject() {
		return UserObject;
	}

	public void setUserObject(String userObject) {
		UserObject = userObject;
	}

	public UserInfoResponse(String userObject){

		UserObject = userObject;
	}

}
