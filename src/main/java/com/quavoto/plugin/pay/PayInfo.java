/*
 * Holds one pay-list entry in public, mutable fields and turns it back into a JSON object with the
 * same six keys through toString.
 */
package com.quavoto.plugin.pay;

import org.json.JSONException;
import org.json.JSONObject;

// One entry of the game's pay list; reBuy is the store's price type.
public class PayInfo {

	public int index;
	public String payId;
	public String name;
	public String price;
	public String description;
	public int reBuy;

	public PayInfo(int index, String payId, String name, String price, String description, int reBuy) {
		this.index = index;
		this.payId = payId;
		this.name = name;
		this.price = price;
		this.description = description;
		this.reBuy = reBuy;
	}

	@Override
	public String toString() {
		try {
			return new JSONObject().put("index", index).put("payId", payId).put("name", name)
					.put("price", price).put("description", description).put("reBuy", reBuy).toString();
		} catch (JSONException e) {
			// A JSONException yields an empty string instead of propagating out of toString.
			return "";
		}
	}
}
