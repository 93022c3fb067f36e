// Stand-in for the ad SDK's AdListener (play-services-ads is not served): callbacks of an ad's life.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
