// Stand-in for the ad SDK's InterstitialAd (play-services-ads is not served): it counts as loaded once
// loadAd was called; show() shows it as a toast once, then reports it closed, as if the user closed it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		Toast.makeText(context, "Interstitial ad " + adUnitId, Toast.LENGTH_SHORT).show();
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
