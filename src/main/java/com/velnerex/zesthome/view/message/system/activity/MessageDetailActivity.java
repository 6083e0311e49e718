/*
 * Displays one system message passed in the launching intent and marks it as read on the server.
 * newIntent puts the message under the "entity" extra and handleIntent reads it back, so initViews
 * and initData depend on that field being set first. The mark-read call records its subscription
 * and a success flag. finish cancels any pending request and returns the message id with RESULT_OK
 * only if the server confirmed the read.
 */
package com.velnerex.zesthome.view.message.system.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.entities.response.SysMsgEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.message.api.MessageServiceImpl;
import com.velnerex.zesthome.view.ToolbarNormal;

import io.reactivex.disposables.Disposable;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Must arrive in the launching intent, because initViews, initData and finish all dereference
     * it.
     */
    private SysMsgEntity message;
    private boolean loaded = false;
    private Disposable disposable = null;

    public static Intent newIntent(Context context, SysMsgEntity message) {
        return new Intent(context, MessageDetailActivity.class).putExtra("entity", message);
    }

    @Override
    protected void handleIntent(Intent intent) {
        message = (SysMsgEntity) intent.getSerializableExtra("entity");
    }

    @Override
    protected void initListeners() {
        toolbar.setTitle(R.string.message_service_title);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_system_message_detail;
    }

    @Override
    protected void initViews() {
        tvContent.setText(message.getMessage());
        tvTime.setText(message.getCreate_time());
    }

    @Override
    protected void initData() {
        // Only onSubscribe and onSuccess change state. Every other outcome leaves loaded false, so
        // the caller receives RESULT_CANCELED.
        new MessageServiceImpl().markMessageRead(message.getId(), new HttpCallback<String>(){
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(String entity) {
                loaded = true;
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void finish() {
        // Cancels the mark-read request if it is still running, before the result is chosen from
        // loaded.
        if (disposable != null) {
            disposable.dispose();
        }
        if(loaded){
            Intent intent = new Intent();
            intent.putExtra("id", message.getId());
            setResult(RESULT_OK, intent);
        }else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }
}
