/*
 * Full-screen image viewer that receives a list of image URLs and a starting index as intent
 * extras. It pages through the images with a HackyViewPager and shows a one-based "current /
 * total" counter. handleIntent must run before initViews, which builds the adapter from photoUrls.
 * Each page inflates its own layout, starts a spinning progress image and loads its picture, and
 * the spinner stops when the load succeeds, fails or is cancelled. Tapping the photo, tapping
 * outside it or tapping the bottom bar finishes the activity.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.image.ImageLoader2;
import com.velnerex.zesthome.core.image.listener.ImageLoadListener;
import com.velnerex.zesthome.core.image.listener.result.ImageLoadResult;
import com.velnerex.zesthome.core.util.DeviceInfo;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.uilibrary.imageview.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ViewPicActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * currentIndex is zero-based: 0 opens the first image, which the counter shows as 1.
     */
    public static Intent createIntent(Context context, ArrayList<String> photoUrls, int currentIndex) {
        return new Intent(context, ViewPicActivity.class).putExtra("SELECT_INDEX", currentIndex).putStringArrayListExtra("PIC_LIST", photoUrls);
    }

    /**
     * Set by handleIntent. The adapter reads it for the page count and each page's URL.
     */
    private List<String> photoUrls;
    private int selectedIndex;

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        photoUrls = intent.getStringArrayListExtra("PIC_LIST");
        selectedIndex = intent.getIntExtra("SELECT_INDEX", 1);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_view_pic;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        applyStatusBarColor();
        setStatusBarLight();

        if (Build.VERSION.SDK_INT >= 21) {
            // Transition names exist only from API 21. Giving the pager the shared name lets a
            // shared-element transition from the calling screen land on it.
            viewPager.setTransitionName(ResourceUtils.getString(activity, R.string.transition_name));
        }


        // Evaluated left to right, so selectedIndex 2 becomes 3 before concatenation and shows
        // "3". The + "" turns the number into text, because an int passed to setText would be read
        // as a string resource ID.
        tvCurrent.setText(selectedIndex + 1 + "");
        tvTotal.setText(photoUrls.size() + "");
        // Keeps one page on each side of the current one alive, so at most three page views exist
        // at a time.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return photoUrls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return createPageView(container, position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // createPageView returns the page's root view as its key, so the view and the key
                // object are the same.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that createPageView added, when the pager drops a page beyond
                // the offscreen limit.
                container.removeView((View) object);
            }

            public View createPageView(ViewGroup container, int position) {
                // Inflated with attachToRoot false so the view can be added below with explicit
                // layout params.
                View item = LayoutInflater.from(activity).inflate(R.layout.item_view_pic, container, false);
                PhotoView ivPic = (PhotoView) item.findViewById(R.id.iv_pic);
                ImageView progress = (ImageView) item.findViewById(R.id.progress_pic);
                // The rotation on the progress image keeps running until one of the load callbacks
                // cancels it.
                final Animation anim = AnimationUtils.loadAnimation(activity, R.anim.romote);
                anim.setInterpolator(new LinearInterpolator());
                progress.startAnimation(anim);

                String reUrl = photoUrls.get(position);
                // Relative paths are served from the image host
                String avatar = reUrl.startsWith("http") ? reUrl : "http://image.shop.example" + reUrl;
                // The success, failure and cancel callbacks all stop and hide the spinner;
                // onLoadResult does nothing.
                ImageLoader2.with(activity).setCache(false).setListener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess() {
                        anim.cancel();
                        progress.clearAnimation();
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(long elapsedTime, Exception e) {
                        anim.cancel();
                        progress.clearAnimation();
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadResult(ImageLoadResult result) {

                    }

                    @Override
                    public void onLoadCancelled() {
                        anim.cancel();
                        progress.clearAnimation();
                        progress.setVisibility(View.GONE);
                    }
                }).load(ivPic, avatar);

                // Both listeners close the viewer, so a tap on the photo or beside it dismisses
                // the screen.
                ivPic.setOnOutsidePhotoTapListener(view -> DeviceInfo.finishActivity(activity));
                ivPic.setOnPhotoTapListener((view, x, y) -> DeviceInfo.finishActivity(activity));

                // The page is added at full width and wrap-content height, and is also returned as
                // the key instantiateItem hands to the pager.
                container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                return item;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recomputes the one-based counter for the newly selected page, so position 0
                // shows 1.
                tvCurrent.setText(position + 1 + "");
                tvTotal.setText(photoUrls.size() + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on the requested image without a scroll animation. The counter was already set to
        // match it above.
        viewPager.setCurrentItem(selectedIndex, false);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ll_bottom)
    public void onViewClicked() {
        DeviceInfo.finishActivity(this);
    }
}
