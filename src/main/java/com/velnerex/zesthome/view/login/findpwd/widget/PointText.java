/*
 * A LinearLayout subclass holding a title TextView and a body TextView, which Butter Knife fills
 * from the tv_number_title and tv_number_text IDs through PointText_ViewBinding.
 */
package com.velnerex.zesthome.view.login.findpwd.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;

public class PointText extends LinearLayout {

    // 标题textView
    @BindView(R.id.tv_number_title)
    TextView tvNumberTitle;
    // 文本textView
    @BindView(R.id.tv_number_text)
    TextView tvNumberText;

    protected PointText() {
        super(null);
    }
}
