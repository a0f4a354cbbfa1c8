/*
 * Carries the unread count left after a notification status change. It has no declared
 * constructor, so the count is 0 until it is set.
 */
package com.lk.efutures.dto.response;

public class NotifyStatusUpdateResponse {
	private int UnReadCount;

	public int getUnReadCount() {
		return UnReadCount;
	}

	public void setUnReadCount(int unReadCount) {
		UnReadCount = unReadCount;
	}
}
