/*
 * A chat input bar that switches between a text field and a hold-to-record voice button and
 * reports results through a SendListener. Every constructor inflates the layout and binds the
 * views. The host must then supply the send listener, the recorder and the tip view before the
 * user acts, since the editor action and onTouch use them without null checks. onTouch drives
 * recording: a press starts it, moving updates the tip by vertical distance, and release either
 * sends the file or deletes it. setupEmojiPager builds emoji pages whose selections are inserted
 * at the cursor.
 */
package com.velnerex.zesthome.view.chat.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.AudioRecorder;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.view.chat.adapter.EmojiItem;
import com.velnerex.zesthome.view.chat.fragment.EmojiFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatInput extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    @BindView(R.id.type)
    ImageView type;
    @BindView(R.id.content)
    EditText contentEdit;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.more)
    ImageView more;

    /**
     * Set on press only when the recorder starts; the voice duration is release time minus this,
     * in milliseconds.
     */
    long startTime = 0;
    private AudioRecorder recorder;

    private TextView tipView;

    /**
     * Cleared on each press and filled only by the recorder's success callback; non-null on
     * release means there is a file to send or delete.
     */
    private String audioPath;

    private SendListener sendListener;

    /**
     * Absolute vertical distance in pixels between the press point and the current touch; above
     * 300 the release counts as a cancel.
     */
    public int slideDistance;

    private int startY;

    public ChatInput(Context context) {
        super(context);
        init();
    }

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        inflate(getContext(), R.layout.layout_input, ChatInput.this);
        ButterKnife.bind(this);

        // The send action passes the whole text, even when it is empty, and then clears the field.
        contentEdit.setOnEditorActionListener((v, id, event) -> {
            LogUtils.error("id->" + id);
            if (id == EditorInfo.IME_ACTION_SEND) {
                String content = contentEdit.getEditableText().toString();
                sendListener.sendText(content);
                contentEdit.setText("");
                return true;
            }
            return false;
        });

        type.setOnClickListener(this);
        record.setOnTouchListener(this);
    }


    public void setupEmojiPager(ViewPager emoji, FragmentManager fragmentManager) {
        List<Fragment> fragments = new ArrayList<>();
        List<EmojiItem> allEmojis = new ArrayList<>();
        // Inserts the code at the cursor and moves the cursor past it: with "ab", the cursor at 1
        // and code "xy", the text becomes "axyb" and the cursor moves to 3.
        EmojiFragment.EmojiSelectListener emojiSelectListener = emojiItem -> {
            int start = contentEdit.getSelectionStart();
            StringBuilder sb = new StringBuilder(contentEdit.getText().toString());
            sb.insert(start, emojiItem.getCode());
            contentEdit.setText(sb);
            contentEdit.setSelection(start + emojiItem.getCode().length());
        };

        for (int i = 0; i < 100; i++) {
            allEmojis.add(new EmojiItem(R.mipmap.ic_launcher));
        }

        // Splits the 100 items into pages of 18. Pages 0 to 4 each take 18 (5×18=90 ≤ 100). Page 5
        // would need 108, so it takes items 90 to 99, which is 10 items.
        for (int i = 0; i < 6; i++) {
            LogUtils.error("count->" + i);

            ArrayList<EmojiItem> emojis = new ArrayList<>();
            if ((i + 1) * 18 <= 100) {
                emojis.addAll(allEmojis.subList(i * 18, (i + 1) * 18));
            } else {
                emojis.addAll(allEmojis.subList(i * 18, 100));
            }


            EmojiFragment fragment = new EmojiFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("emojis", emojis);
            fragment.setArguments(args);
            fragment.setEmojiSelectListener(emojiSelectListener);

            fragments.add(fragment);

        }

        // Serves the prebuilt fragment list; each page keeps the shared selection listener.
        emoji.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // After a recreation the pager hands back the restored fragments, which have no
            // listener yet.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                EmojiFragment fragment = (EmojiFragment) super.instantiateItem(container, position);
                fragment.setEmojiSelectListener(emojiSelectListener);
                return fragment;
            }
        });
    }

    public void setTipView(TextView tipView) {
        this.tipView = tipView;
    }

    public void setRecorder(AudioRecorder recorder) {
        this.recorder = recorder;

        // Only onSuccess stores a path. After an error or a plain stop, audioPath stays null, so
        // release neither sends nor deletes anything.
        this.recorder.setCallback(new AudioRecorder.RecordCallback() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(String path) {
                audioPath = path;
            }

            @Override
            public void onStop() {
            }
        });
    }

    public void showTextInput() {
        contentEdit.setVisibility(VISIBLE);
        record.setVisibility(GONE);
        type.setImageResource(R.mipmap.ic_launcher);
        contentEdit.requestFocus();

    }

    public EditText getEditText() {
        return contentEdit;
    }

    public ImageView getMore() {
        return more;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type:
                // Toggles between text and voice; only the switch to voice notifies the listener.
                if (contentEdit.getVisibility() == VISIBLE) {
                    contentEdit.setVisibility(GONE);
                    record.setVisibility(VISIBLE);
                    type.setImageResource(R.mipmap.ic_launcher);

                    sendListener.onInputModeChanged();
                } else {
                    showTextInput();
                }
                break;

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) event.getY();
                audioPath = null;
                // If start fails, the tip stays hidden and startTime keeps its old value.
                if (recorder.start()) {
                    tipView.setVisibility(VISIBLE);
                    tipView.setText("松开发送");
                    record.setText("松开发送");

                    startTime = System.currentTimeMillis();

                }
                break;
            case MotionEvent.ACTION_MOVE:
                slideDistance = Math.abs((int) event.getY() - startY);

                // sliding far enough away from the button cancels the recording
                if (slideDistance > 300) {
                    tipView.setText("松开取消");
                } else {
                    tipView.setText("松开发送");
                }
                break;
            case MotionEvent.ACTION_UP:
                long endTime = System.currentTimeMillis();


                recorder.stop();
                tipView.setText("按住说话");
                tipView.setVisibility(GONE);
                record.setText("按住说话");

                // Distance is measured again from the release point. For example, a press at y=800
                // and release at y=450 gives 350, which is over 300, so the file is deleted.
                slideDistance = Math.abs((int) event.getY() - startY);

                if (audioPath != null && slideDistance > 300) {
                    LogUtils.error("移动到删除区域，删除");
                    File file = new File(audioPath);
                    if (file.exists()) {
                        file.delete();
                    }
                } else if (audioPath != null) {
                    // The duration in milliseconds is measured from the press to the release.
                    sendListener.sendVoice(audioPath, (int) (endTime - startTime));
                }

                break;
            // A cancelled gesture always discards any recorded file, whatever the slide distance.
            case MotionEvent.ACTION_CANCEL:
                recorder.stop();
                if (audioPath != null) {
                    File file = new File(audioPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                tipView.setVisibility(GONE);
                tipView.setText("按住说话");
                record.setText("按住说话");
                break;

        }

        // Consuming every event, including the first press, keeps the move, up and cancel events
        // coming to this listener.
        return true;
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * The host implements this to receive typed text, a recorded file with its duration in
     * milliseconds, and the switch to voice mode.
     */
    public interface SendListener {

        void sendText(String content);

        void sendVoice(String path, int duration);

        void onInputModeChanged();

    }

}
