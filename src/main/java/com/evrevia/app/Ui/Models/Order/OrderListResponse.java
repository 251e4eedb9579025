/*
 * Gson wrapper that turns the "item" array into the list of OrdersItem rows, which is null when
 * absent.
 */
package com.evrevia.app.Ui.Models.Order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderListResponse{

	@SerializedName("item")
	private ArrayList<OrdersItem> item;

	public ArrayList<OrdersItem> getItem(){
		return item;
	}

}
