package com.caltarix.mmbilling;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Does the AIR runtime's part: loads the extension into an Activity, calls "init" with the
 * properties appId and appKey and "doBilling" with paycode and count, and prints each status event.
 * An argument whose property is not given is left off the call.
 */
@RunWith(RobolectricTestRunner.class)
public class MMBillingHostExample {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Sends Robolectric's log output, including the listener's log lines, to stdout next to
		// the printed status events.
		ShadowLog.stream = System.out;

		Extension extension = new Extension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		context.setStatusEventListener((code, level) -> System.out.println("status event: " + code + " " + level));

		Map<String, FREFunction> functions = context.getFunctions();
		functions.get("init").call(context, args(string("appId"), string("appKey")));
		// With no count property, doBilling gets only the paycode.
		String count = System.getProperty("count");
		functions.get("doBilling").call(context,
				args(string("paycode"), count == null ? null : new FREObject(Integer.parseInt(count))));

		// The context is disposed before the extension, which then clears Extension.context.
		context.dispose();
		extension.dispose();
	}

	private static FREObject string(String property) {
		String value = System.getProperty(property);
		return value == null ? null : new FREObject(value);
	}

	/**
	 * Drops nulls so that an unset property shortens the call rather than leaving a null slot;
	 * with appKey unset, init gets one argument.
	 */
	private static FREObject[] args(FREObject... given) {
		List<FREObject> args = new ArrayList<FREObject>();
		for (FREObject arg : given) {
			if (arg != null) {
				args.add(arg);
			}
		}
		return args.toArray(new FREObject[0]);
	}
}
