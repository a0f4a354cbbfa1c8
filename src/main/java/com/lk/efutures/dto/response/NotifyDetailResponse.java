/*
 * Describes one notification in detail: its layout type, the Alert message, and two URLs for a
 * banner and web content.
 */
package com.lk.efutures.dto.response;

import com.lk.efutures.dto.sub.Alert;
import com.lk.efutures.dto.sub.NotificationExtendLayoutType;

public class NotifyDetailResponse {

	private NotificationExtendLayoutType Type;
	private Alert Message;
	private String BannerURL;
	private String WebContentURL;

	/**
	 * Leaves all four fields null until the setters fill them in.
	 */
	public NotifyDetailResponse() {
	}

	public String getBannerURL() {
		return BannerURL;
	}

	public Alert getMessage() {
		return Message;
	}

	public NotificationExtendLayoutType getType() {

		return Type;
	}

	public String getWebContentURL() {
		return WebContentURL;
	}

	public void setBannerURL(String bannerURL) {
		BannerURL = bannerURL;
	}

	/**
	 * The Alert passed here becomes the Message field that getMessage returns.
	 */
	public void setMessage(Alert alert) {
		Message = alert;
	}

	public void setType(NotificationExtendLayoutType type) {
		Type = type;
	}

	public void setWebContentURL(String webContentURL) {
		WebContentURL = webContentURL;
	}

	/**
	 * Arguments are taken in the order type, alert, bannerURL, webContentURL, and each is stored
	 * as given, so a null argument stays null.
	 */
	public NotifyDetailResponse(NotificationExtendLayoutType type,Alert alert, String bannerURL, String webContentURL) {
		Type = type;
		Message = alert;
		BannerURL = bannerURL;
		WebContentURL = webContentURL;
	}
}
