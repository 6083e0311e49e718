/*
 * Runs a chat screen made of a message list, a ChatInput bar, and an emoji panel that switches
 * with the soft keyboard. initViews creates the layout manager and ChatAdapter and attaches the
 * keyboard and panel listeners. initData relies on that adapter, so it must run after initViews;
 * it seeds twenty image messages, creates the AudioRecorder and wires the ChatInput callbacks. The
 * keyboardShowing and panelShowing flags, updated by the switch callbacks, decide whether a tap on
 * an image only closes the input areas or opens the zoom view. Sent text is added as a right-side
 * message, and the list then scrolls to its end.
 */
package com.velnerex.zesthome.view.chat.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.AudioRecorder;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.StatusBarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.ChatMsgEntity;
import com.velnerex.zesthome.cache.CacheDirs;
import com.velnerex.zesthome.uilibrary.zoomview.zoomer.ImageZoomer;
import com.velnerex.zesthome.uilibrary.zoomview.zoomer.ZoomCallback;
import com.velnerex.zesthome.view.chat.adapter.ChatAdapter;
import com.velnerex.zesthome.view.chat.widget.ChatInput;

import java.util.ArrayList;
import java.io.File;
import java.util.List;

/**
 * 聊天
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.tv_record)
    TextView tvRecord;

    @BindView(R.id.rv_chat)
    RecyclerView rvChat;

    @BindView(R.id.pl_emoji)
    KPSwitchPanelFrameLayout plEmoji;

    @BindView(R.id.vp_emoji)
    ViewPager vpEmoji;

    @BindView(R.id.chat_input)
    ChatInput chatInput;

    private ChatAdapter chatAdapter;

    /**
     * This recorder is also handed to ChatInput, and it receives the results of permission
     * requests.
     */
    private AudioRecorder permissionHelper;

    private LinearLayoutManager layoutManager;

    /**
     * Zooms an image message out from the screen rect stored on that message by updateBounds.
     */
    private ImageZoomer<ChatMsgEntity> imageZoomer;

    /**
     * Set by the panel switch callback and cleared by hand in onBackPressed. Together with
     * keyboardShowing, it decides what a tap on an image does.
     */
    private boolean panelShowing;

    private boolean keyboardShowing;

    /**
     * Added to the top and bottom of each stored rect in updateBounds.
     */
    private int statusBarHeight;

    // 记录可见图片消息在屏幕上的位置，供图片缩放动画使用
    private void updateBounds(int first, int last) {
        List<ChatMsgEntity> messages = chatAdapter.getMessages();
        View itemView;
        // Walks every position from first to last inclusive. Only image messues with an attached
        // view get a measured rect; every other position keeps an empty Rect. Either way, the rect
        // is shifted by the status bar height and stored on the message.
        for (int i = first; i <= last; i++) {
            itemView = rvChat.getLayoutManager().findViewByPosition(i);
            Rect bounds = new Rect();
            ImageView image;
            // Type 1 is the image type in ChatAdapter's view type mapping.
            if (itemView != null && messages.get(i).getType() == 1) {
                image = (ImageView) itemView.findViewById(R.id.iv_content);
                image.getGlobalVisibleRect(bounds);
            }

            // Example: with a visible rect from 100 to 400 and a status bar height of 60, the
            // stored bounds run from 160 to 460.
            bounds.top += statusBarHeight;
            bounds.bottom += statusBarHeight;
            messages.get(i).setBounds(bounds);
        }
    }

    @Override
    protected void initListeners() {
    }

    private void setupTouchListener() {
        // When a finger lifts on the list, the keyboard and emoji panel close. Returning false
        // leaves scrolling and child clicks to the RecyclerView.
        rvChat.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(plEmoji);
            }
            return false;
        });
    }

    /**
     * Hides the soft keyboard for whichever view has focus in the panel's activity, clears that
     * focus, then sets the given view to GONE. The cast requires the view's context to be an
     * Activity.
     */
    public static void hidePanelAndKeyboard(View panelLayout) {
        Activity activity = (Activity) panelLayout.getContext();
        View softKeyboard = activity.getCurrentFocus();
        if (softKeyboard != null) {
            KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
            softKeyboard.clearFocus();
        }
        panelLayout.setVisibility(View.GONE);
    }

    private void scrollToBottom() {
        // Jumps to the last index with no animation, so a newly added message or a resize from the
        // keyboard leaves the newest item in view.
        layoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, 0);
    }

    @Override
    protected void initData() {
        // Read before any bounds are computed, because updateBounds adds this height to every
        // rect.
        statusBarHeight = StatusBarUtils.getStatusBarHeight(context);

        List<ChatMsgEntity> messages = new ArrayList<>();
        // Twenty sample image messages alternate between two addresses and between sender ids 0
        // and 1, so they alternate between the left and right layouts.
        for (int i = 0; i < 20; i++) {
            ChatMsgEntity messageEntity = new ChatMsgEntity();
            messageEntity.setType(1);
            messageEntity.setContent(i % 2 == 0 ? "http://imgsrc.baidu.com/imgad/pic/item/34fae6cd7b899e51fab3e9c048a7d933c8950d21.jpg" : "http://imgsrc.baidu.com/image/c0%3Dshijue1%2C0%2C0%2C294%2C40/sign=5e310a4ddb09b3deffb2ec2ba4d606f4/9d82d158ccbf6c81887581cdb63eb13533fa4050.jpg");
            messageEntity.setSenderId(i % 2);
            messages.add(messageEntity);
        }
        chatAdapter.addMessages(messages);

        File path = CacheDirs.Paths.getRecodeDir(context);
        permissionHelper = new AudioRecorder(context, path);

        chatInput.setRecorder(permissionHelper);
        chatInput.setTipView(tvRecord);
        chatInput.setupEmojiPager(vpEmoji, getFragmentManager());
        chatInput.setSendListener(new ChatInput.SendListener() {
            @Override
            public void onInputModeChanged() {
                KPSwitchConflictUtil.hidePanelAndKeyboard(plEmoji);
            }

            @Override
            public void sendText(String content) {
                // Null or empty input is ignored. Otherwise a text message (type 0) from sender 1
                // is added, so it appears on the right, and the list scrolls to it.
                if (!ViewUtils.isEmptyOrNull(content)) {
                    ChatMsgEntity message = new ChatMsgEntity();
                    message.setType(0);
                    message.setContent(content);
                    message.setSenderId(1L);
                    chatAdapter.addMessage(message);
                    scrollToBottom();
                }
            }

            @Override
            public void sendVoice(String filePath, int second) {

            }
        });
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViews() {
        // A vertical, non-reversed layout, so messages appended at the end of the list appear at
        // the bottom.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvChat.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter(context);
        rvChat.setAdapter(chatAdapter);

        imageZoomer = new ImageZoomer<>(context);

        // If the keyboard or panel is up, a tap on an image only closes them. Otherwise the bounds
        // of the visible items are refreshed first, so the zoom starts from the tapped image's
        // current position on screen.
        chatAdapter.setMessageClickListener((message, view) -> {
            LogUtils.error("keyboardShowing->" + keyboardShowing);
            LogUtils.error("panelShowing->" + panelShowing);

            if (keyboardShowing || panelShowing) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(plEmoji);
            } else {
                updateBounds(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                imageZoomer.zoomIn(message, message.getBounds(), new ZoomCallback<ChatMsgEntity>() {
                });
            }
        });

        setupTouchListener();

        // Each keyboard change records the new state and scrolls to the end, so the last message
        // stays visible above the keyboard.
        KeyboardUtil.attach(this, plEmoji, shown -> {
            this.keyboardShowing = shown;
            LogUtils.error("key show->" + shown);
            scrollToBottom();
        });

        // The "more" button toggles plEmoji against the edit text. On every panel change the state
        // is recorded, the list scrolls to the end, and ChatInput switches back to text input.
        KPSwitchConflictUtil.attach(plEmoji, chatInput.getMore(), chatInput.getEditText(), shown -> {
            this.panelShowing = shown;
            LogUtils.error("panel->" + shown);
            scrollToBottom();
            chatInput.showTextInput();
        });
    }

    @Override
    public void onBackPressed() {
        // While the emoji pager is visible, back closes the panel and keyboard and hides the pager
        // instead of leaving the screen. panelShowing is cleared here because this path does not
        // go through the panel callback.
        if (vpEmoji.getVisibility() == View.VISIBLE) {
            panelShowing = false;
            KPSwitchConflictUtil.hidePanelAndKeyboard(plEmoji);
            hidePanelAndKeyboard(vpEmoji);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so the recorder can act on the grant result; super is not called.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
