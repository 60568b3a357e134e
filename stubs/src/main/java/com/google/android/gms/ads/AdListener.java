// Stand-in for Google's mobile ads SDK, which no registry here serves; it shows no ads and asks no
// server.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
