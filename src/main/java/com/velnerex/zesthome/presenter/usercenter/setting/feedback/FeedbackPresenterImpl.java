/*
 * Checks the feedback text from FeedbackView and posts it through the settings repository. The
 * server's answer reaches the view only as a true or false result. A refused text and a connection
 * error are both shown as snackbars, and a refused text never reaches the network.
 */
package com.velnerex.zesthome.presenter.usercenter.setting.feedback;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.service.settings.SettingsApi;
import com.velnerex.zesthome.service.settings.SettingsRepository;
import com.velnerex.zesthome.view.usercenter.setting.FeedbackView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FeedbackPresenterImpl implements FeedbackPresenter {

    private FeedbackView view;
    private SettingsApi repository;
    private CompositeDisposable disposables = new CompositeDisposable();

    public FeedbackPresenterImpl(FeedbackView view) {
        this.view = view;
        repository = new SettingsRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void submit() {
        String content = view.getContent();
        // Whitespace-only text counts as empty; the text itself is sent as typed.
        if (content == null || ViewUtils.isEmptyOrNull(content.trim())) {
            SnackbarUtils.showError(view.getHostActivity(), "请输入反馈内容");
            return;
        }
        repository.submitFeedback(content, new HttpCallback<String>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), R.string.net_error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so that detach cancels a submit still in flight. Nothing blocks a second
                // submit while one is running; each call sends its own request.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                view.showSubmitResult(true);
            }

            @Override
            public void onFail(String code, String message) {
                // The server's message is dropped; the view only learns that the submit failed.
                view.showSubmitResult(false);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
