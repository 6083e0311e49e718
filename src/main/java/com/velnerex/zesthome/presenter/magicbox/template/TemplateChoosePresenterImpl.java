/*
 * Loads the first page of templates for the view's room and style filters and keeps the result. It
 * then filters that cached result in memory without another request. filterTemplates does nothing
 * until a loadTemplates call has succeeded, because it reads the template field that only
 * onSuccess sets. Every load error goes to showError, and detach disposes the shared
 * CompositeDisposable.
 */
package com.velnerex.zesthome.presenter.magicbox.template;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.MagicboxTemplateEntity;
import com.velnerex.zesthome.entities.response.MbTemplateChooseEntity;
import com.velnerex.zesthome.magicbox.MagicboxDataSource;
import com.velnerex.zesthome.magicbox.MagicboxRepository;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.view.magicbox.template.MbTemplateView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TemplateChoosePresenterImpl implements TemplateChoosePresenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    private MbTemplateView view;
    private MagicboxDataSource model;

    /**
     * Set to 1 by loadTemplates; nothing here advances it.
     */
    private int pageIndex = 0;

    /**
     * Last successful load; null until then, replaced by each new success and never cleared on
     * failure.
     */
    private MagicboxTemplateEntity template;

    public TemplateChoosePresenterImpl(MbTemplateView view) {
        this.view = view;
        this.model = new MagicboxRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadTemplates() {
        pageIndex = 1;
        model.loadTemplate(view.getRoomFilter(), view.getStyleFilter(), pageIndex, new HttpCallback<MagicboxTemplateEntity>() {

            @Override
            public void onConnectError() {

                view.showError(view.getHostActivity().getString(R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(MagicboxTemplateEntity result) {
                template = result;
                view.showTemplates(result);
            }

            @Override
            public void onFail(String code, String message) {

                view.showError(message);
            }

            @Override
            public void onAuthInvalid() {

                view.showError("获取失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void filterTemplates() {
        // an empty filter matches every template
        List<MbTemplateChooseEntity> filter = new ArrayList<>();
        if (template == null) {
            return;
        }
        for (MbTemplateChooseEntity item : template.getTemplates()) {
            // Otherwise a substring test: a room filter of "bed" keeps an item whose application
            // is "bedroom".
            boolean roomMatched = ViewUtils.isEmptyOrNull(view.getRoomFilter()) || item.getApplication().contains(view.getRoomFilter());
            // Style uses the same substring test; an item is kept only when both tests pass.
            boolean styleMatch = ViewUtils.isEmptyOrNull(view.getStyleFilter()) || item.getStyle().contains(view.getStyleFilter());
            if (roomMatched && styleMatch) {
                filter.add(item);
            }
        }
        // An empty list is still sent when nothing matches.
        view.showChooseList(filter);
    }

}
