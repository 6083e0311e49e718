/*
 * A row layout with a title and a content TextView bound by ButterKnife; setContent changes only
 * the content text.
 */
package com.velnerex.zesthome.view.usercenter.userinfo.widget;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;

public class InfoItemView extends RelativeLayout {

    @BindView(R.id.titleTv) TextView titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;

    public void setContent(String content) {
        contentTv.setText(content);
    }

    protected InfoItemView() {
        super(null);
    }
}
