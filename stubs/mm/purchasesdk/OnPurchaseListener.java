// Stand-in for the MM billing SDK's listener (the SDK cannot be had here): the calls it makes back.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap orderInfo);
}
