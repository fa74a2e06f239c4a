/*
 * Looks up one purchasable item in the bundled pay list. It reads assets/pay.json into one string,
 * parses it as a JSON array and returns the first entry whose index equals the requested id.
 */
package com.quavoto.plugin.pay;

import android.content.Context;

import com.quavoto.plugin.util.LogHelper;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayHelper {

	public static final String PAY_FILE = "pay.json";

	// the entry of assets/pay.json with that index, null when none
	public static PayInfo getPayInfo(Context context, int paymentId) {
		try (InputStream in = context.getAssets().open(PAY_FILE);
				Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			JSONArray list = new JSONArray(scanner.next());
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				// A matching entry that lacks any of the six fields throws, so the caller gets
				// null rather than a partial PayInfo.
				if (item.getInt("index") == paymentId) {
					return new PayInfo(paymentId, item.getString("payId"), item.getString("name"),
							item.getString("price"), item.getString("description"), item.getInt("reBuy"));
				}
			}
		} catch (Exception e) {
			LogHelper.printI("read " + PAY_FILE + " failed: " + e);
		}
		return null;
	}
}
