/*
 * Shows the sticker packs passed in the launching intent in a RecyclerView, together with a
 * navigation drawer, a banner ad and an exit dialog. onCreate reads the packs, builds the list and
 * wires the toolbar, drawer and buttons. onResume starts a StickerPackLoadTask that sets each
 * pack's whitelisted flag off the main thread and hands the list back to the adapter, and onPause
 * cancels that task. A global layout listener recomputes how many preview images fit in a row
 * after each layout pass. Back press opens a rate/more/close dialog, and only its Close button
 * finishes the activity.
 */
package com.ixdelor.StikerBahasaBali.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.ixdelor.StikerBahasaBali.BaseActivity;
import com.ixdelor.StikerBahasaBali.R;
import com.ixdelor.StikerBahasaBali.StickerPack;
import com.ixdelor.StikerBahasaBali.StickerPackUtils;
import com.ixdelor.StikerBahasaBali.StickerPackViewHolder;
import com.ixdelor.StikerBahasaBali.adapter.StickerPackAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class StickerPackListActivity extends BaseActivity {

	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private InterstitialAd interstitialAd;
	private StickerPackAdapter adapter;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;
   /**
    * Created in onResume and cancelled in onPause; each resume replaces it with a new instance.
    */
   private StickerPackLoadTask loadTask;
	/**
	 * Packs read from the intent extra; the loader task changes the whitelisted flag on these same
	 * objects, because toArray copies only references.
	 */
	private ArrayList<StickerPack> stickerPacks;
	/**
	 * True when the next showInterstitialAd call should create a new InterstitialAd; cleared once
	 * one is created and set again after one is shown.
	 */
	private boolean canShowAd = true;
	/**
	 * Counts showInterstitialAd calls; an ad may be shown only when the count is even.
	 */
	private Integer clickCount = 0;

	/**
	 * Passes the tapped pack's identifier and name to onStickerPackClicked; handed to the adapter
	 * in setupRecyclerView.
	 */
	private final StickerPackAdapter.StickerPackClickListener packClickListener = pack -> onStickerPackClicked(pack.identifier, pack.name);

	// Fits as many preview images into a row as its width allows (at most 5) and spreads the rest as spacing
	private void adjustGridSpacing() {
		int prevSize = getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
		// Only the first visible row is measured, and its width is applied to every row; before
		// any row is bound the holder is null, so nothing changes until a later layout pass.
		int pos = layoutManager.findFirstVisibleItemPosition();
		StickerPackViewHolder holder = (StickerPackViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
		if (holder != null) {
			int width = holder.imageRowView.getMeasuredWidth();
			// Example: a 100 px image size and a 460 px row give 460 / 100 = 4 columns; a row
			// narrower than one image still gets 1, and a very wide row is capped at 5.
			int columnCount = Math.min(5, Math.max(width / prevSize, 1));
			// Leftover width is split over the gaps between images: (460 - 4 * 100) / (4 - 1) = 20
			// px. A single column has no gaps, which also avoids dividing by zero.
			int perItemPadding = columnCount > 1 ? (width - columnCount * prevSize) / (columnCount - 1) : 0;
			adapter.setPreviewLayout(columnCount, perItemPadding);
		}
	}

	private void setupRecyclerView(List<StickerPack> stickerPacks) {
		adapter = new StickerPackAdapter(stickerPacks, packClickListener);
		recyclerView.setAdapter(adapter);
		// The layout manager has to exist before the first layout pass fires the listener below,
		// because adjustGridSpacing reads it.
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		// The divider takes the vertical orientation, so it draws a line between pack rows.
		DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(),layoutManager.getOrientation());
		recyclerView.addItemDecoration(divider);
		recyclerView.setLayoutManager(layoutManager);

		// Fires on every global layout of the view tree, so a change in row width is picked up
		// after any relayout, not only the first.
		recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustGridSpacing());
	}

	// Shows the interstitial on every second call, if one is loaded
	public void showInterstitialAd()
	{
		// Counted before the checks, so the first call is odd and can never show an ad.
		clickCount = clickCount + 1;
		// Trace from the start: call 1 creates an ad, starts loading it and clears canShowAd. Call
		// 2 shows it if loading has finished and sets canShowAd, so call 3 creates a fresh one. If
		// call 2 finds the ad not loaded, no new ad is created until a later even call shows this
		// one.
		if (canShowAd) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.inter));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			canShowAd = false;
			// After the user closes the ad, the same instance starts loading again; the next call
			// with canShowAd true still replaces it with a new instance.
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitialAd.loadAd(adRequest);

				}
			});
		}
		// interstitialAd is null only before the first call; isLoaded keeps an ad that is still
		// loading, or that failed to load, from being shown.
		if((clickCount % 2) == 0 && interstitialAd != null && interstitialAd.isLoaded())
		{
			interstitialAd.show();
			canShowAd = true;
		}
	}

	@Override
	public void onBackPressed() {
			// super.onBackPressed is not called, so Back alone keeps the activity open. Only Close
			// calls finish(), while Rate App and More leave the activity running behind the store
			// page.
			AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
				.setTitle(getString(R.string.app_name))
				.setMessage("Terima Kasih telah menggunakan aplikasi ini,\n" +
						"Jika anda suka dengan aplikasi ini jangan lupa beri kami ***** 5" +
						"\n\n ")
				.setPositiveButton("Rate App", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
				// The market: scheme opens the store app directly; if no app handles it, the catch
				// below falls back to the web address for the same package.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// From Lollipop on, these flags open the store as a separate document task that
				// keeps no history entry, instead of stacking it in this app's task.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
							Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
							Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				}
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
				}
						}
							}).setIcon(R.mipmap.ic_launcher).setNegativeButton("More", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
									// Opens the developer page named by the namadev string
									// resource, with the same market-then-web fallback as Rate
									// App.
									try {
										startActivity(new Intent(Intent.ACTION_VIEW,
												Uri.parse("market://developer?id=" + getString(R.string.namadev))));
									} catch (ActivityNotFoundException e) {
										startActivity(new Intent(Intent.ACTION_VIEW,
												Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.namadev))));
									}
						}
							})
				.setNeutralButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
							} }).show();
		// The message view exists only after show() has built the dialog, so this lookup must come
		// after it; the Scroller and ScrollingMovementMethod let a long message scroll inside the
		// dialog.
		TextView textView = dialog.findViewById(android.R.id.message);
		textView.setScroller(new Scroller(this));
		textView.setVerticalScrollBarEnabled(true);
		textView.setMovementMethod(new ScrollingMovementMethod());

	}

	@SuppressLint({"ResourceAsColor", "NonConstantResourceId"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker_pack_list);


		recyclerView = findViewById(R.id.sticker_pack_list);
		// Precondition: the launching intent must carry this extra, because it is handed to the
		// adapter here and onResume calls toArray on it.
		stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");
		setupRecyclerView(stickerPacks);


		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner ad in the layout starts loading at once; interstitials are handled separately
		// in showInterstitialAd.
		mAdView.loadAd(adRequest);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The toolbar's own text view shows the activity title when both views exist in the
		// layout.
		TextView toolbarText = findViewById(R.id.toolbar_text);
		if(toolbarText != null && toolbar != null){
			toolbarText.setText(getTitle());
			setSupportActionBar(toolbar);
		}

		drawerLayout = findViewById(R.id.drawer);

		// The toggle turns the home button into the drawer indicator. syncState matches its icon
		// to the drawer's current open or closed state, and the registered listener keeps it
		// updated as the drawer slides.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,R.string.openDrawer, R.string.closeDrawer);
		drawerLayout.addDrawerListener(drawerToggle);
		drawerToggle.syncState();

		// Relies on the toolbar set above as the action bar; requireNonNull throws at once if
		// there is none.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

		NavigationView navigationView = findViewById(R.id.navigation_view);

		// Every branch returns true, including the fallback toast, so the tapped item is always
		// treated as handled.
		navigationView.setNavigationItemSelectedListener(item ->
		{
			switch (item.getItemId())
			{
				// The first item only closes the drawer and leaves the current list in view.
				case R.id.navigation1:

					drawerLayout.closeDrawer(GravityCompat.START);
					return true;
				case R.id.navigation2:
					// Shares a plain-text web store link for this package through a system
					// chooser.
					Intent share = new Intent(android.content.Intent.ACTION_SEND);
					share.setType("text/plain");

					String link ="http://play.google.com/store/apps/details?id="+getPackageName();

					share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Your Boday Here");
					share.putExtra(android.content.Intent.EXTRA_TEXT, link);

					startActivity(Intent.createChooser(share, "Shere Using"));
					return true;
				case R.id.navigation3:
					// Same market-then-web fallback as the More button in the exit dialog.
					try {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://developer?id=" + getString(R.string.namadev))));
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.namadev))));
					}
					return true;
				case R.id.navigation4:
					// Privacy policy text in a light dialog; its only button dismisses the dialog
					// through DismissDialogListener.
					TextView textView = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
							.setTitle("Kebijakan Privasi")
							.setMessage("Kebijakan Privasi  Aplikasi Ini\n" +
									"\n" +
									"Saat ini Aplikasi ini merupakan konten yang bersifat Gratis. Adapun kebijakan yang harus dipatuhi maupun bagaimana" +
									" kami menggunakan data yang ada pada aplikasi adalah sebagai berikut: Informasi yang Kami Kumpulkan, Keamanan Informasi," +
									" Tampilan Iklan.\n" +
									"Informasi yang Kami Kumpulkan\n" +
									"Daftar informasi yang kami kumpulkan adalah berupa \"INFORMASI STATUS JARINGAN INTERNET\", \"INFORMASI STATUS WIFI\"," +
									" \"INFORMASI LOKASI PENGGUNA\", \"PENULISAN DATA PERANGKAT PENYIMPANAN HANDPHONE\". " +
									"Adapun ketiga informasi tersebut kami kumpulkan untuk tujuan penampilan iklan.\n" +
									"\n" +
									"Penampilan iklan membutuhkan pengecekan koneksi internet baik itu melalui jaringan Non Wi-Fi maupun yang melalui Wi-Fi. " +
									"Kami juga mengambil data informasi lokasi pengguna dengan tujuan target iklan yang sesuai dengan negara pengguna aplikasi kami. " +
									"Sedangkan untuk penulisan data, kami lakukan jika dibutuhkan saja misalnya untuk menyimpan hasil screenshoot di beberapa aplikasi yang" +
									" memang membutuhkan fitur tersebut. Kami juga menyimpan data-data yang umum seperti nilai terbanyak, " +
									"nilai terakhir, setting audio atau setting lainnya di dalam game atau aplikasi.\n" +
									"Beberapa aplikasi kami, mungkin akan mengumpulkan data pengguna berupa nama, email, url gambar," +
									" profile google plus melalui Google Plus API atau API serupa untuk tujuan kami melakukan maintenance user " +
									"dan kami mengirimkan informasi produk terbaru, berita terbaru maupun informasi lainnya yang berhubungan dengan Aplikasi ini. " +
									"Adapun setiap pengguna yang menggunakan aplikasi kami, secara otomatis setuju dengan kebijaksanaan ini. " +
									"Kami tetap akan menjaga kerahasiaan informasi tersebut dan tidak kami sebarluaskan kepada pihak ketiga.\n" +
									"\n" +
									"Keamanan Informasi\n" +
									"Menyangkut keamanan informasi, kami hanya menggunakan status jaringan internet untuk melakukan pengambilan gambar iklan. " +
									"Dan ditegaskan bahwa pengambilan status ini seharusnya tidak mengganggu data privasi apapun yang dimiliki oleh pengguna.\n" +
									"Mengenai informasi lokasi pengguna, kami hanya mengumpulkan untuk tujuan penyesuaian iklan agar sesuai dengan negara pengguna aplikasi atau game kami. " +
									"Kami tidak memberikan informasi tersebut kepada siapapun kecuali kepada AdNetwork yang bekerja sama dengan kami. " +
									"Untuk selanjutnya penggunaan oleh pihak AdNetwork sudah diluar tanggung jawab kami.\n" +
									"Penulisan data pada perangkat, juga kami jaminkan bahwa kami tidak menuliskan data-data yang tidak berhubungan dengan aplikasi atau game. " +
									"Kami menggunakan fitur ini untuk melakukan pencatatan secara permanen dan hal-hal yang memang seharusnya dicatat agar dapat dibaca kembali ketika aplikasi " +
									"ditutup dan dibuka kembali.\n" +
									"\n" +
									"Tampilan Iklan\n" +
									"Produk yang kami jika berupa aplikasi atau game yang gratis, maka pengguna harus siap untuk melihat iklan di dalam produk kami. " +
									"Adapun iklan yang kami tampilkan sudah kami sesuaikan kategorinya untuk anak-anak atau sesuai dengan target aplikasi kami. " +
									"Namun kami tetap tidak bisa mengontrol secara penuh, karena seleksi konten iklan tetap sepenuhnya ada pada pihak AdNetwork.\n" +
									"Kami tetap berusaha semaksimal mungkin untuk menanggulangi agar iklan tetap sesuai dengan target pengguna. " +
									"Adapun iklan ditujukan bukan untuk mengganggu. " +
									"Tetapi iklan merupakan bentuk tanggung jawab yang harus diterima oleh pengguna karena telah memakai aplikasi atau game kami secara gratis (tidak berbayar). ")
							.setPositiveButton(android.R.string.yes, new DismissDialogListener(this))
							.show().findViewById(android.R.id.message);
					// Same scrolling setup as the exit dialog, applied to the view fetched after
					// show().
					textView.setScroller(new Scroller(this));
					textView.setVerticalScrollBarEnabled(true);
					textView.setMovementMethod(new ScrollingMovementMethod());
					return true;
				case R.id.navigation5:
					// Same policy text as the previous item, with an info icon added, dismissed
					// through DismissInfoDialogListener.
					TextView textView1 = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
							.setTitle("Kebijakan Privasi")
							.setMessage("Kebijakan Privasi  Aplikasi Ini\n" +
									"\n" +
									"Saat ini Aplikasi Ini merupakan konten yang bersifat Gratis. Adapun kebijakan yang harus dipatuhi maupun bagaimana" +
									" kami menggunakan data yang ada pada aplikasi adalah sebagai berikut: Informasi yang Kami Kumpulkan, Keamanan Informasi," +
									" Tampilan Iklan.\n" +
									"Informasi yang Kami Kumpulkan\n" +
									"Daftar informasi yang kami kumpulkan adalah berupa \"INFORMASI STATUS JARINGAN INTERNET\", \"INFORMASI STATUS WIFI\"," +
									" \"INFORMASI LOKASI PENGGUNA\", \"PENULISAN DATA PERANGKAT PENYIMPANAN HANDPHONE\". " +
									"Adapun ketiga informasi tersebut kami kumpulkan untuk tujuan penampilan iklan.\n" +
									"\n" +
									"Penampilan iklan membutuhkan pengecekan koneksi internet baik itu melalui jaringan Non Wi-Fi maupun yang melalui Wi-Fi. " +
									"Kami juga mengambil data informasi lokasi pengguna dengan tujuan target iklan yang sesuai dengan negara pengguna aplikasi kami. " +
									"Sedangkan untuk penulisan data, kami lakukan jika dibutuhkan saja misalnya untuk menyimpan hasil screenshoot di beberapa aplikasi yang" +
									" memang membutuhkan fitur tersebut. Kami juga menyimpan data-data yang umum seperti nilai terbanyak, " +
									"nilai terakhir, setting audio atau setting lainnya di dalam game atau aplikasi.\n" +
									"Beberapa aplikasi kami, mungkin akan mengumpulkan data pengguna berupa nama, email, url gambar," +
									" profile google plus melalui Google Plus API atau API serupa untuk tujuan kami melakukan maintenance user " +
									"dan kami mengirimkan informasi produk terbaru, berita terbaru maupun informasi lainnya yang berhubungan dengan Aplikasi Ini. " +
									"Adapun setiap pengguna yang menggunakan aplikasi kami, secara otomatis setuju dengan kebijaksanaan ini. " +
									"Kami tetap akan menjaga kerahasiaan informasi tersebut dan tidak kami sebarluaskan kepada pihak ketiga.\n" +
									"\n" +
									"Keamanan Informasi\n" +
									"Menyangkut keamanan informasi, kami hanya menggunakan status jaringan internet untuk melakukan pengambilan gambar iklan. " +
									"Dan ditegaskan bahwa pengambilan status ini seharusnya tidak mengganggu data privasi apapun yang dimiliki oleh pengguna.\n" +
									"Mengenai informasi lokasi pengguna, kami hanya mengumpulkan untuk tujuan penyesuaian iklan agar sesuai dengan negara pengguna aplikasi atau game kami. " +
									"Kami tidak memberikan informasi tersebut kepada siapapun kecuali kepada AdNetwork yang bekerja sama dengan kami. " +
									"Untuk selanjutnya penggunaan oleh pihak AdNetwork sudah diluar tanggung jawab kami.\n" +
									"Penulisan data pada perangkat, juga kami jaminkan bahwa kami tidak menuliskan data-data yang tidak berhubungan dengan aplikasi atau game. " +
									"Kami menggunakan fitur ini untuk melakukan pencatatan secara permanen dan hal-hal yang memang seharusnya dicatat agar dapat dibaca kembali ketika aplikasi " +
									"ditutup dan dibuka kembali.\n" +
									"\n" +
									"Tampilan Iklan\n" +
									"Produk yang kami jika berupa aplikasi atau game yang gratis, maka pengguna harus siap untuk melihat iklan di dalam produk kami. " +
									"Adapun iklan yang kami tampilkan sudah kami sesuaikan kategorinya untuk anak-anak atau sesuai dengan target aplikasi kami. " +
									"Namun kami tetap tidak bisa mengontrol secara penuh, karena seleksi konten iklan tetap sepenuhnya ada pada pihak AdNetwork.\n" +
									"Kami tetap berusaha semaksimal mungkin untuk menanggulangi agar iklan tetap sesuai dengan target pengguna. " +
									"Adapun iklan ditujukan bukan untuk mengganggu. " +
									"Tetapi iklan merupakan bentuk tanggung jawab yang harus diterima oleh pengguna karena telah memakai aplikasi atau game kami secara gratis (tidak berbayar). ")
							.setPositiveButton(android.R.string.yes, new DismissInfoDialogListener(this))
							.setIcon(R.drawable.ic_info_outline_black_24dp)
							.show().findViewById(android.R.id.message);
					textView1.setScroller(new Scroller(this));
					textView1.setVerticalScrollBarEnabled(true);
					textView1.setMovementMethod(new ScrollingMovementMethod());
					return true;
			}
			// Reached only when the item id matches none of the cases above.
			Toast.makeText(getApplicationContext(),"Kesalahan Terjadi ",Toast.LENGTH_SHORT).show();
			return true;
		});
		// Drawer item text, item icons and the toggle arrow all take the hitam color resource.
		navigationView.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.hitam)));
		navigationView.setItemIconTintList(ColorStateList.valueOf(getResources().getColor(R.color.hitam)));
		drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.hitam));

		// The morem button opens the developer page with the same market-then-web fallback.
		Button morem = findViewById(R.id.morem);
		morem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{try{
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://developer?id="+getString(R.string.namadev))));
			}catch (ActivityNotFoundException e)
			{
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id="+getString(R.string.namadev))));
			}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// The toggle consumes a tap on the home button to open or close the drawer; every other
		// item goes to the base class.
		if(drawerToggle.onOptionsItemSelected(item)){
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Static and holding only a weak reference, so a running task does not keep a finished
	 * activity in memory. It takes the packs as varargs and returns them as a list.
	 */
	static class StickerPackLoadTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {

		private final WeakReference<StickerPackListActivity> activityRef;

		StickerPackLoadTask(StickerPackListActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		protected final List<StickerPack> doInBackground(StickerPack... stickerPacks) {
			// If the activity has already been collected there is no Context for the lookup, so
			// the packs come back unchanged.
			StickerPackListActivity stickerPackListActivity = activityRef.get();
			if (stickerPackListActivity == null) {
				return Arrays.asList(stickerPacks);
			}
			for (StickerPack stickerPack : stickerPacks) {
				// Runs on a background thread and writes the flag onto the same StickerPack
				// objects held in the activity's stickerPacks list.
				stickerPack.setIsWhitelisted(StickerPackUtils.isWhitelisted(stickerPackListActivity, stickerPack.identifier));
			}
			// Arrays.asList wraps the array without copying it, giving a fixed-size list.
			return Arrays.asList(stickerPacks);
		}

		@Override
		protected void onPostExecute(List<StickerPack> stickerPacks) {
			// Runs on the main thread after doInBackground; a cancelled task skips it, and the
			// null check covers an activity that is gone.
			StickerPackListActivity stickerPackListActivity = activityRef.get();
			if (stickerPackListActivity != null) {
				// The whole list is replaced and notifyDataSetChanged rebinds every row, so the
				// updated whitelist flags appear.
				stickerPackListActivity.adapter.setStickerPackList(stickerPacks);
				stickerPackListActivity.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancelling with interruption stops the task from writing to the adapter after the
		// activity leaves the foreground.
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new task is made on each resume because an AsyncTask can run only once; this rechecks
		// every pack's whitelist status each time the activity returns to the foreground.
		loadTask = new StickerPackLoadTask(this);
		loadTask.execute(stickerPacks.toArray(new StickerPack[stickerPacks.size()]));
	}
}
