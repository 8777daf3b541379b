/*
 * Shows a list of image URIs from the launching intent as a swipeable full-screen pager and keeps
 * the toolbar title as a counter. The inner adapter inflates one page per position. Each page
 * loads its image with Glide and switches between a loading message, the image, and a retry
 * action. onCreate reads the intent, then wires the toolbar, the adapter, the page transformer and
 * the page listener. It then jumps to the requested start index. The Up button closes the
 * activity.
 */
package com.talnetro.android_app.presentation.view.imgslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments;
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer;
import com.talnetro.android_app.presentation.view.utils.TouchImageView;

import java.util.List;

public class FullScreenImageSliderActivity extends AppCompatActivity {

    /**
     * Each page's inflated view is also its key object, which is why isViewFromObject compares by
     * identity and destroyItem can cast the key back to a View.
     */
    class FullScreenImageAdapter extends PagerAdapter {
        private final List<Uri> uris;

        public FullScreenImageAdapter(final List<Uri> uris) {
            this.uris = uris;
        }

        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull final View v, @NonNull final Object obj) {
            return v == obj;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // The view is inflated without attaching it, because it is added to the container
            // explicitly just before it is returned.
            final View itemContainer = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_full_screen_image, container, false);
            final LoadingViewContainer loadingVC = new LoadingViewContainer(itemContainer);
            loadingVC.setMessageColor(Color.WHITE);
            final TouchImageView tiv = itemContainer.findViewById(R.id.image);
            // The lambda captures position, so every retry reloads the same URI. The first call
            // passes null as the clicked view, and a retry passes the tapped view.
            final View.OnClickListener loadAction = v -> loadImage(tiv, loadingVC, position, v);
            loadingVC.setActionListener(loadAction);
            // Starts the first load; the same action retries it after an error.
            loadAction.onClick(null);
            container.addView(itemContainer);
            return itemContainer;
        }

        @Override
        public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object obj) {
            container.removeView((View) obj);
        }

        /**
         * Hides the image and shows the loading message before the request starts, so a retry
         * never shows a stale or half-loaded image. Both listener callbacks return false, so Glide
         * still does its default handling of the target after the visibility changes.
         * DiskCacheStrategy.ALL caches the image on disk, so a retry or revisit of the page can be
         * served from the cache.
         */
        private void loadImage(final TouchImageView v, final LoadingViewContainer loadingVC, final int idx, final View clicked) {
            v.setVisibility(View.INVISIBLE);
            loadingVC.showLoadingMessage();
            Glide.with(FullScreenImageSliderActivity.this).load(uris.get(idx)).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
                    v.setVisibility(View.INVISIBLE);
                    // Shows the default state with the action set in instantiateItem, so tapping
                    // it calls loadImage again for this page.
                    loadingVC.showDefaultWithAction();
                    return false;
                }

                @Override
                public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                    v.setVisibility(View.VISIBLE);
                    loadingVC.hide();
                    return false;
                }
            }).into(v);
        }
    }

    /**
     * current is zero-based and is shown one-based: for example, current 2 with total 5 passes 3
     * and 5 to the image_counter format string.
     */
    private void updateCounter(final int current, final int total) {
        // getSupportActionBar is only non-null after setSupportActionBar has run in onCreate, so
        // this must not be called earlier.
        getSupportActionBar().setTitle(String.format(getString(R.string.image_counter), current + 1, total));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        // The intent must carry a parcelable Uri list under "imgs", because size() is called on it
        // directly. The size is captured once and reused by the page listener.
        final List<Uri> loadUris = getIntent().getParcelableArrayListExtra("imgs");
        final int size = loadUris.size();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final FullScreenImageAdapter adapter = new FullScreenImageAdapter(loadUris);
        final ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        pager.setPageTransformer(false, new CustomPageTransformerForDocuments());
        // The layout's extra panel is hidden in this screen.
        findViewById(R.id.extra_panel).setVisibility(View.GONE);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                updateCounter(position, size);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        // The start index defaults to 0. The counter is set directly as well as in onPageSelected,
        // because selecting the page that is already current (such as index 0) raises no page
        // change and would leave the title unset.
        final int curPos = getIntent().getIntExtra("cur_pos", 0);
        pager.setCurrentItem(curPos, true);
        updateCounter(curPos, size);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home item is the Up arrow enabled in onCreate. It finishes this activity instead of
        // navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else return super.onOptionsItemSelected(item);
    }
}
