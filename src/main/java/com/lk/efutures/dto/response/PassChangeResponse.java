/*
 * Carries the integer status of a password change.
 */
package com.lk.efutures.dto.response;

public class PassChangeResponse {

	private int Status;

	/**
	 * Status stays 0 here, so an unset status reads the same as a status of 0.
	 */
	public PassChangeResponse() {
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public PassChangeResponse(int status) {
		Status = status;
	}
}
