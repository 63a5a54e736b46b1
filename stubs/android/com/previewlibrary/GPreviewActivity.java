// Stand-in for ZoomPreviewPicture's GPreviewActivity: a full-screen pager of the pictures, each loaded
// through the app's ZoomMediaLoader loader, with an "n/total" indicator; a tap on a picture closes it
// when single fling is set.
package com.previewlibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.previewlibrary.enitity.ThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {
    private static final String LOADER_FRAGMENT = "preview_loader";

    private List<ThumbViewInfo> images = new ArrayList<>();
    private Fragment loaderFragment;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ThumbViewInfo> list = getIntent().getParcelableArrayListExtra(GPreviewBuilder.EXTRA_IMAGES);
        if (list != null) {
            images = list;
        }
        int position = getIntent().getIntExtra(GPreviewBuilder.EXTRA_POSITION, 0);
        final boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.EXTRA_SINGLE_FLING, false);

        loaderFragment = getSupportFragmentManager().findFragmentByTag(LOADER_FRAGMENT);
        if (loaderFragment == null) {
            loaderFragment = new Fragment();
            getSupportFragmentManager().beginTransaction().add(loaderFragment, LOADER_FRAGMENT).commitNow();
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = (int) (16 * getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                // Each page is a plain ImageView, and the bounds each ThumbViewInfo carries are
                // never read. So a picture cannot be pinch-zoomed and opens with no transition,
                // whereas the library's preview zooms pictures and grows each one out of its
                // thumbnail's bounds.
                final ImageView image = new ImageView(GPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (singleFling) {
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                container.addView(image);
                ZoomMediaLoader.getInstance().getLoader().displayImage(loaderFragment,
                        images.get(index).getUrl(), new MySimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource) {
                                image.setImageBitmap(resource);
                            }
                        });
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        int start = images.isEmpty() ? 0 : Math.max(0, Math.min(position, images.size() - 1));
        pager.setCurrentItem(start, false);
        showIndex(start);
    }

    private void showIndex(int index) {
        indicator.setText(images.isEmpty() ? "" : (index + 1) + "/" + images.size());
    }

    @Override
    protected void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(loaderFragment);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ZoomMediaLoader.getInstance().getLoader().clearMemory(getApplicationContext());
        super.onDestroy();
    }
}
