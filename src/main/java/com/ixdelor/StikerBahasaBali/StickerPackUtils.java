/*
 * Queries WhatsApp's whitelist-check provider with this app's package as authority and the pack
 * identifier, and returns true only when the first row's "result" column is 1.
 */
package com.ixdelor.StikerBahasaBali;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks WhatsApp's whitelist check whether it already has a pack of this app.
 */
public class StickerPackUtils {

	private static final String AUTHORITY_QUERY_PARAM = "authority";
	private static final String IDENTIFIER_QUERY_PARAM = "identifier";
	private static final String QUERY_RESULT_COLUMN_NAME = "result";

	public static boolean isWhitelisted(Context context, String identifier) {
		Uri uri = new Uri.Builder().scheme("content")
				.authority("com.whatsapp.provider.sticker_whitelist_check")
				.appendPath("is_whitelisted")
				.appendQueryParameter(AUTHORITY_QUERY_PARAM, context.getPackageName())
				.appendQueryParameter(IDENTIFIER_QUERY_PARAM, identifier)
				.build();
		try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
			// A null cursor (no provider answering) or an empty one gives false, and a cursor
			// without a "result" column throws IllegalArgumentException.
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)) == 1;
			}
		}
		return false;
	}
}
