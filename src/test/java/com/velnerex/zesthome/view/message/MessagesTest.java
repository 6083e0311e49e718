/*
 * Robolectric tests of the message screens, driven through AppHost against the in-process server
 * whose per-user state is read back through AppHost.server().state(). The index screen sends the
 * consult row to the H5 chat page and, with no session, sends the system row to login. Opening an
 * unread system message marks it read on the server, and once the detail's OK result is handed
 * back to the list, that row's dot goes away. A mark-read that fails ends with RESULT_CANCELED,
 * and a list load that fails leaves the empty view showing. Each test that signs in uses its own
 * user, so the read sets on the server never overlap.
 */
package com.velnerex.zesthome.view.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.entities.response.SysMsgEntity;
import com.velnerex.zesthome.view.h5.activity.H5Activity;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;
import com.velnerex.zesthome.view.message.activity.MessageIndexActivity;
import com.velnerex.zesthome.view.message.system.activity.MessageDetailActivity;
import com.velnerex.zesthome.view.message.system.activity.SystemMessageActivity;
import com.velnerex.zesthome.view.message.system.adapter.SystemMessageAdapter;
import com.velnerex.zesthome.view.usercenter.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final AppHost host = new AppHost();

    @Test
    public void consultOpensTheChatPageAndSystemMessagesAskForLogin() {
        // The returned server is not used here; the call is made only for its effect, before any
        // screen is launched.
        AppHost.server();
        MessageIndexActivity index = host.launch(MessageIndexActivity.class);
        index.findViewById(R.id.rl_lines).performClick();
        // Robolectric records started intents rather than running them, and getNextStartedActivity
        // removes the one it returns, so each click's intent can be read only once.
        Intent chat = Shadows.shadowOf(index).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), chat.getComponent().getClassName());
        // toUri(0) flattens the intent, extras included, so the check finds the page name in
        // whichever extra carries the address.
        assertTrue(chat.toUri(0).contains("chatapp.html"));
        host.settle(100);

        index.findViewById(R.id.rl_sys).performClick();
        // This test never signs in, so the system row goes to the login screen instead of the
        // list.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        host.settle(100);
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndTheListShowsIt() {
        Session.loginNew(host, "13900001501", "123456");
        MessageIndexActivity index = host.launch(MessageIndexActivity.class);
        index.findViewById(R.id.rl_sys).performClick();
        Activity list = host.followNext(5000);
        assertTrue(list instanceof SystemMessageActivity);
        RecyclerView rows = list.findViewById(R.id.rv_msg);
        // runUntil gives false if the condition is still unmet after 8000 ms, so a slow or failed
        // load fails the assertion rather than hanging the test.
        assertTrue(host.runUntil(() -> rows.getAdapter().getItemCount() == 3, 8000));
        host.settle(300);
        // unreadDots counts attached rows only; here all three rows are on screen and all are
        // unread.
        assertEquals(3, unreadDots(rows));
        assertTrue(AppHost.texts(rows).contains("欢迎来到恣在家居"));

        // The entity is captured before the click so that its text and id can be checked on the
        // detail screen and on the server.
        SysMsgEntity first = ((SystemMessageAdapter) rows.getAdapter()).getItem(0);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = host.followNext(5000);
        assertTrue(detail instanceof MessageDetailActivity);
        assertTrue(AppHost.texts(detail.getWindow().getDecorView()).contains(first.getMessage()));
        // The mark-read request is asynchronous, so the test polls the server's readMessages set
        // for this user until the id appears.
        assertTrue(host.runUntil(() -> AppHost.server().state().users.get("13900001501").readMessages.contains(first.getId()), 8000));
        host.settle(300);

        // Results do not pass between activities on their own here: finish records the result on
        // the detail, and receiveResult hands it to the list the way the system would.
        detail.finish();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
        Shadows.shadowOf(list).receiveResult(detail.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(detail).getResultIntent());
        // Handing back the OK result makes the list reload, so the dots drop from 3 to 2.
        assertTrue(host.runUntil(() -> unreadDots(rows) == 2, 8000));
        // The cleared dot must be the one on row 0, the message that was opened.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_state).getVisibility());
    }

    @Test
    public void aFailedMarkReadLeavesTheListAloneAndAFailedLoadShowsTheError() {
        Session.loginNew(host, "13900001502", "123456");
        // The message is built locally with an id that is not among this user's messages on the
        // server, so the mark-read request cannot succeed.
        SysMsgEntity gone = new SysMsgEntity();
        gone.setId("m404");
        gone.setMessage("已删除的消息");
        gone.setCreate_time("2024-03-09 10:00:00");
        Activity detail = host.launch(MessageDetailActivity.class,
                MessageDetailActivity.newIntent(ZestHomeApp.getInstance(), gone));
        assertTrue(AppHost.texts(detail.getWindow().getDecorView()).contains("已删除的消息"));
        // This gives the failing mark-read request time to come back before the screen is closed.
        host.settle(1500);
        detail.finish();
        // Without an OK result the list would have no reason to reload.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(detail).getResultCode());
        assertTrue(AppHost.server().state().users.get("13900001502").readMessages.isEmpty());

        // The list request fails (with the page-view reports sent beside it).
        AppHost.server().failNext(3);
        // With the next three requests failing, the list request fails along with the reports sent
        // beside it.
        SystemMessageActivity failed = host.launch(SystemMessageActivity.class);
        RecyclerView none = failed.findViewById(R.id.rv_msg);
        host.settle(2000);
        // Resets the failure count so that later requests succeed.
        AppHost.server().failNext(0);
        assertEquals(0, none.getAdapter().getItemCount());
        // isShown is true only if the view and all of its ancestors are visible.
        assertTrue(failed.findViewById(R.id.view_empty).isShown());
    }

    /**
     * Counts only the row views currently attached to the RecyclerView, so rows scrolled out of
     * view are not counted.
     */
    private static int unreadDots(RecyclerView rows) {
        int n = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.view_state).getVisibility() == View.VISIBLE) {
                n++;
            }
        }
        return n;
    }
}
