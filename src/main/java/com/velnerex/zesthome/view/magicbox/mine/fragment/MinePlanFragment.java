/*
 * Paged list of the user's plans for one type. A MinePlanPresenterImpl answers through the
 * MinePlanView methods, a SmartRefreshLayout drives pull-to-refresh and load-more, and a
 * DownloadManager saves a plan file to external storage while a progress dialog is shown.
 * readArguments must set type before initViews, because the adapter's editable flag and the
 * presenter's getType both depend on it. A refresh calls loadPlans and ends in showPlans or
 * showEmpty, and a load-more calls loadMorePlans and ends in appendPlans or showMessage. onDestroy
 * cancels any download and detaches the presenter.
 */
package com.velnerex.zesthome.view.magicbox.mine.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment2;
import com.velnerex.zesthome.core.download.DownloadListener;
import com.velnerex.zesthome.core.download.DownloadManager;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.MbMinePlanEntity;
import com.velnerex.zesthome.navigation.UnityLauncher;
import com.velnerex.zesthome.presenter.magicbox.mine.MinePlanPresenter;
import com.velnerex.zesthome.presenter.magicbox.mine.MinePlanPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.WarningDialog;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshLoadMoreListener;
import com.velnerex.zesthome.view.magicbox.mine.MinePlanView;
import com.velnerex.zesthome.view.magicbox.mine.adapter.PlanAdapter;

import java.io.File;
import java.util.List;

/**
 * Describe: 我的设计页面
 */

public class MinePlanFragment extends BaseFragment2 implements DownloadListener, MinePlanView {

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.refresh) SmartRefreshLayout refresh;
    @BindView(R.id.view_empty) EmptyLayout viewEmpty;

    private MinePlanPresenter presenter;
    private PlanAdapter adapter;
    private String type;
    /**
     * Created with the fragment and reporting to this fragment's DownloadListener methods, using
     * the same fixed prefix as the download URLs.
     */
    private DownloadManager downloader = new DownloadManager("http://image.shop.example", this);
    private ProgressDialog progressDialog;

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_mb_plan_mine;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Filled from the "type" key that MbMineActivity puts in the arguments.
        type = bundle.getString("type");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle bundle) {
        // The presenter is created first because the refresh, retry and delete handlers below all
        // call it.
        presenter = new MinePlanPresenterImpl(this);
        refresh.autoRefresh();
        refresh.resetNoMoreData();
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMorePlans();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the no-more-data flag before reloading lets load-more work again after
                // an earlier page came back empty.
                refresh.setNoMoreData(false);
                presenter.loadPlans();
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new DividerDecoration(0, ResourceUtils.getColor(context, R.color.transparent), 1,
                0, 0,
                3, DensityUtil.dp2px(context, 5.0F)));
        // The editable flag passed to the adapter is !type.equals("upload"), so it is true for
        // "unupload" and false for "upload".
        recycler.setAdapter(adapter = new PlanAdapter(recycler, new PlanAdapter.PlanActionListener() {
            @Override
            public void onDelete(MbMinePlanEntity bean) {
                // The presenter is asked to delete only after the user confirms. The adapter is
                // not changed here.
                WarningDialog.getInstance().show(context, "删除设计", "确定要删除这条设计吗？", new WarningDialog.ClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        presenter.deletePlan(bean.getDesignphoto_id());
                    }
                });
            }

            @Override
            public void onSetPublished(MbMinePlanEntity bean, boolean published) {
                // published carries the adapter's editable flag: true opens the second-scene
                // update, and false opens the first-scene update with a null third argument.
                if(published) {
                    UnityLauncher.launchSecondSceneUpdate(context, bean.getDesignphoto_id());
                } else {
                    UnityLauncher.launchFirstSceneUpdate(context, bean.getDesignphoto_id(), null);
                }
            }

            @Override
            public void onDownload(MbMinePlanEntity bean) {
                LogUtils.error("下载链接");
                LogUtils.error("http://image.shop.example" + bean.getOss_file_src());
                // The file is saved under external storage in /DCIM/sampleapp and named with the
                // current epoch milliseconds plus .jpg, so each save gets a new name.
                downloader.download("http://image.shop.example" + bean.getOss_file_src(), Environment.getExternalStorageDirectory() + File.separator + "/DCIM/sampleapp", System.currentTimeMillis() + ".jpg");
            }
        }, !type.equals("upload")));
    }


    @Override
    public void onDownloadStart() {
        LogUtils.error("开始下载");
        // The indeterminate dialog is kept in a field so that onProgress, onSuccess, onError and
        // onDestroy can reach it.
        progressDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
    }

    @Override
    public void onProgress(int progress) {
        // The progress value is shown as a percentage in the dialog text.
        progressDialog.setMessage("下载中 : " + progress + "%");
    }

    @Override
    public void onSuccess(File result) {
        progressDialog.dismiss();
        LogUtils.error("下载结束->" + result);
        SnackbarUtils.showSuccess(context, "下载成功");
        // A media-scan broadcast for the saved file lets gallery apps list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(result);
        intent.setData(uri);
        context.sendBroadcast(intent);

    }

    @Override
    public void onError(Throwable e) {
        progressDialog.dismiss();
        SnackbarUtils.showSuccess(context, "下载失败 : " + e.getLocalizedMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is null when no download has started.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
        downloader.cancel();
        presenter.detach();
    }

    @Override
    public void showMessage(String message) {
        // Besides showing the message, this also ends any pending load-more.
        SnackbarUtils.showSuccess(context, message);
        refresh.finishLoadMore();
    }

    @Override
    public void showPlans(List<MbMinePlanEntity> plans) {
        // The refresh is always finished first. An empty or null list shows empty state 1 with a
        // retry that reloads from the start, and a non-empty list replaces the adapter data.
        refresh.finishRefresh();

        if(ViewUtils.isEmptyList(plans)) {
            viewEmpty.showState(1, new EmptyLayout.RetryListener() {
                @Override
                public void onRetry() {
                    presenter.loadPlans();
                }
            });
        }else {
            adapter.setData(plans);
        }
    }

    @Override
    public void showEmpty(String emptyMessage) {
        // Shows empty state 3 with the presenter's message and a retry that reloads from the
        // start.
        refresh.finishRefresh();
        viewEmpty.showStateWithMessage(3, emptyMessage, new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadPlans();
            }
        });
    }

    @Override
    public String getType() {
        // The presenter reads this to choose which plan category to request.
        return type;
    }

    @Override
    public void appendPlans(List<MbMinePlanEntity> plans) {
        // An empty page takes the refresh.finishLoadMoreWithNoMoreData() path and adds nothing. A
        // non-empty page is appended after the current items.
        if(ViewUtils.isEmptyList(plans)) {
            refresh.finishLoadMoreWithNoMoreData();
        }else {
            refresh.finishLoadMore();
            adapter.addData(plans);
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void removePlan(String designPhotoId) {
        // Removes the first row whose design id equals designPhotoId, with TextUtils.equals
        // treating two nulls as equal. The break ends the loop right after the removal, so the
        // list is not iterated further once it has changed and later duplicates remain.
        for (MbMinePlanEntity bean : adapter.getData()) {
            if(TextUtils.equals(bean.getDesignphoto_id(), designPhotoId)) {
                adapter.removeItem(bean);
                break;
            }
        }
    }
}
