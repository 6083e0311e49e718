/*
 * A message hub screen with two rows: one opens a consultation web page, the other opens system
 * messages. Only the row taps carry behaviour: initData and initViews are empty, and the toolbar
 * title is set in initListeners. An analytics event is recorded just before each navigation to a
 * destination.
 */
package com.velnerex.zesthome.view.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.message.contract.MessageView;
import com.umeng.analytics.MobclickAgent;

public class MessageIndexActivity extends BaseActivity implements MessageView {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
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

    public static Intent createIntent(Context context) {
        return new Intent(context, MessageIndexActivity.class);
    }

    @Override
    protected void initListeners() {
        toolbar.setTitle(R.string.message_title);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.rl_lines, R.id.rl_sys})
    public void onViewClicked(View view) {
        // Both rows share this handler, which branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.rl_lines:
                // The consult page needs no login; it opens with the consult title string from
                // resources and false as the last argument.
                MobclickAgent.onEvent(context, "messageConsult");
                ActivityNavigator.openH5(context, "http://m.store.example/chatapp.html"
                        , ResourceUtils.getString(context, R.string.product_bottom_consult_title), false);
                break;
            case R.id.rl_sys:
                // System messages require a login. A logged-out user is sent to login with a
                // REFRESH_MY_CENTER event, and on that tap neither the analytics event nor the
                // messages screen is reached.
                if (!ZestHomeApp.getInstance().getCacheStore().isLoggedIn()) {
                    ActivityNavigator.openLogin(context, new ZhEvent("REFRESH_MY_CENTER"));
                    return;
                }
                MobclickAgent.onEvent(context, "messageSystem");
                ActivityNavigator.openSystemMessages(context);
                break;
        }
    }
}
