/*
 * Builds a SendCommentBody from the ordered product the view holds, the rating, the text and the
 * photo list, then posts it through CommentModel. The view is told when the request subscribes and
 * when it succeeds, and its progress is hidden in onFinish. Connection and server errors appear as
 * snackbars over the host activity. The request's Disposable joins the composite that detach
 * disposes, and each submit call sends a request of its own.
 */
package com.velnerex.zesthome.presenter.usercenter.comment;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CommentEntity;
import com.velnerex.zesthome.entities.request.SendCommentBody;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.model.usercenter.comment.CommentModel;
import com.velnerex.zesthome.model.usercenter.comment.CommentModelImpl;
import com.velnerex.zesthome.view.usercenter.comment.send.CommentSendView;
import com.velnerex.zesthome.view.usercenter.comment.send.activity.SelectedPhoto;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CommentSendPresenterImpl implements CommentSendPresenter {

    private CommentSendView view;
    private CommentModel model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public CommentSendPresenterImpl(CommentSendView view) {
        this.view = view;
        model = new CommentModelImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void submit() {
        // Precondition: getEntity must return the product under review, because its order code,
        // entry code and product id are read straight away before any request.
        CommentEntity entity = view.getEntity();
        SendCommentBody body = new SendCommentBody();
        body.setOrderCode(entity.getOrder_code());
        body.setOrderEntryCode(entity.getEntry_code());
        body.setZmallProductId(entity.getZmall_product_id());
        body.setScore(view.getRating());
        body.setContent(view.getContent());
        // Only photos whose upload returned an address are sent, in the order shown.
        List<String> images = new ArrayList<>();
        // Worked example: with three selected photos where the second has no address yet, two
        // addresses are sent, the first and the third, in that order.
        for (SelectedPhoto photo : view.getSelectedImages()) {
            if (!ViewUtils.isEmptyOrNull(photo.getUrl())) {
                images.add(photo.getUrl());
            }
        }
        body.setImages(images);
        model.sendComment(body, new HttpCallback<String>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), R.string.net_error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // onSendStart runs as soon as the request is subscribed, so the view enters its
                // sending state before any answer arrives.
                disposables.add(d);
                view.onSendStart();
            }

            @Override
            public void onSuccess(String s) {
                view.onSendSucceeded();
            }

            @Override
            public void onFail(String code, String message) {
                SnackbarUtils.showError(view.getHostActivity(), message);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onFinish() {
                // Progress is hidden only here; none of the other callbacks hides it.
                view.hideProgress();
            }
        });
    }
}
