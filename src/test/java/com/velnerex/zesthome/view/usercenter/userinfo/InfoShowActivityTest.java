package com.velnerex.zesthome.view.usercenter.userinfo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.uilibrary.UserInputItem;
import com.velnerex.zesthome.view.usercenter.Session;
import com.velnerex.zesthome.view.usercenter.userinfo.activity.InfoShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import apphost.AppHost;
import cn.finalteam.galleryfinal.GalleryFinal;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoShowActivityTest {
    private final AppHost host = new AppHost();

    /**
     * Registers and logs in the phone first, so the cache store holds the user info that the
     * intent carries.
     */
    private Activity open(String phone) {
        Session.loginNew(host, phone, "abc123");
        return host.launch(InfoShowActivity.class, InfoShowActivity.createIntent(ZestHomeApp.getInstance(),
                ZestHomeApp.getInstance().getCacheStore().getUserInfo()));
    }

    private static UserInputItem item(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Picks a 600x600 photo through the picker stand-in, which the screen compresses and uploads. */
    private void pickAvatar(Activity screen) throws Exception {
        // The photo is written to the app's files directory so that the screen can read it from
        // the path it is given.
        File photo = new File(ZestHomeApp.getInstance().getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryFinal.setPickablePhotos(photo.getAbsolutePath());
        Session.tap(screen.findViewById(R.id.rl_cover));
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; contentEquals also
     * matches styled CharSequences, and the result is null when none matches.
     */
    private static TextView textIn(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void editedProfileAndUploadedAvatarAreSaved() throws Exception {
        String phone = "13900001304";
        Activity screen = open(phone);
        assertEquals(phone, item(screen, R.id.uii_mobile).getContent());
        item(screen, R.id.uii_nickname).setContent("新昵称");
        Session.tap(screen.findViewById(R.id.uii_sex));
        // Picking the man option is expected to show "男" and to be saved as sex "1".
        Session.tapInDialog(R.id.tv_man);
        assertEquals("男", item(screen, R.id.uii_sex).getContent());
        Session.tap(screen.findViewById(R.id.uii_birth));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the date picker unchanged keeps its initial date, which the next line expects
        // to be today.
        Session.tap(textIn(picker.getWindow().getDecorView(), "确定"));
        // Locale.US keeps the formatted date in ASCII digits, matching the field's content.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, item(screen, R.id.uii_birth).getContent());

        pickAvatar(screen);
        ShopState state = AppHost.server().state();
        // The upload finishes in the background, so the test polls the server's uploads for up to
        // 10000 ms.
        assertTrue(host.runUntil(() -> !state.uploads.isEmpty(), 10000));
        host.settle(300);
        Session.tap(screen.findViewById(R.id.rightTv));
        assertTrue(host.runUntil(screen::isFinishing, 8000));
        ShopState.User user = state.users.get(phone);
        // Joining the three fields gives one assertion that shows every value if any differs.
        assertEquals("新昵称|1|" + today, user.alias + "|" + user.sex + "|" + user.birthday);
        assertTrue(user.headImg, user.headImg.contains("/upload/") && user.headImg.contains("me."));
        byte[] sent = state.uploads.values().iterator().next();
        // Bytes are signed, so each is masked with 0xff; FF D8 is the JPEG start marker, so the
        // PNG that was picked was re-encoded before sending.
        assertTrue("compressed to JPEG", (sent[0] & 0xff) == 0xff && (sent[1] & 0xff) == 0xd8);
    }

    @Test
    public void badEmailAndFailedUploadStopTheSave() throws Exception {
        String phone = "13900001305";
        Activity screen = open(phone);
        // The malformed email must be refused with the email message before any save.
        item(screen, R.id.uii_email).setContent("not-an-email");
        Session.tap(screen.findViewById(R.id.rightTv));
        assertTrue(Session.shows(host, screen, "请输入正确邮箱地址"));

        item(screen, R.id.uii_email).setContent("me@example.com");
        // Remembers how many requests came before, so only the requests caused by the avatar pick
        // are searched.
        int before = AppHost.server().requests().size();
        pickAvatar(screen);
        // The tap's page event goes out first; the upload after the compression answers HTTP 500.
        host.runUntil(() -> AppHost.server().requests().subList(before, AppHost.server().requests().size())
                .stream().anyMatch(r -> r.contains("stat/page/event")), 5000);
        // failNext(1) makes the next request, the upload, fail.
        AppHost.server().failNext(1);
        assertTrue(Session.shows(host, screen, "上传失败"));
        Session.tap(screen.findViewById(R.id.rightTv));
        // The save is refused because the avatar did not upload, so the screen stays open and the
        // server's email remains empty.
        assertTrue(Session.shows(host, screen, "头像上传失败"));
        assertFalse(screen.isFinishing());
        assertEquals("", AppHost.server().state().users.get(phone).email);
    }
}
