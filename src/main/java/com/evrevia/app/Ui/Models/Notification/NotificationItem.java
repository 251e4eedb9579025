package com.evrevia.app.Ui.Models.Notification;

import com.google.gson.annotations.SerializedName;

/**
 * One notification. addedDate starts yyyy-MM-ddTHH:mm:ss; key "Order" means value is an
 * order id to open.
 */
public class NotificationItem {

	@SerializedName("title")
	private String title;

	@SerializedName("description")
	private String description;

	@SerializedName(value = "added_date", alternate = {"addedDate"})
	private String addedDate;

	@SerializedName("key")
	private String key;

	@SerializedName("value")
	private String value;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getAddedDate() {
		return addedDate;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
