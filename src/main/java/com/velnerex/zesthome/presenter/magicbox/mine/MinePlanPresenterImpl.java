/*
 * Loads plans of the type the view reports through a MagicboxRepository, page by page, and deletes
 * a plan by template id. loadPlans resets the shared pageIndex to 0 and replaces the list.
 * loadMorePlans advances pageIndex first and appends, then rolls it back when the page fails so
 * the next attempt asks for the same page again. A successful delete removes the plan from the
 * view directly rather than reloading. All request Disposables share one CompositeDisposable that
 * detach disposes.
 */
package com.velnerex.zesthome.presenter.magicbox.mine;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.response.MbMinePlanEntity;
import com.velnerex.zesthome.magicbox.MagicboxDataSource;
import com.velnerex.zesthome.magicbox.MagicboxRepository;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.view.magicbox.mine.MinePlanView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MinePlanPresenterImpl implements MinePlanPresenter {

    private MinePlanView view;
    private MagicboxDataSource model;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Zero-based page number: loadPlans always requests page 0, and each loadMorePlans moves it
     * one ahead before the request.
     */
    private int pageIndex = 0;

    public MinePlanPresenterImpl(MinePlanView view) {
        this.view = view;
        this.model = new MagicboxRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void deletePlan(final String templateId) {
        // templateId is final so the anonymous callback can pass it to removePlan once the server
        // confirms the delete.
        model.deleteDesignTemplates(templateId, new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                SnackbarUtils.showSuccess(view.getHostActivity(),s);
                view.removePlan(templateId);
            }

            @Override
            public void onFail(String code, String msg) {
                SnackbarUtils.showSuccess(view.getHostActivity(),msg);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onConnectError() {
                SnackbarUtils.showSuccess(view.getHostActivity(), R.string.net_error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }
        });
    }

    @Override
    public void loadPlans() {
        this.pageIndex = 0;
        // Reloading from page 0 means a later loadMorePlans asks for page 1.
        model.loadMinePlans(view.getType(), pageIndex, new HttpCallback<List<MbMinePlanEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                LogUtils.error("开始请求");
            }

            @Override
            public void onSuccess(List<MbMinePlanEntity> result) {
                LogUtils.error("result_>" + result.size());
                view.showPlans(result);
            }

            @Override
            public void onFail(String code, String message) {
                LogUtils.error("code->" + code + ":" + message);
                // First-page failures show the empty state with the server message. Paging
                // failures call showMessage instead.
                view.showEmpty(message);
            }

            @Override
            public void onFinish() {
                // onReset is called only from the first-page request; the paging callback's
                // onFinish does nothing.
                view.onReset();
            }

            @Override
            public void onAuthInvalid() {
                LogUtils.error("请求结束");

            }

            @Override
            public void onConnectError() {
                view.showEmpty(view.getHostActivity().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void loadMorePlans() {
        // Example: after loadPlans pageIndex is 0, so this requests page 1; if that fails,
        // onConnectError or onFail sets it back to 0.
        model.loadMinePlans(view.getType(), ++pageIndex, new HttpCallback<List<MbMinePlanEntity>>() {
            @Override
            public void onConnectError() {
                // Undo the advance so the next loadMorePlans retries the same page instead of
                // skipping it.
                pageIndex--;
                SnackbarUtils.showSuccess(view.getHostActivity(), R.string.net_error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<MbMinePlanEntity> result) {
                view.appendPlans(result);
            }

            @Override
            public void onFail(String code, String message) {
                // Same rollback as for connection errors, done before the server message is shown.
                pageIndex--;
                view.showMessage(message);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
