package com.ixdelor.StikerBahasaBali;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelor.StikerBahasaBali.activity.StickerPackListActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Test helper: starts the app from its launcher and opens the list screen it starts. */
public final class AppStart {

	private AppStart() {
	}

	/** The intent EntryActivity starts. */
	public static Intent launch() {
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
		return shadowOf(entry).getNextStartedActivity();
	}

	/** The list screen as the launcher opens it, its load task run on the main thread. */
	public static ActivityController<StickerPackListActivity> listScreen() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<StickerPackListActivity> controller =
				Robolectric.buildActivity(StickerPackListActivity.class, launch()).setup();
		settle(controller.get().getWindow().getDecorView());
		return controller;
	}

	/** The bound row of the pack at position on the list screen. */
	public static StickerPackViewHolder row(StickerPackListActivity activity, int position) {
		RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
		return (StickerPackViewHolder) list.findViewHolderForAdapterPosition(position);
	}

	/** Idles the main looper and draws, so that layouts and drawer animations finish. */
	public static void settle(View root) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 64; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			root.draw(new Canvas(bitmap));
		}
	}
}
