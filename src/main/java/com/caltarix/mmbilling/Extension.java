package com.caltarix.mmbilling;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer, loaded first by the AIR runtime; keeps the one context it creates
 * so that the listener and the functions can reach it.
 */
public class Extension implements FREExtension {

	public static ExtensionContext context;

	@Override
	public void initialize() {

	}

	@Override
	public FREContext createContext(String contextType) {
		// Each call replaces the one static context, so only the latest is reachable through
		// Extension.context.
		context = new ExtensionContext();
		return context;
	}

	@Override
	public void dispose() {
		context = null;
	}

}
