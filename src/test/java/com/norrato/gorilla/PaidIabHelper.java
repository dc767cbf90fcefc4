package com.norrato.gorilla;

import android.app.Activity;
import android.content.Context;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;
import com.norrato.gorilla.ui.billing.PurchaseManager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Test only: a store where the user owns the given products and every purchase is paid. install
 * puts it in place of the unpaid stand-in that PurchaseManager set up.
 */
public class PaidIabHelper extends IabHelper {
	private final String[] owned;

	private PaidIabHelper(Context context, String... owned) {
		super(context, "");
		this.owned = owned;
	}

	public static void install(Context context, String... owned) throws Exception {
		set("mHelper", new PaidIabHelper(context, owned));
		set("mSetupDone", true);
	}

	private static void set(String name, Object value) throws Exception {
		Field field = PurchaseManager.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	@Override
	public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) {
		Inventory inventory = new Inventory();
		for (String sku : owned) {
			inventory.addPurchase(new Purchase(sku));
		}
		return inventory;
	}

	@Override
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Paid."), new Purchase(sku));
	}
}
