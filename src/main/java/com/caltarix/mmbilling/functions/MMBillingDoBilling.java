/*
 * Reads a paycode and a count from the AIR caller and places an order through the purchase
 * singleton. Any failure, including missing or wrongly typed arguments, is printed and swallowed,
 * and null is returned in every case.
 */
package com.caltarix.mmbilling.functions;

import android.annotation.TargetApi;
import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.caltarix.mmbilling.Extension;

import mm.purchasesdk.Purchase;

/**
 * AIR function that starts a purchase; expects args[0] as the paycode string and args[1] as the
 * count.
 */
@TargetApi(14)
public class MMBillingDoBilling implements FREFunction
{
	public static FREContext sContext;
	public static Activity activity;

	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		System.out.println("mmbilling call DoBilling");
		Purchase purchase = Purchase.getInstance(); 
		
		try
		{
			String paycode = args[0].getAsString();
			int cnt = args[1].getAsInt();
			System.out.println("mmbilling call DoBilling orderID:"+paycode+" cnt:"+cnt);
			// No result comes back here; it must arrive through the shared iapListener. If
			// Extension.context is null, the resulting NullPointerException is caught below like
			// any other error.
			purchase.order(context.getActivity(),paycode, cnt, Extension.context.iapListener);
		}
		catch(Exception e)
		{
			System.out.println("mmbilling call DoBilling error");
			e.printStackTrace();
		}

		return null;
	}
}
