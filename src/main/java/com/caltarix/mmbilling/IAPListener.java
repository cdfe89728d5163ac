/*
 * Receives purchase SDK callbacks and turns each result code and its order fields into a readable
 * summary printed to standard output. Billing results are also reported through the shared
 * Extension.context as a TypeBillingEvent status event, with level 1 for success and 0 for
 * failure. The download and apply hooks do nothing.
 */
package com.caltarix.mmbilling;

import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";

	public IAPListener() {
	}

	public void onAfterApply() {

	};

	public void onAfterDownload() {
	};

	public void onBeforeApply() {
	};

	public void onBeforeDownload() {
	};

	/**
	 * Codes 102, 104 and 1001 count as success; any other code prints the SDK's reason text and
	 * dispatches level 0.
	 */
	public void onBillingFinish(int code, HashMap orderInfo) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		if (code == 102 || code == 104
				|| code == 1001) {
			// 订购成功的状态码

			// 显示订购的商品当前有效期的剩余时间
			if (orderInfo != null) {
				// LeftDay replaces the base message, so it is read before the others are appended.
				// Each field is added only if it is non-null and non-blank; for example, LeftDay
				// 30 and OrderId A1 give "订购结果：订购成功,剩余时间 ： 30,OrderID ： A1".
				String leftDay = (String) orderInfo.get("LeftDay");
				if (leftDay != null && leftDay.trim().length() != 0) {
					result = "订购结果：订购成功,剩余时间 ： " + leftDay;
				}
				String OrderID = (String) orderInfo.get("OrderId");
				if (OrderID != null && OrderID.trim().length() != 0) {
					result = result + ",OrderID ： " + OrderID;
				}
				String Paycode = (String) orderInfo.get("Paycode");
				if (Paycode != null && Paycode.trim().length() != 0) {
					result = result + ",Paycode:" + Paycode;
				}
				String TradeID = (String) orderInfo.get("TradeID");
				if (TradeID != null && TradeID.trim().length() != 0) {
					result = result + ",tradeID:" + TradeID;
				}
				String OrderType = (String) orderInfo.get("OrderType");
				if (OrderType != null && OrderType.trim().length() != 0) {
					result = result + ",ORDERTYPE:" + OrderType;
				}
			}
			
			// 状态码 104 不派发成功事件
			if (code != 104)
			{
				// Code 104 still builds the success summary but sends no event, so ActionScript
				// gets no notice of it.
				Extension.context.dispatchStatusEventAsync("TypeBillingEvent", "1");
			}
			
			
		} else {
			// 商品订购失败
			result = "订购结果：" + Purchase.getReason(code);
			Extension.context.dispatchStatusEventAsync("TypeBillingEvent", "0");
		}
		System.out.println(result);
	}

	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
	}

	public void onQueryFinish(int code, HashMap orderInfo) {
		Log.d(TAG, "license finish, status code = " + code);
		String result = "查询成功,该商品已购买";
		// Only code 101 means the item is already owned; query results are printed but never
		// dispatched as events.
		if (code == 101)
		{

			// 显示订购的商品当前有效期的剩余时间
			String leftDay = (String) orderInfo.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0) {
				result = "查询成功,该商品已购买,剩余时间 ： " + leftDay;
			}
			String OrderID = (String) orderInfo.get("OrderId");
			if (OrderID != null && OrderID.trim().length() != 0) {
				result = result + ",OrderID ： " + OrderID;
			}
			String Paycode = (String) orderInfo.get("Paycode");
			if (Paycode != null && Paycode.trim().length() != 0) {
				result = result + ",Paycode:" + Paycode;
			}

		} else {
			result = "查询结果：" + Purchase.getReason(code);
		}
		System.out.println(result);
	}

	/**
	 * Unsubscribe results are printed as the SDK's reason text only, with no event.
	 */
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
	}
}
