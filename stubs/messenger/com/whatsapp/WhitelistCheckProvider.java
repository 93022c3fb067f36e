// Stand-in for the messenger's sticker whitelist check (com.whatsapp is a host program, not to be had
// here): it answers content://com.whatsapp.provider.sticker_whitelist_check/is_whitelisted with a
// cursor whose "result" is 1 for a pack that EnableStickerPackActivity has recorded, else 0.
package com.whatsapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class WhitelistCheckProvider extends ContentProvider {

	public static final String AUTHORITY = "com.whatsapp.provider.sticker_whitelist_check";

	/** The messenger's record of added packs, one key "authority/identifier" each. */
	static SharedPreferences addedPacks(Context context) {
		return context.getSharedPreferences("added_sticker_packs", Context.MODE_PRIVATE);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] {"result"});
		cursor.addRow(new Object[] {addedPacks(getContext()).contains(uri.getQueryParameter("authority") + "/" + uri.getQueryParameter("identifier")) ? 1 : 0});
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
