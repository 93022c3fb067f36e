package com.ixdelor.StikerBahasaBali;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelor.StikerBahasaBali.activity.StickerPackListActivity;
import com.whatsapp.WhitelistCheckProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the app under Robolectric, its host here: starts it from EntryActivity, prints the list
 * screen's rows and saves a screenshot to target/screen.png. Not one of the tests:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void run() throws IOException {
		Robolectric.setupContentProvider(WhitelistCheckProvider.class, WhitelistCheckProvider.AUTHORITY);
		StickerPackListActivity activity = AppStart.listScreen().get();
		RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			StickerPackViewHolder row = AppStart.row(activity, i);
			System.out.println(row.titleView.getText() + (row.addButton.isEnabled() ? ": not added" : ": added"));
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}
}
