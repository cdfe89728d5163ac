// Stand-in for Adobe AIR's runtime class (the host that loads the extension cannot be had here):
// the members the extension calls, and the two the host uses to attach its Activity and listener.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {

	private Activity activity;
	private BiConsumer<String, String> statusEventListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** Set by the host: the Activity of the AIR app. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	/** Set by the host: receives each status event (code, level), as ActionScript does. */
	public void setStatusEventListener(BiConsumer<String, String> listener) {
		statusEventListener = listener;
	}

	/**
	 * Delivers at once on the calling thread, unlike AIR, which queues the event for ActionScript;
	 * with no listener set, the event is dropped.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		if (statusEventListener != null) {
			statusEventListener.accept(code, level);
		}
	}
}
