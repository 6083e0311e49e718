/*
 * Holds the items in its own list, and a private PagerAdapter turns each pager page into an
 * ImageView for the item that realIndex maps it to. setImages resets the list, rebuilds every page
 * and the dots, and shows page 1; the page listener redraws the indicator on each selection and,
 * once scrolling stops, jumps off a copied end page. Auto play is a Runnable on a main-looper
 * Handler that reposts itself; touches, detaching and attaching pause and resume it, while the
 * playing flag keeps the intended state.
 */
package com.velnerex.zesthome.uilibrary.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerex.zesthome.uilibrary.imageview.ImageLoader;
import com.velnerex.zesthome.uilibrary.refresh.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * An endless image pager with an indicator. With n items the pager holds n + 2 pages, the first
 * and last copying the ends, so it wraps both ways. Auto play moves one page every delay while
 * it is on and nobody touches the banner. Each page's image is loaded by the ImageCallback, or
 * by Glide with the item as the model when there is none.
 */
public class Banner<T> extends FrameLayout {

    /**
     * Values for setIndicatorGravity; any other value centres the indicator.
     */
    public static final int INDICATOR_LEFT = 0;
    public static final int INDICATOR_CENTER = 1;
    public static final int INDICATOR_RIGHT = 2;

    /**
     * position is the item's index plus one (1..n), the same on the copied end pages.
     */
    public interface ImageCallback<T> {
        void loadImage(T data, int position, ImageView view);
    }

    public interface OnBannerListener {
        /**
         * index is the item's index in the images list.
         */
        void onBannerClick(int index);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final TextView number;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> images = new ArrayList<>();

    private ImageCallback<T> imageCallback;
    private OnBannerListener bannerListener;
    private BannerIndicatorMode indicatorMode = BannerIndicatorMode.DEFAULT;
    /**
     * autoPlay allows start() and touch pausing; playing says whether auto play is meant to run,
     * and it survives touches and detaching.
     */
    private boolean autoPlay = true;
    private boolean playing;
    /**
     * Milliseconds between moves.
     */
    private int delayTime = 3000;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            // Not reposting here ends the loop: after stopAutoPlay, or with one item or none.
            if (!playing || count <= 1) {
                return;
            }
            // Normally this moves off a real page: with 3 items, page 3 animates to page 4, the
            // copy of item 0, and the idle callback then jumps to page 1. Leaving a copied page
            // first keeps the target inside pages 0 to n+1.
            pager.setCurrentItem(leaveCopiedPage() + 1, true);
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // View state is saved and restored only for views that have an id.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = DensityUtil.dp2px(10);
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setPadding(pad, pad, pad, pad);
        number.setVisibility(GONE);
        addView(number, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The adapter reads images, which stays empty until setImages, so the pager starts with no
        // pages.
        pager.setAdapter(new BannerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Waiting for idle lets the animation into the copy finish before the silent
                    // jump, so the wrap is not seen.
                    leaveCopiedPage();
                }
            }
        });
    }

    // ---- data ----

    /**
     * Shows the items at once, starting at the first; auto play starts with start().
     */
    public Banner<T> setImages(List<T> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        // Notifying before setCurrentItem gives the pager the new page count first; the adapter's
        // POSITION_NONE makes every old page be rebuilt.
        pager.getAdapter().notifyDataSetChanged();
        // Page 1 holds item 0 when the end copies exist; with one item or none the only page is 0.
        pager.setCurrentItem(images.size() > 1 ? 1 : 0, false);
        buildIndicator();
        return this;
    }

    public List<T> getImagesUrl() {
        return images;
    }

    public Banner<T> setImageCallback(ImageCallback<T> callback) {
        this.imageCallback = callback;
        return this;
    }

    public Banner<T> setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    /**
     * Index of the item shown, 0..n-1.
     */
    public int getCurrentItem() {
        return realIndex(pager.getCurrentItem());
    }

    public ViewPager getViewPager() {
        return pager;
    }

    // ---- settings ----

    public Banner<T> setIndicatorGravity(int gravity) {
        // Both indicators take the same gravity; only one of them is shown at a time.
        int horizontal = gravity == INDICATOR_LEFT ? Gravity.LEFT
                : gravity == INDICATOR_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        ((LayoutParams) number.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        dots.requestLayout();
        number.requestLayout();
        return this;
    }

    public Banner<T> setIndicatorMode(BannerIndicatorMode mode) {
        this.indicatorMode = mode;
        updateIndicator();
        return this;
    }

    public Banner<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner<T> setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner<T> setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    // ---- playing ----

    public Banner<T> start() {
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        // Removing first keeps a single pending task, so repeated calls never speed up the pace;
        // the first move comes a full delay after the call.
        handler.removeCallbacks(playTask);
        playing = true;
        handler.postDelayed(playTask, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A touch removes the pending move but leaves playing set, so lifting the finger
                // restarts with a full delay; without autoPlay, touches change nothing.
                handler.removeCallbacks(playTask);
            } else if (playing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending move while off screen; playing is kept so onAttachedToWindow can
        // resume.
        handler.removeCallbacks(playTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            startAutoPlay();
        }
    }

    // ---- pages and indicator ----

    private int realIndex(int page) {
        int count = images.size();
        if (count <= 1) {
            return 0;
        }
        // Page 1 is item 0, and the double modulo maps the copied ends: with 3 items, page 0 gives
        // ((-1 % 3) + 3) % 3 = 2 and page 4 gives 0.
        return ((page - 1) % count + count) % count;
    }

    private int toPage(int index) {
        return images.size() > 1 ? index + 1 : index;
    }

    /**
     * On a copied end page, jumps without animation to the real page it copies; returns the page
     * shown after.
     */
    private int leaveCopiedPage() {
        int current = pager.getCurrentItem();
        // Pages 0 and n+1 are the copies; with 3 items, page 4 maps to item 0 and so to page 1.
        if (images.size() > 1 && (current == 0 || current >= images.size() + 1)) {
            current = toPage(realIndex(current));
            pager.setCurrentItem(current, false);
        }
        return current;
    }

    private void buildIndicator() {
        dots.removeAllViews();
        int size = DensityUtil.dp2px(6);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Half the dot size on each side leaves one dot size between neighbours.
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            dots.addView(dot, lp);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        boolean show = images.size() > 1;
        // With one item or none, both indicators are hidden.
        dots.setVisibility(show && indicatorMode == BannerIndicatorMode.DEFAULT ? VISIBLE : GONE);
        number.setVisibility(show && indicatorMode == BannerIndicatorMode.NUMBER ? VISIBLE : GONE);
        int current = getCurrentItem();
        // For example, the second of three items shows 2/3.
        number.setText((current + 1) + "/" + images.size());
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each redraw gives every dot a new oval, white for the current item and 0x80FFFFFF
            // for the rest.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(shape);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // n + 2 pages for two or more items; one item gives one page and none gives none.
            return images.size() > 1 ? images.size() + 2 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is dropped and rebuilt on each notifyDataSetChanged, so images load
            // again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Captured once, so a click on a copied end page reports the same item as its real
            // page.
            final int index = realIndex(position);
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(v -> {
                if (bannerListener != null) {
                    bannerListener.onBannerClick(index);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            T data = images.get(index);
            if (imageCallback != null) {
                imageCallback.loadImage(data, index + 1, view);
            } else {
                ImageLoader.display(view, data);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
