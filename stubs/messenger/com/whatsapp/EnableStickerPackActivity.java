// Stand-in for the messenger's add-pack screen (com.whatsapp is a host program, not to be had here):
// for the action com.whatsapp.intent.action.ENABLE_STICKER_PACK it records the pack named by the
// extras, so that WhitelistCheckProvider reports it as added, and finishes with RESULT_OK.
package com.whatsapp;

import android.app.Activity;
import android.os.Bundle;

public class EnableStickerPackActivity extends Activity {

	public static final String ACTION = "com.whatsapp.intent.action.ENABLE_STICKER_PACK";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WhitelistCheckProvider.addedPacks(this).edit().putBoolean(getIntent().getStringExtra("sticker_pack_authority")
				+ "/" + getIntent().getStringExtra("sticker_pack_id"), true).apply();
		setResult(RESULT_OK);
		finish();
	}
}
