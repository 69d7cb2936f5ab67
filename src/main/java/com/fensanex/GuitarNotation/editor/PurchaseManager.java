/*
 * Tracks which in-app products the user owns through the IabHelper billing helper and offers to
 * buy the rest. The constructor starts billing setup; once setup succeeds, an asynchronous
 * inventory query adds owned SKUs to ownedProducts, and each finished purchase adds its SKU, so
 * isOwned answers false until those callbacks run. requestPurchase returns true at once for an
 * owned item, otherwise shows a dialog whose button starts the purchase flow, and returns false.
 * getInstance shares one instance, and release disposes the helper, after which late callbacks do
 * nothing because they check for a null billing.
 */
package com.fensanex.GuitarNotation.editor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.fensanex.GuitarNotation.R;
import com.fensanex.GuitarNotation.StringTable;
import com.fensanex.GuitarNotation.googleplay_utils.IabHelper;
import com.fensanex.GuitarNotation.googleplay_utils.IabResult;
import com.fensanex.GuitarNotation.googleplay_utils.Inventory;
import com.fensanex.GuitarNotation.googleplay_utils.Purchase;

import java.util.ArrayList;
import java.util.HashSet;

public class PurchaseManager {
	private static PurchaseManager instance;
	
	/**
	 * Instrument-group SKUs; extra_package is handled separately, both in the inventory check and
	 * in requestPurchase.
	 */
	public static final String[] productIds = new String[]{
		"guitarinstrumentgroup",	
		"bassinstrumentgroup"
	};
	public HashSet<String> ownedProducts = new HashSet<String>();
	public IabHelper billing;
	public Inventory inventory;
	
	IabHelper.QueryInventoryListener inventoryListener = new IabHelper.QueryInventoryListener() {

		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inv) {
			// billing is null after release, so a late result is dropped; a failed query leaves
			// ownedProducts unchanged.
			if(billing == null) return;
			if(result.isFailure()) return;
			// Kept so requestPurchase can show the store price for an item.
			inventory = inv;
			if(inv.hasPurchase("extra_package"))
				ownedProducts.add("extra_package");
			for(String item : productIds)
				if(inv.hasPurchase(item))
					ownedProducts.add(item);
		}
	};
	
	IabHelper.OnPurchaseFinishedListener purchaseListener = new IabHelper.OnPurchaseFinishedListener() {

		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if(billing == null) return;
			// Only a successful purchase adds its SKU; a cancelled or failed one changes nothing.
			if(result.isFailure()) return;
			ownedProducts.add(purchase.getSku());
		}
	};
	
	/**
	 * Builds the instance with the context of the first call and returns that same instance
	 * afterwards; contexts passed by later calls are not used.
	 */
	public static PurchaseManager getInstance(Context context) {
        if (instance == null)
            instance = new PurchaseManager(context);
        return instance;
    }
	
	public PurchaseManager(Context context) {
		billing = new IabHelper(context, NotationSymbolPainter.xorCipher(Layout.encodedKey)+ScoreInfo.decode(Clipboard.encodedBlob));
		billing.enableDebugLogging(false);
		// Setup runs asynchronously, and the inventory query starts only after it succeeds.
		billing.startSetup(new IabHelper.OnIabSetupFinishedListener() {

			@Override
			public void onIabSetupFinished(IabResult result) {
				if(!result.isSuccess()) return;
				if(billing == null) return;
				ArrayList<String> manageSkus = new ArrayList<String>();
				manageSkus.add("extra_package");
				manageSkus.add("guitarinstrumentgroup");
				manageSkus.add("bassinstrumentgroup");
				try {
					// Passing true also asks for item details, which supply the prices that
					// requestPurchase reads from inventory.
					billing.queryInventoryAsync(true, manageSkus, null, inventoryListener);
				} catch (IabHelper.IabException e) {
					// ignored; nothing is marked as owned
				}
			}
        });	
	}
	
	/**
	 * Disposes the helper and drops the shared instance, so the next getInstance builds a new one
	 * and runs setup again.
	 */
	public static void release() {
        if (instance != null) {
        	if(instance.billing != null) {
        		instance.billing.dispose();
        		instance.billing = null;
        	}
        	instance = null;
        }
	}
	
	public boolean isOwned(String item) {
		return ownedProducts.contains(item);
	}
	
	/**
	 * Any itemId other than extra_package or guitarinstrumentgroup gets the bass text. The title
	 * and description are built before the ownership check and go unused for an owned item.
	 */
	public boolean requestPurchase(final Activity context, final String itemId) {
		String title = "";
		String desc = "";
		if(itemId.equals("extra_package")) {
			title = context.getString(R.string.EXTRA_PACKAGE_TITLE);
			desc = context.getString(R.string.EXTRA_PACKAGE_CONTENT1);
			desc += context.getString(R.string.EXTRA_PACKAGE_CONTENT2);
			// When the inventory has a price, nothing is appended; otherwise an extra paragraph is
			// added, for example before the query has finished or after it failed.
			if(inventory != null && inventory.getSkuDetails(itemId) != null && inventory.getSkuDetails(itemId).getPrice() != null)
				;
			else desc += context.getString(R.string.EXTRA_PACKAGE_CONTENT3);
		}
		else if (itemId.equals("guitarinstrumentgroup")) {
			title = "Guitar Instrument Group";
			desc = String.format(context.getString(R.string.INSTRUMENT_CONTENT3), StringTable.instrumentNames[3]) + "\n";
			desc += StringTable.instrumentNames[3] + " " + context.getString(R.string.INSTRUMENT_CONTENT1);
			desc += StringTable.instrumentLines[24] + "\n";
			desc += StringTable.instrumentLines[26] + "\n";
			desc += StringTable.instrumentLines[27] + "\n";
			desc += StringTable.instrumentLines[28] + "\n";
			desc += StringTable.instrumentLines[29] + "\n";
			desc += StringTable.instrumentLines[30] + "\n";
			desc += StringTable.instrumentLines[31];
			if(inventory != null && inventory.getSkuDetails(itemId) != null && inventory.getSkuDetails(itemId).getPrice() != null)
				;
			else desc += context.getString(R.string.INSTRUMENT_CONTENT2);
		}
		else {
			title = "Bass Instrument Group";
			desc = String.format(context.getString(R.string.INSTRUMENT_CONTENT3), StringTable.instrumentNames[4]) + "\n";
			desc += StringTable.instrumentNames[4] + " " + context.getString(R.string.INSTRUMENT_CONTENT1);
			desc += StringTable.instrumentLines[33] + "\n";
			desc += StringTable.instrumentLines[34] + "\n";
			desc += StringTable.instrumentLines[35] + "\n";
			desc += StringTable.instrumentLines[36] + "\n";
			desc += StringTable.instrumentLines[37] + "\n";
			desc += StringTable.instrumentLines[38] + "\n";
			desc += StringTable.instrumentLines[39];
			if(inventory != null && inventory.getSkuDetails(itemId) != null && inventory.getSkuDetails(itemId).getPrice() != null)
				;
			else desc += context.getString(R.string.INSTRUMENT_CONTENT2);
		}

		// The result only says whether the item was already owned; a purchase started from the
		// dialog completes later in purchaseListener.
		if(ownedProducts.contains(itemId))
			return true; // purchased already
		else {
			android.support.v7.app.c.a alertDialogBuilder = new android.support.v7.app.c.a(context);
			alertDialogBuilder.a(title);
			alertDialogBuilder.b(desc);
			// The first argument is the price from the queried inventory when known, otherwise
			// "NEXT"; its listener starts the purchase flow.
			alertDialogBuilder.a(((inventory != null && inventory.getSkuDetails(itemId) != null && inventory.getSkuDetails(itemId).getPrice() != null)?
					inventory.getSkuDetails(itemId).getPrice() : "NEXT"),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							try {
								// A failure to start the flow, raised as IabException or
								// IllegalStateException, is shown as a long toast instead of
								// propagating.
								billing.launchPurchaseFlow(context, itemId, 
										10001, purchaseListener, "");
							} catch (IabHelper.IabException e) {
								Toast.makeText(context, "Can not make purchase. Please check your network or Google Play account",
										Toast.LENGTH_LONG).show();
							} catch (IllegalStateException e) {
								Toast.makeText(context, "Can not make purchase. Please check your network or Google Play account",
										Toast.LENGTH_LONG).show();
							}
						}
					});
			alertDialogBuilder.b("Cancel", null);
			android.support.v7.app.c alertDialog = alertDialogBuilder.b();
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
		}
		return false;
	}
}
