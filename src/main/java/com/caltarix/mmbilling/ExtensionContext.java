/*
 * Adobe AIR native extension context that exposes two functions, init and doBilling, to
 * ActionScript. Building that function map also creates a new purchase listener and stores it in a
 * public field.
 */
package com.caltarix.mmbilling;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.caltarix.mmbilling.functions.MMBillingDoBilling;
import com.caltarix.mmbilling.functions.MMBillingInit;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext {
	
	public IAPListener iapListener;
	
	@Override
	public void dispose() {
		
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call to getFunctions replaces any earlier listener with a new one.
		iapListener = new IAPListener();
		
		System.out.println("mmbilling call init ExtensionContext");
		
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("init", new MMBillingInit());
		functionMap.put("doBilling", new MMBillingDoBilling());
		return functionMap;
	}

}
