// Stand-in for the MM billing SDK's entry point (the SDK and its billing service cannot be had here).
// It answers every order unpaid; only a test's own call to setOrderResultForTest makes it report a
// success code, with order info built from that order.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	public static final int INIT_OK = 100;
	public static final int INIT_NO_APP_INFO = 110;
	public static final int UNPAID = 401;

	private static final Purchase instance = new Purchase();
	private static int orderResult = UNPAID;

	private String appId;
	private String appKey;
	private int orders;

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only: the code that each later order reports (102, 104 or 1001 for success). */
	public static void setOrderResultForTest(int code) {
		orderResult = code;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId != null && appKey != null ? INIT_OK : INIT_NO_APP_INFO);
	}

	public void order(Context context, String paycode, int count, OnPurchaseListener listener) {
		HashMap<String, String> orderInfo = null;
		if (orderResult != UNPAID) {
			orderInfo = new HashMap<String, String>();
			orderInfo.put("Paycode", paycode);
			orderInfo.put("OrderId", appId + "-" + paycode + "-" + (++orders));
		}
		listener.onBillingFinish(orderResult, orderInfo);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case INIT_NO_APP_INFO:
			return "初始化失败：未设置应用信息";
		case UNPAID:
			return "订购失败：未付费";
		case 102:
		case 104:
		case 1001:
			return "订购成功";
		default:
			return "未知状态码：" + code;
		}
	}
}
