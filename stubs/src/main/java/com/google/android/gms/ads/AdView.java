// Stand-in for Google's mobile ads SDK, which no registry here serves; it shows no ads and asks no
// server. The banner is a blank view of its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		if (adUnitId == null || adSize == null)
			throw new IllegalStateException("The ad unit id and size must be set before loadAd");
	}

	/** Nothing to free: the stand-in loads no ad. */
	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}
}
