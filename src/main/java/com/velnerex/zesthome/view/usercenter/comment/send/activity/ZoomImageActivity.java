/*
 * Full-screen pager that previews a list of local photos passed as a serializable extra, opening
 * at a given index. Each page loads its file into a SmoothImageView, and tapping an image closes
 * the screen. The toolbar's delete action removes the current photo, rebuilds every page, and
 * closes the screen when none remain.
 */
package com.velnerex.zesthome.view.usercenter.comment.send.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import butterknife.BindView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.uilibrary.adapter.ViewPagerAdapter;
import com.velnerex.zesthome.uilibrary.zoomview.listener.FrontViewTapListener;
import com.velnerex.zesthome.uilibrary.zoomview.preview.wight.PhotoViewPager;
import com.velnerex.zesthome.uilibrary.zoomview.preview.wight.SmoothImageView;
import com.velnerex.zesthome.view.ToolbarNormal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ZoomImageActivity extends BaseActivity implements FrontViewTapListener {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.vp_image)
    PhotoViewPager vpImage;
    private List<PhotoInfo> photos;
    private int position;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void handleIntent(Intent intent) {
        // Reads the photo list under "urls" and the starting index under "pos", defaulting to 0.
        this.photos = (List<PhotoInfo>) intent.getSerializableExtra("urls");
        this.position = intent.getIntExtra("pos", 0);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        finish();
    }

    @Override
    protected void initViews() {
        toolbar.setRightTextWithListener(R.string.delete_str, view -> {
            // After removal the pages are rebuilt, which jumps back to the starting index, so the
            // current page is set again: the previous photo, or index 0. Example: three photos
            // viewing index 2, delete leaves two and shows index 1.
            int currentItem = vpImage.getCurrentItem();
            photos.remove(currentItem);
            initListeners();
            if (photos.size() == 0) {
                finish();
            } else {
                if (currentItem == 0) {
                    vpImage.setCurrentItem(0);
                } else {
                    vpImage.setCurrentItem(currentItem - 1);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        List<View> views = new ArrayList<>();

        for (int i = 0; i < photos.size(); i++) {
            View view = View.inflate(activity, R.layout.image_show_popwindow_layout, null);
            SmoothImageView imageView = (SmoothImageView) view.findViewById(R.id.image_match_screen);
            imageView.setOnFrontViewTapListener(this);

            // An empty thumb rectangle, followed by reset, sets up each image without a source
            // thumbnail to animate from.
            imageView.setThumbRect(new Rect(0, 0, 0, 0));
            imageView.reset();
            ImageLoader.withView(imageView).load(new File(photos.get(i).getPhotoPath())).placeholder(R.drawable.fl03)
                    .error(R.drawable.fl03).into(imageView);
            imageView.setOnTransformListener(new SmoothImageView.TransformListener() {
                @Override
                public void onTransformComplete(int mode) {

                }
            });
            views.add(view);
        }
        pagerAdapter = new ViewPagerAdapter(views);
        vpImage.setAdapter(pagerAdapter);
        // Every rebuild returns to the index passed in the intent.
        vpImage.setCurrentItem(position);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_zoom_image;
    }

    @Override
    protected void initData() {

    }
}
