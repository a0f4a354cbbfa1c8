/*
 * Returns a page or set of Alert messages, with a total count and a flag saying whether any exist.
 */
package com.lk.efutures.dto.response;

import com.lk.efutures.dto.sub.Alert;

import java.util.List;

public class NotifyListResponse {
	/**
	 * Nothing here ties TotalCount to the size of Messages, so the two can differ, for example
	 * when a count covers more messages than the list holds.
	 */
	private int TotalCount;

	private boolean Exists;

	private List<Alert> Messages;

	/**
	 * Leaves TotalCount at 0, Exists false and Messages null.
	 */
	public NotifyListResponse() {
	}

	public List<Alert> getMessages() {
		return Messages;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public boolean isExists() {
		return Exists;
	}

	public void setExists(boolean exists) {
		Exists = exists;
	}

	public void setMessages(List<Alert> messages) {
		Messages = messages;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public NotifyListResponse(int totalCount, boolean exists, List<Alert> messages) {
		TotalCount = totalCount;
		Exists = exists;
		Messages = messages;
	}

}
