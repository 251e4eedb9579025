/*
 * Gson wrapper whose single "item" object holds one order's full detail.
 */
package com.evrevia.app.Ui.Models.OrderDetails;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsResponse{

	@SerializedName("item")
	private Item item;

	public Item getItem(){
		return item;
	}

}
