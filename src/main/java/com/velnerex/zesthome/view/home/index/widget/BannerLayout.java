/*
 * Relative layout wrapping a generic Banner bound by id; setData passes the list straight to the
 * banner's setImages.
 */
package com.velnerex.zesthome.view.home.index.widget;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.banner.Banner;

import java.util.List;

public class BannerLayout<T> extends RelativeLayout {

    @BindView(R.id.banner)
    Banner<T> banner;

    public void setData(List<T> data) {
        banner.setImages(data);
    }

    protected BannerLayout() {
        super(null);
    }
}
