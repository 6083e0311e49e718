/*
 * Shows a message screen built from the activity_message_list layout, made of a toolbar and two
 * rows, each with an icon, a title, a subtitle, a more arrow and a container layout. The row views
 * are injected from their matching view ids, and the only one touched here is the toolbar, which
 * gets its title when listeners are set up.
 */
package com.velnerex.zesthome.view.message.service.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.message.contract.MessageView;

@Deprecated
public class ServiceMessageActivity extends BaseActivity implements MessageView {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    /**
     * The Lines-prefixed fields make up the first row, and the Sys-prefixed fields below make up
     * the second row.
     */
    @BindView(R.id.iv_lines_icon)
    ImageView ivLinesIcon;
    @BindView(R.id.tv_lines_title)
    TextView tvLinesTitle;
    @BindView(R.id.tv_lines_sub)
    TextView tvLinesSub;
    @BindView(R.id.iv_lines_more)
    ImageView ivLinesMore;
    @BindView(R.id.rl_lines)
    RelativeLayout rlLines;
    @BindView(R.id.iv_sys_icon)
    ImageView ivSysIcon;
    @BindView(R.id.tv_sys_title)
    TextView tvSysTitle;
    @BindView(R.id.tv_sys_sub)
    TextView tvSysSub;
    @BindView(R.id.iv_sys_more)
    ImageView ivSysMore;
    @BindView(R.id.rl_sys)
    RelativeLayout rlSys;

    @Override
    protected void initListeners() {
        toolbar.setTitle(R.string.message_title);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
