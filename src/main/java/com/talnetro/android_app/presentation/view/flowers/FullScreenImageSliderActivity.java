/*
 * A full-screen, swipeable image gallery. The launching Intent must supply a serialized ArrayList
 * of TFlowerImg under "imgs" and may supply a start index under "curpos". The image URLs are
 * copied into a list that feeds the ViewPager adapter, and the original list is kept so each page
 * can show its plant name as a caption. The toolbar title shows the page number out of the total.
 * Both the title and the caption are updated by the page listener and are also set directly for
 * the starting page. The Up button closes the activity.
 */
package com.talnetro.android_app.presentation.view.flowers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerImg;
import com.talnetro.android_app.presentation.view.utils.CustomPageTransformerForDocuments;
import com.talnetro.android_app.presentation.view.utils.TouchImageView;

import java.util.ArrayList;

public class FullScreenImageSliderActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.b);

    // The "imgs" extra must be present, because images.size() is called on it right away.
    ArrayList<TFlowerImg> images = (ArrayList<TFlowerImg>) getIntent().getSerializableExtra("imgs");

    // The URL list is index-aligned with images, so a pager position also indexes images for the
    // caption.
    ArrayList<String> urls = new ArrayList<>(images.size());
    for (TFlowerImg img : images) {
      urls.add(img.imgUrl);
    }


    Toolbar toolbar = findViewById(R.id.Pa);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    FullScreenImageAdapter adapter = new FullScreenImageAdapter(urls);
    ViewPager viewPager = findViewById(R.id.T6);
    viewPager.setAdapter(adapter);
    viewPager.setPageTransformer(false, new CustomPageTransformerForDocuments());

    RelativeLayout plantNameContainer = findViewById(R.id.Z7);
    TextView plantName = findViewById(R.id.kk);


    // The listener is registered before setCurrentItem so a page change caused by that call still
    // updates the title and caption.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageSelected(int position) {
        // Positions are 0-based but shown 1-based, for example position 2 of 5 images is formatted
        // with 3 and 5.
        getSupportActionBar().setTitle(String.format(getString(R.string.Q2), (position + 1), urls.size()));

        String plantNameText = images.get(position).plantName;
        // A null plant name hides the whole caption container instead of showing empty text.
        if (plantNameText != null) {
          plantNameContainer.setVisibility(View.VISIBLE);
          plantName.setText(plantNameText);
        } else {
          plantNameContainer.setVisibility(View.GONE);
        }
      }
    });

    // Defaults to 0. The index must be within the image list, which therefore cannot be empty,
    // because images.get(currentPage) is called below.
    int currentPage = getIntent().getIntExtra("curpos", 0);
    // The true argument asks for a smooth scroll to the starting page.
    viewPager.setCurrentItem(currentPage, true);

    // Labels the starting page directly rather than relying only on the listener, with the same
    // format and caption logic.
    getSupportActionBar().setTitle(String.format(getString(R.string.Q2), (currentPage + 1), urls.size()));

    String plantNameText = images.get(currentPage).plantName;
    if (plantNameText != null) {
      plantNameContainer.setVisibility(View.VISIBLE);
      plantName.setText(plantNameText);
    } else {
      plantNameContainer.setVisibility(View.GONE);
    }
  }

  /**
   * An inner class, so that it can use the activity for the inflater and for Glide's lifecycle.
   */
  class FullScreenImageAdapter extends PagerAdapter {

    private ArrayList<String> imageUrls;
    private LayoutInflater inflater;

    public FullScreenImageAdapter(ArrayList<String> imageUrls) {
      this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
      return this.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as its key, so an identity check is enough.
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The inflater is fetched again on every page creation and stored in the field.
      inflater = (LayoutInflater) FullScreenImageSliderActivity.this
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      View viewLayout = inflater.inflate(R.layout.d3, container,
          false);

      TouchImageView imageView = viewLayout.findViewById(R.id.q5);

      Glide.with(FullScreenImageSliderActivity.this).load(imageUrls.get(position)).into(imageView);
      // The view is added here and removed in destroyItem(), so the container holds one child per live page.
      container.addView(viewLayout);

      return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the view that instantiateItem added and returned, keeping the container limited to
      // pages the pager still holds.
      container.removeView((View) object);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // This is the Up arrow enabled in onCreate, and it simply finishes this activity.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
