/*
 * Gson fills the "item" array into a NotificationItem list, which is null when the key is missing.
 */
package com.evrevia.app.Ui.Models.Notification;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationResponse{

	@SerializedName("item")
	private ArrayList<NotificationItem> item;

	public ArrayList<NotificationItem> getItem() {
		return item;
	}
}
