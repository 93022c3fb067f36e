// Stand-in for the ad SDK's AdRequest (play-services-ads is not served): a request with no options.
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
