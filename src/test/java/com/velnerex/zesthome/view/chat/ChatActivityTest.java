/*
 * Checks ChatActivity's text, emoji and voice input. The first test sends text through the
 * editor's send action and verifies the message list, the bound bubble and the cleared input. It
 * then opens the emoji panel and inserts an emoji code at the cursor. The second test switches
 * ChatInput to voice mode and follows a press on the record button. Without the microphone
 * permission the press only requests it; once granted, it drives a MediaRecorder. The test reads
 * that recorder from ChatInput's private fields by reflection, so those field names must stay as
 * they are.
 */
package com.velnerex.zesthome.view.chat;

import android.Manifest;
import android.app.Fragment;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.ChatMsgEntity;
import com.velnerex.zesthome.view.chat.activity.ChatActivity;
import com.velnerex.zesthome.view.chat.adapter.ChatAdapter;
import com.velnerex.zesthome.view.chat.widget.ChatInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.lang.reflect.Field;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void typedTextAndEmojiAreSentIntoTheListAndEmptyTextIsNot() {
        ChatActivity chat = host.launch(ChatActivity.class);
        // The 300 ms settle lets the initial 20 messages load into the adapter.
        host.settle(300);
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        List<ChatMsgEntity> messages = ((ChatAdapter) list.getAdapter()).getMessages();
        assertEquals(20, messages.size());
        EditText input = chat.findViewById(R.id.content);

        input.setText("你好");
        // The send action appends the text as a type 0 message and empties the input.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        host.settle(300);
        assertEquals(21, messages.size());
        assertEquals("你好", messages.get(20).getContent());
        assertEquals(0, messages.get(20).getType());
        assertEquals("", input.getText().toString());
        // The new row is bound only after scrolling to it, so its holder is waited for up to 3000
        // ms.
        list.scrollToPosition(20);
        assertTrue(host.runUntil(() -> list.findViewHolderForAdapterPosition(20) != null, 3000));
        TextView bubble = list.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.tv_content);
        assertEquals("你好", bubble.getText().toString());

        // The input is empty now, so sending again adds no message.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(21, messages.size());

        // "more" opens the emoji panel; an emoji goes into the text at the cursor, then is sent.
        View panel = chat.findViewById(R.id.pl_emoji);
        chat.findViewById(R.id.more).performClick();
        host.settle(300);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Putting the cursor at 0 makes the emoji land before the existing text.
        input.setText("好");
        input.setSelection(0);
        ViewPager pager = chat.findViewById(R.id.vp_emoji);
        // The emoji pager has six pages. instantiateItem returns the page Fragment, whose view
        // holds that page's emoji list.
        assertEquals(6, pager.getAdapter().getCount());
        RecyclerView emojis = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.rv_emoji);
        emojis.findViewHolderForAdapterPosition(0).itemView.performClick();
        // An emoji is entered as its drawable resource id in square brackets, and the first emoji
        // here uses ic_launcher.
        String code = "[" + R.mipmap.ic_launcher + "]";
        assertEquals(code + "好", input.getText().toString());
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // It becomes message 21, after the 20 loaded and the one sent earlier.
        assertEquals(code + "好", messages.get(21).getContent());
    }

    @Test
    public void holdingTheVoiceButtonRecordsFromTheMicOnceAllowed() throws Exception {
        ChatActivity chat = host.launch(ChatActivity.class);
        ChatInput input = chat.findViewById(R.id.chat_input);
        // The type button switches to voice mode: the record button shows and the text field is
        // gone.
        chat.findViewById(R.id.type).performClick();
        View record = chat.findViewById(R.id.record);
        TextView tip = chat.findViewById(R.id.tv_record);
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.content).getVisibility());

        // Without the microphone permission nothing records and the permission is asked for.
        touch(record, MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, tip.getVisibility());
        assertTrue(Shadows.shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]
                .equals(Manifest.permission.RECORD_AUDIO));
        // a press cancelled with no recording made ends quietly
        touch(record, MotionEvent.ACTION_CANCEL);
        assertEquals(View.GONE, tip.getVisibility());

        // After the grant, a press shows the tip and starts recording.
        Shadows.shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(record, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("松开发送", tip.getText().toString());
        // The private fields are ChatInput.recorder, a wrapper, and that wrapper's own recorder
        // field, which holds the MediaRecorder.
        Object recorder = field(input, "recorder");
        MediaRecorder mediaRecorder = (MediaRecorder) field(recorder, "recorder");
        ShadowMediaRecorder shadow = Shadows.shadowOf(mediaRecorder);
        assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        // Recording goes to an .amr file, and ChatInput keeps the same path in audioPath.
        assertTrue(shadow.getOutputPath().endsWith(".amr"));
        assertEquals(shadow.getOutputPath(), field(input, "audioPath"));

        // Releasing hides the tip, releases the MediaRecorder and clears the wrapper's reference
        // to it.
        touch(record, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertNull(field(recorder, "recorder"));
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // Position 10,10 keeps the touch inside the view's bounds.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own runtime class, not
        // inherited ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
