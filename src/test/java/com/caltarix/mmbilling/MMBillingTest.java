/*
 * Drives the extension as its host would: each test gets a fresh context on a Robolectric
 * Activity, calls its functions by name, and checks the status events, the text printed to
 * standard output and the log. Events are kept as "code level" strings, and Purchase's static
 * order result is reset after each test.
 */
package com.caltarix.mmbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class MMBillingTest {

	/**
	 * Passed to every order and expected back in the printed lines.
	 */
	private static final String PAYCODE = "30000800000101";

	private final List<String> events = new ArrayList<String>();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream originalOut;
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void loadExtension() {
		originalOut = System.out;
		// UTF-8 on both sides, here and in printed(), keeps the Chinese result text comparable.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		// Creating the context also sets Extension.context, which the query and unsubscribe tests
		// reach.
		context = new Extension().createContext("");
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		context.setStatusEventListener((code, level) -> events.add(code + " " + level));
		functions = context.getFunctions();
	}

	@After
	public void restore() {
		System.setOut(originalOut);
		// orderResult is static, so without this reset a success code set in one test would leak
		// into the next.
		Purchase.setOrderResultForTest(Purchase.UNPAID);
	}

	private void call(String name, FREObject... args) {
		functions.get(name).call(context, args);
	}

	private String printed() {
		return out.toString(StandardCharsets.UTF_8);
	}

	private void initWithAppInfo() {
		call("init", new FREObject("300008"), new FREObject("SOMEKEY"));
	}

	@Test
	public void initReportsTheSdkCodeWithoutAnEvent() {
		initWithAppInfo();

		// Both appId and appKey are set, so Purchase answers 100, and that code is expected only
		// in the log.
		assertTrue(ShadowLog.getLogsForTag("IAPListener").stream()
				.anyMatch(log -> log.msg.equals("Init finish, status code = 100")));
		assertEquals(Arrays.asList(), events);
	}

	@Test
	public void initWithoutAppKeyDispatchesMinusOne() {
		// Without appKey the host expects a -1 init event.
		call("init", new FREObject("300008"));

		assertEquals(Arrays.asList("TypeAppInitEvent -1"), events);
	}

	@Test
	public void unpaidOrderDispatchesZeroAndPrintsTheReason() {
		initWithAppInfo();
		call("doBilling", new FREObject(PAYCODE), new FREObject(1));

		assertEquals(Arrays.asList("TypeBillingEvent 0"), events);
		assertTrue(printed().contains("订购结果：订购失败：未付费"));
	}

	@Test
	public void successCodesPrintTheOrderAndOnly104DispatchesNothing() {
		initWithAppInfo();
		// 1001 is a success code; Purchase builds OrderId as appId-paycode-n, so the pattern
		// accepts any non-blank id.
		Purchase.setOrderResultForTest(1001);
		call("doBilling", new FREObject(PAYCODE), new FREObject(2));

		assertEquals(Arrays.asList("TypeBillingEvent 1"), events);
		assertTrue(printed(), printed().matches("(?s).*订购结果：订购成功,OrderID ： \\S+,Paycode:" + PAYCODE + "\\R.*"));

		events.clear();
		// 104 is also a success, yet it is expected to dispatch no event.
		Purchase.setOrderResultForTest(104);
		call("doBilling", new FREObject(PAYCODE), new FREObject(2));

		assertEquals(Arrays.asList(), events);
	}

	@Test
	public void billingWithoutCountOrdersNothing() {
		initWithAppInfo();
		// Without a count no order may be placed; only an error line is printed.
		call("doBilling", new FREObject(PAYCODE));

		assertTrue(printed().contains("mmbilling call DoBilling error"));
		assertFalse(printed().contains("订购结果"));
		assertEquals(Arrays.asList(), events);
	}

	@Test
	public void queryPrintsThePurchaseOrTheReason() {
		HashMap<String, String> orderInfo = new HashMap<String, String>();
		orderInfo.put("LeftDay", "30");
		orderInfo.put("OrderId", "ORDER-7");
		orderInfo.put("Paycode", PAYCODE);
		// Purchase has no query or unsubscribe call, so these tests invoke the listener directly.
		Extension.context.iapListener.onQueryFinish(101, orderInfo);
		// Unpaid queries come with null order info.
		Extension.context.iapListener.onQueryFinish(Purchase.UNPAID, null);

		assertTrue(printed().contains("查询成功,该商品已购买,剩余时间 ： 30,OrderID ： ORDER-7,Paycode:" + PAYCODE));
		assertTrue(printed().contains("查询结果：订购失败：未付费"));
	}

	@Test
	public void unsubscribePrintsTheReason() {
		Extension.context.iapListener.onUnsubscribeFinish(Purchase.UNPAID);

		assertTrue(printed().contains("退订结果：订购失败：未付费"));
	}
}
