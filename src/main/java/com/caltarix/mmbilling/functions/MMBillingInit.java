/*
 * Registers app credentials with the purchase singleton, then initializes it against the caller's
 * activity with the shared listener from Extension.context. The two steps run independently. If
 * the first fails, "TypeAppInitEvent" is posted with "-1" and init still runs. If init fails, the
 * same event is posted with "0". Nothing is dispatched on success.
 */
package com.caltarix.mmbilling.functions;

import android.annotation.TargetApi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.caltarix.mmbilling.Extension;

import mm.purchasesdk.Purchase;

@TargetApi(14)
public class MMBillingInit implements FREFunction 
{

	private final String TAG = "mmbilling";


	public MMBillingInit() 
	{
		super();
	}
	
	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		
		System.out.println("mmbilling call init");
		Purchase purchase = Purchase.getInstance();

		try {// 设置包信息
			System.out.println("mmbilling call setAppInfo appID:"+args[0].getAsString());
			// Both args must be present and readable as strings. Otherwise this step fails with
			// code -1, and the app info may be left unset before init runs.
			purchase.setAppInfo(args[0].getAsString(), args[1].getAsString());
		}catch (Exception e){
			System.out.println("mmbilling call setAppInfo error");
			e.printStackTrace();
			context.dispatchStatusEventAsync("TypeAppInitEvent","-1");
		}
		
		try 
		{// 初始化接口
			System.out.println("mmbilling call init");
			purchase.init(context.getActivity(), Extension.context.iapListener);
		} 
		catch (Exception e) 
		{
			System.out.println("mmbilling call init error");
			e.printStackTrace();
			context.dispatchStatusEventAsync("TypeAppInitEvent","0");
		}
		
		return null;
	}

}
