/*
 * Reports notification counts for a user, together with a flag saying whether the user was found.
 * The only constructor takes all three values.
 */
package com.lk.efutures.dto.response;

public class NotificationCountResponse {
    
	private boolean IsUserAvailable;
	private int TotalCount;
	private int UnreadCount;

	/**
	 * Nothing here checks that unreadCount stays at or below totalCount, or that the counts are
	 * zero when isUserAvailable is false.
	 */
	public NotificationCountResponse(boolean isUserAvailable, int totalCount, int unreadCount) {

		IsUserAvailable = isUserAvailable;
		TotalCount = totalCount;
		UnreadCount = unreadCount;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public int getUnreadCount() {
		return UnreadCount;
	}

	/**
	 * The getter is isUserAvailable and the setter is setUserAvailable, so the boolean pair shares
	 * the name UserAvailable.
	 */
	public boolean isUserAvailable() {
		return IsUserAvailable;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public void setUnreadCount(int unreadCount) {
		UnreadCount = unreadCount;
	}

	public void setUserAvailable(boolean userAvailable) {
		IsUserAvailable = userAvailable;
	}
}
