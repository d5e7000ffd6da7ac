/*
 * Runs the home screen: a two-column grid of video templates fetched page by page from a remote
 * list service, two tabs that switch the server sort order, store links, a side drawer and a
 * bottom banner ad. onCreate binds the views, asks for storage access, sets up the banner, writes
 * the watermark image once and then builds the grid, and building the grid starts the first load.
 * loadFrames starts over for a new order, while loadMoreFrames runs when scrolling reaches the end
 * and appends. Both share the items list, the loading and hasMore flags and the orderBy code, and
 * both drop replies for an order no longer chosen. items holds the templates with a null spacer
 * after every four entries of a page, and the skip sent to the server leaves those spacers out.
 */
package com.rentanix.magically.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.EffectVideoApplication;
import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.rentanix.magically.utils.BaseActivity;
import com.facebook.ads.AdSize;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ads.BottomScrollListener;
import app.effect.video.decoration.SpacingItemDecoration;
import app.imageselect.VideoListAdapter;
import app.media.TemplateItem;
import app.network.ApiResponse;
import app.network.VideoService;
import app.ui.navigation.NavigationListener;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps its list state in public fields that both load methods and their callbacks read and write.
 */
public class MainActivity extends BaseActivity implements NavigationListener {

    /**
     * Templates in display order, with null entries as spacer slots; after a successful load the
     * adapter's themes field refers to this same list.
     */
    public List<TemplateItem> items = new ArrayList<>();
    public VideoListAdapter adapter;
    /**
     * Cleared when a page comes back empty, which stops the scroll listener from asking for more;
     * only a later non-empty page sets it again.
     */
    public boolean hasMore = true;
    /**
     * Set when a request goes out and reset by its reply or failure, as long as the sort order has
     * not changed since.
     */
    public boolean loading = false;
    public DrawerLayout drawerLayout;
    public RecyclerView recyclerView;
    /**
     * Sort code sent with each request. It starts as popular, and the tab handlers compare against
     * it so that only a real change reloads.
     */
    public int orderBy = SortOrder.POPULAR.code;
    public TextView newestText;
    public FrameLayout newestFrame;
    public TextView popularText;
    public FrameLayout popularFrame;
    public ImageView storeButton;
    public ImageView rateButton;
    public RelativeLayout noInternetLayout;
    public SpinKitView spinKit;
    public LinearLayout progressContainer;
    public LinearLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.dl_drawer_layout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_frame_list);
        newestText = (TextView) findViewById(R.id.tv_newest);
        noInternetLayout  = (RelativeLayout) findViewById(R.id.rv_no_internet);
        popularFrame = (FrameLayout) findViewById(R.id.fl_popular);
        newestFrame = (FrameLayout) findViewById(R.id.fl_newest);
        popularText = (TextView) findViewById(R.id.tv_popular);
        spinKit = (SpinKitView) findViewById(R.id.spin_kit);
        progressContainer = (LinearLayout) findViewById(R.id.lv_progress_container);
        storeButton = (ImageView) findViewById(R.id.iv_store);
        rateButton = (ImageView) findViewById(R.id.iv_rate);

        // Storage access is requested only when neither read nor write is granted, and the screen
        // goes on building without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);
        }

        setupAds();

        // A failure while writing the watermark must not stop the screen from being set up, so
        // every Throwable is printed and dropped here, including the NullPointerException that
        // saveWatermark throws for non-I/O errors.
        try {
            saveWatermark();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Grid setup also starts the first load, so it comes after all the views it touches have
        // been found.
        setupRecyclerView();

        ImageButton menuButton = (ImageButton) findViewById(R.id.ib_menu_drawer);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
            }
        });

        popularFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already active does nothing. Otherwise orderBy changes
                // first, so any reply still in flight for the old order is ignored; then the
                // highlight moves and the list reloads from the start.
                if (orderBy != SortOrder.POPULAR.code) {

                    orderBy = SortOrder.POPULAR.code;
                    popularFrame.setBackground(ContextCompat.getDrawable(EffectVideoApplication.appContext, R.drawable.blue_background));
                    newestFrame.setBackground(ContextCompat.getDrawable(EffectVideoApplication.appContext, R.drawable.white_background));
                    popularText.setTextColor(ContextCompat.getColor(EffectVideoApplication.appContext, R.color.colorWhite));
                    newestText.setTextColor(ContextCompat.getColor(EffectVideoApplication.appContext, R.color.colorPrimary));

                    loadFrames(true);
                }
            }
        });

        newestFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the popular tab with the roles swapped: the newest tab gets the blue
                // background and white text.
                if (orderBy != SortOrder.NEWEST.code) {

                    orderBy = SortOrder.NEWEST.code;
                    newestFrame.setBackground(ContextCompat.getDrawable(EffectVideoApplication.appContext, R.drawable.blue_background));
                    popularFrame.setBackground(ContextCompat.getDrawable(EffectVideoApplication.appContext, R.drawable.white_background));
                    newestText.setTextColor(ContextCompat.getColor(EffectVideoApplication.appContext, R.color.colorWhite));
                    popularText.setTextColor(ContextCompat.getColor(EffectVideoApplication.appContext, R.color.colorPrimary));


                    loadFrames(true);
                }
            }
        });

        storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both store buttons hand an ACTION_VIEW web address to the system, which picks an
                // app to open it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(i);
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.rentanix.magic.ly"));
                startActivity(i);
            }
        });
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Opens the same store page as the rate button.
     */
    public void openAppPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.rentanix.magic.ly"));
        startActivity(intent);
    }

    public void setupRecyclerView() {
        // Two columns stacked vertically; the staggered layout lets cells of different heights sit
        // side by side.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoListAdapter(MainActivity.this, false);
        recyclerView.addItemDecoration(new SpacingItemDecoration(EffectVideoApplication.appContext, 8));
        recyclerView.setAdapter(adapter);
        // With no item animator, the full refreshes from notifyDataSetChanged redraw without
        // change animations.
        recyclerView.setItemAnimator(null);

        recyclerView.addOnScrollListener(new BottomScrollListener() {
            @Override
            protected void onLoadMore() {
                // force is true here only so the progress overlay shows for every added page.
                if (hasMore && !loading) loadMoreFrames(true);
            }
        });

        // The first load runs after the adapter is attached, because loadFrames reads its item
        // count.
        loadFrames(true);
    }

    public void showProgress() {
        // A fresh FadingCircle drawable is set each time the overlay is shown.
        spinKit.setIndeterminateDrawable(new FadingCircle());
        spinKit.setActivated(true);
        progressContainer.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        spinKit.setActivated(false);
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Loads a page for the current order. With force, skip stays null and items are cleared when
     * the reply comes, so the list starts over; without it, the page is appended from the current
     * count unless a request is already out.
     */
    public void loadFrames(final boolean force) {
        if (AppUtils.isNetworkAvailable(MainActivity.this)) {
            // A forced load (a new sort) goes out even while a request is in flight; the answer
            // to an order no longer chosen is dropped.
            if (!loading || force) {
                // The overlay covers forced loads and an empty list; a plain follow-up page loads
                // in the background.
                if (force || adapter.getItemCount() == 0) {
                    showProgress();
                }
                loading = true;
                String search = null;

                VideoService service = AppUtils.getApiClient().create(VideoService.class);
                Integer skip = null;
                // skip counts templates, not the null spacer slots. For example, one full page of
                // 10 gives 12 rows, and the next call sends skip=10.
                if (!force && adapter.getItemCount() != 0) skip = items.size() - Collections.frequency(items, null);
                Log.e("skip", skip + "");
                Log.e("limit", 10 + "");
                Log.e("order_by", orderBy + "");

                // The order is captured per request, so each callback can compare it with orderBy
                // when the reply arrives.
                final int order = orderBy;
                service.listVideos(skip, 10, order, search).enqueue(new Callback<ApiResponse<List<TemplateItem>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<TemplateItem>>> call, Response<ApiResponse<List<TemplateItem>>> response) {
                        if (order != orderBy) return;
                        try {
                            // Progress and the loading flag are reset before the body is read, so
                            // an exception further down still leaves the screen able to load
                            // again.
                            hideProgress();
                            loading = false;
                            if (response.isSuccessful()) {
                                // A list hidden by an earlier offline attempt comes back once a
                                // reply succeeds.
                                if (recyclerView.getVisibility() == View.GONE) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noInternetLayout.setVisibility(View.GONE);
                                }
                                // Only an empty page marks the end. For example, a page of 7 still
                                // counts as more, and only the next, empty reply clears the flag.
                                hasMore = !response.body().data.isEmpty();
                                List<TemplateItem> templateItemList = response.body().data;
                                // Clearing waits for the reply, so the old list stays on screen
                                // while the new order loads.
                                if (force) items.clear();
                                // Spacers restart with each page. For a page of 10, nulls go in
                                // before entries 4 and 8, giving 12 slots; a page of 4 or fewer
                                // gets none.
                                for (int i = 0; i < templateItemList.size(); i++) {
                                    // empty slot after every four items
                                    if (i % 4 == 0 && i != 0) {
                                        items.add(null);
                                    }
                                    items.add(templateItemList.get(i));
                                }
                                // items keeps pages since a forced load. On a non-empty page the
                                // adapter is pointed at that same list; an empty page adds no new
                                // entries.
                                if (hasMore) {
                                    adapter.themes = items;
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.themes.addAll(items);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<TemplateItem>>> call, Throwable t) {
                        if (order != orderBy) return;
                        // The overlay is hidden and the loading flag reset, so a later scroll or
                        // tab tap can try again.
                        hideProgress();
                        loading = false;
                        Log.e("ResponseData", t.toString());
                    }
                });
            }
        } else if (adapter.getItemCount() <= 0) {
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the next page for the current order. Unlike loadFrames, it never clears the list and
     * never starts while another request is out, and force only decides whether the overlay shows.
     */
    public void loadMoreFrames(final boolean force) {
        if (AppUtils.isNetworkAvailable(MainActivity.this)) {
            if (!loading) {
                if (force || adapter.getItemCount() == 0) {
                    showProgress();
                }
                loading = true;
                String search = null;

                VideoService service = AppUtils.getApiClient().create(VideoService.class);
                Integer skip = null;
                // For example, after two full pages the list holds 24 slots, 4 of them null, so
                // skip is 20. An empty list leaves skip null.
                if (adapter.getItemCount() != 0) skip = items.size() - Collections.frequency(items, null);
                Log.e("skip", skip + "");
                Log.e("limit", 10 + "");
                Log.e("order_by", orderBy + "");
                //Search Keyword Null Here
                final int order = orderBy;
                service.listVideos(skip, 10, order, search).enqueue(new Callback<ApiResponse<List<TemplateItem>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<TemplateItem>>> call, Response<ApiResponse<List<TemplateItem>>> response) {
                        // A reply for an order that has since been replaced is ignored; the forced
                        // load started by that tab tap owns the flags and the list.
                        if (order != orderBy) return;
                        try {
                            hideProgress();
                            loading = false;
                            if (response.isSuccessful()) {
                                if (recyclerView.getVisibility() == View.GONE) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noInternetLayout.setVisibility(View.GONE);
                                }
                                hasMore = !response.body().data.isEmpty();
                                List<TemplateItem> templateItemList = response.body().data;
                                // New entries go after those already shown, with spacers placed as
                                // in loadFrames.
                                for (int i = 0; i < templateItemList.size(); i++) {
                                    // empty slot after every four items
                                    if (i % 4 == 0 && i != 0) {
                                        items.add(null);
                                    }
                                    items.add(templateItemList.get(i));
                                }

                                // themes is pointed at items, which already holds the page just
                                // parsed.
                                adapter.themes = items;
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<TemplateItem>>> call, Throwable t) {
                        if (order != orderBy) return;
                        hideProgress();
                        loading = false;
                        Log.e("ResponseData", t.toString());
                    }
                });
            }
        } else if (adapter.getItemCount() <= 0) {
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back opens StartActivity and finishes this screen, so this instance is not kept underneath.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MainActivity.this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Codes sent to the server as the order argument of listVideos; orderBy stores the code, not
     * the constant.
     */
    public enum SortOrder {
        NEWEST(1),
        POPULAR(2);

        public final int code;

        SortOrder(int code) {
            this.code = code;
        }
    }

    /**
     * Writes the watermark image into the effects folder only when the file is absent; an existing
     * file is left as is.
     */
    public void saveWatermark() {
        /*save the app mark as a 100x100 PNG if it is not there yet*/
        String nameOfFile = getString(R.string.app_mark);
        File WaterMark = new File(AppUtils.getEffectsFolder(MainActivity.this) + nameOfFile);
        if (!WaterMark.exists()) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.app_watermark);
            // Scaled to exactly 100 by 100 with filtering off, whatever the drawable's aspect
            // ratio.
            bm = Bitmap.createScaledBitmap(bm, 100, 100, false);
            // The same path is built again as a string for the output stream.
            nameOfFile = AppUtils.getEffectsFolder(MainActivity.this)
                    + getString(R.string.app_mark);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(nameOfFile);
                bm.compress(Bitmap.CompressFormat.PNG, 100, out); // bm is the bitmap object
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable throwable) {
                // Any other failure while writing is rethrown as a NullPointerException, which
                // onCreate catches and prints.
                throw new NullPointerException();
            }
        }
    }


    /**
     * Sets up the bottom banner. A Google Mobile Ads banner is requested first, and a Facebook
     * banner is loaded in its place only if that request fails.
     */
    public void setupAds() {
        bannerContainer = (LinearLayout)findViewById(R.id.banner_container10);
        final AdView adView = new AdView(this);
        adView.setAdSize(d.i.b.b.a.e_2.m);
        adView.setAdUnitId(MoreAppActivity.bannerAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The fallback view is made up front but loads nothing until the first banner fails.
        final com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(this, MoreAppActivity.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is added to the container only once it has loaded, so an empty slot
                // stays collapsed. Clearing first keeps one banner when a refresh loads again.
                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure the fallback is loaded and put in the container at once, replacing
                // anything already there.
                fbAdView.loadAd();
                bannerContainer.removeAllViews();
                bannerContainer.addView(fbAdView);
            }
        });

    }


}
