/*
 * Stand-in for the Google Play in-app billing helper's error (see IabHelper).
 */
package com.android.vending.billing;

public class IabException extends Exception {
	public IabException(IabResult result) {
		super(result.getMessage());
	}
}
