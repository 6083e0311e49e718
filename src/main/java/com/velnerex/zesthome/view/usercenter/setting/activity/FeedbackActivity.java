/*
 * Screen where the user types feedback and sends it through a presenter. Tapping the toolbar's
 * right text calls the presenter's submit, which reads the text back through getContent and
 * reports the outcome through showSubmitResult. The presenter is built in initData. The toolbar
 * lambda reads it only when tapped, not when initViews registers the listener.
 */
package com.velnerex.zesthome.view.usercenter.setting.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.presenter.usercenter.setting.feedback.FeedbackPresenter;
import com.velnerex.zesthome.presenter.usercenter.setting.feedback.FeedbackPresenterImpl;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.setting.FeedbackView;

/**
 * 意见反馈
 */
@Deprecated
public class FeedbackActivity extends BaseActivity implements FeedbackView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.content)
    EditText content;
    private FeedbackPresenter presenter;

    @Override
    protected void initViews() {
        toolbar.setTitle(R.string.setting_feedback);
        // Presenter is read at tap time, so initData must already have assigned it.
        toolbar.setRightTextWithListener(R.string.setting_feedback_submit, view -> presenter.submit());
    }

    @Override
    protected void initData() {
        presenter = new FeedbackPresenterImpl(this);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initListeners() {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString().length();
            }
        });
    }

    @Override
    public String getContent() {
        // Returns the raw text untrimmed, so whitespace-only input reaches the presenter as it is.
        return content.getText().toString();
    }

    @Override
    public void showSubmitResult(boolean success) {
        // Success shows a message and closes the screen; failure leaves it open with the text kept
        // so the user can send it again.
        if (success) {
            SnackbarUtils.showSuccess(activity, R.string.setting_feedback_succeed);
            finish();
        } else {
            SnackbarUtils.showError(activity, R.string.setting_feedback_failure);
        }
    }
}
