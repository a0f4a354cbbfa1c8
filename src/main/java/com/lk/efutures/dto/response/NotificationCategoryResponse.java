/*
 * Carries the list of notification categories a user is enrolled in.
 */
package com.lk.efutures.dto.response;

import com.lk.efutures.dto.NotificationCategory;

import java.util.List;

public class NotificationCategoryResponse {

	/**
	 * No constructor is declared, so this stays null until the setter runs. The setter stores the
	 * list passed in and the getter returns it directly, so a change made by either holder shows
	 * in the other.
	 */
	private List<NotificationCategory> EnrolledCategories;

	public List<NotificationCategory> getEnrolledCategories() {
		return EnrolledCategories;
	}

	public void setEnrolledCategories(List<NotificationCategory> enrolledCategories) {
		EnrolledCategories = enrolledCategories;
	}


}
