/*
 * Shows the paged list of system messages with pull-to-refresh and load-more, driven by
 * SysMsgPresenterImpl through the SystemMessageView callbacks. Refresh and retry ask the presenter
 * for the first page, and load-more asks for the next one. Each answer (showMessages,
 * appendMessages or an error callback) ends the matching spinner or footer. The refreshing flag
 * decides whether a failed first-page load only stops the spinner or replaces the content with an
 * error state.
 */
package com.velnerex.zesthome.view.message.system.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.entities.response.SysMsgEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.message.system.SysMsgPresenter;
import com.velnerex.zesthome.presenter.message.system.SysMsgPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshLoadMoreListener;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.message.system.SystemMessageView;
import com.velnerex.zesthome.view.message.system.adapter.SystemMessageAdapter;

import java.util.List;

public class SystemMessageActivity extends BaseActivity implements SystemMessageView {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.refresh_msg)
    SmartRefreshLayout refreshMsg;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private SystemMessageAdapter adapter;

    private SysMsgPresenter presenter;

    /**
     * True when the current first-page load was started by a pull. It is false for the initial
     * load and for the empty-state retry, and showLoadError uses it to choose between stopping the
     * spinner and showing the error state.
     */
    private boolean refreshing = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, SystemMessageActivity.class);
    }

    @Override
    protected void initListeners() {
        toolbar.setTitle(R.string.msg_system_title);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initViews() {
        refreshMsg.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreSysMessages();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                presenter.loadSysMessages();
            }
        });
        rvMsg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMsg.addItemDecoration(new DividerDecoration(0, ResourceUtils.getColor(context, R.color.transparent), 1, 0, 0,
                3, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_12)));
        adapter = new SystemMessageAdapter(rvMsg);
        rvMsg.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new SysMsgPresenterImpl(this);
        // Resetting the flag makes a failure of this initial load show error state 3 instead of
        // only stopping a spinner that was never pulled.
        refreshing = false;
        presenter.loadSysMessages();
    }

    @Override
    public void showMessages(List<SysMsgEntity> messages) {
        // An empty page switches the empty layout to state 1, with a retry that reloads the first
        // page as a non-pull load. Otherwise state 0 reveals the list and the adapter replaces its
        // data.
        if (ViewUtils.isEmptyList(messages)) {
            viewEmpty.showState(1, new EmptyLayout.RetryListener() {
                @Override
                public void onRetry() {
                    refreshing = false;
                    presenter.loadSysMessages();
                }
            });
        } else {
            viewEmpty.setState(0);
            adapter.setData(messages);
        }
        // finishRefresh runs in both branches, so the pull spinner stops whether or not any
        // messages came back.
        refreshMsg.finishRefresh();
    }

    @Override
    public void appendMessages(List<SysMsgEntity> messages) {
        // Appending also resets the empty layout to state 0 before closing the load-more footer.
        viewEmpty.setState(0);
        adapter.addData(messages);
        refreshMsg.finishLoadMore(0);
    }

    @Override
    public void showLoadError(String msg) {
        // After a pull, the rows already shown stay and only the spinner stops. For the initial
        // load or an empty-state retry, the empty layout shows state 3, and its retry starts an
        // automatic refresh instead of calling the presenter directly.
        if (refreshing) {
            refreshMsg.finishRefresh(0);
        } else {
            viewEmpty.showState(3, new EmptyLayout.RetryListener() {
                @Override
                public void onRetry() {
                    refreshMsg.autoRefresh();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 10006 reloads the first page through autoRefresh. The
        // detail screen sends RESULT_OK only after it has marked its message read.
        if(requestCode == 10006 && resultCode == RESULT_OK){
            refreshMsg.autoRefresh();
        }
    }

    @Override
    public void showRefreshError(String msg) {
        // Shows the error as a snackbar and closes the load-more footer, leaving the rows already
        // loaded in place.
        SnackbarUtils.showError(context, msg);
        refreshMsg.finishLoadMore(0);
    }

    @Override
    public void finish() {
        // presenter is created in initData, and finish relies on it being set.
        presenter.detach();
        super.finish();
    }

    @Override
    public void notifyMyCenterRefresh() {
        // Sends a REFRESH_MY_CENTER event along with the login navigation.
        ActivityNavigator.openLogin(context, new ZhEvent("REFRESH_MY_CENTER"));
    }
}
