// Stand-in for the ad SDK's banner AdView (play-services-ads is not served): it fetches nothing and,
// once loaded, shows a placeholder banner text.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void loadAd(AdRequest adRequest) {
		setText("Test Ad");
	}
}
