// Stand-in for Google's mobile ads SDK, which no registry here serves; it shows no ads and asks no
// server. A banner's size in dp.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	final int width, height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
