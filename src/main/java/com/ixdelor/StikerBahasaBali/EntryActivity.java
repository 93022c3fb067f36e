/*
 * Reads assets/contents.json into StickerPack objects and hands them to StickerPackListActivity in
 * the "sticker_pack_list" extra. If reading or parsing fails, a toast is shown and no list screen
 * opens.
 */
package com.ixdelor.StikerBahasaBali;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelor.StikerBahasaBali.activity.StickerPackListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: reads the packs shipped in assets/contents.json and opens the pack list with them.
 */
public class EntryActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Intent intent = new Intent(this, StickerPackListActivity.class);
			intent.putParcelableArrayListExtra("sticker_pack_list", readStickerPacks());
			startActivity(intent);
		} catch (IOException | JSONException e) {
			Toast.makeText(this, R.string.contents_fail, Toast.LENGTH_SHORT).show();
		}
		// Runs on success and failure alike, so this activity never stays open behind the list or
		// on an empty screen.
		finish();
	}

	private ArrayList<StickerPack> readStickerPacks() throws IOException, JSONException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream in = getAssets().open("contents.json")) {
			byte[] buffer = new byte[4096];
			// read waits for at least one byte or returns -1 at the end of the stream, and each
			// pass copies only the n bytes actually read.
			for (int n; (n = in.read(buffer)) > 0; ) {
				bytes.write(buffer, 0, n);
			}
		}
		// Expects a top-level object whose "sticker_packs" array holds objects with "identifier",
		// "name" and a "stickers" array of file names. Any missing key throws JSONException, which
		// drops the whole list, not just one pack.
		JSONArray packs = new JSONObject(bytes.toString("UTF-8")).getJSONArray("sticker_packs");
		ArrayList<StickerPack> stickerPacks = new ArrayList<>();
		for (int i = 0; i < packs.length(); i++) {
			JSONObject pack = packs.getJSONObject(i);
			JSONArray files = pack.getJSONArray("stickers");
			List<String> stickers = new ArrayList<>();
			for (int j = 0; j < files.length(); j++) {
				stickers.add(files.getString(j));
			}
			stickerPacks.add(new StickerPack(pack.getString("identifier"), pack.getString("name"), stickers));
		}
		return stickerPacks;
	}
}
