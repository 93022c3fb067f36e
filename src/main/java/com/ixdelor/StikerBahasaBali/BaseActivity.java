/*
 * Builds WhatsApp's enable-sticker-pack intent for one pack and starts it for a result, and
 * subclasses call onStickerPackClicked with the pack's identifier and name.
 */
package com.ixdelor.StikerBahasaBali;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks WhatsApp to add a sticker pack through its add intent.
 */
public abstract class BaseActivity extends AppCompatActivity {

	static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
	static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
	static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
	private static final int ADD_PACK = 200;

	protected void onStickerPackClicked(String identifier, String name) {
		Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
		intent.putExtra(EXTRA_STICKER_PACK_ID, identifier);
		// The authority is this app's package name, so the receiver can key the pack by authority
		// and identifier together.
		intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, getPackageName());
		intent.putExtra(EXTRA_STICKER_PACK_NAME, name);
		try {
			startActivityForResult(intent, ADD_PACK);
		} catch (ActivityNotFoundException e) {
			// With no activity for the action, startActivityForResult throws, and the user sees a
			// short toast.
			Toast.makeText(this, R.string.add_pack_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
