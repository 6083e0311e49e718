/*
 * Tests the shipping address list and its editor: adding, editing, setting a default and deleting,
 * plus the editor's refusal of missing fields. State is checked both in the list adapter and in
 * the server's stored JSON records for the user. add goes through the editor that the list's add
 * button opens, fills every field, picks an area in three dialog levels, saves, and then launches
 * a new list activity, which the caller keeps using. Because of that, the main test reassigns list
 * after each add.
 */
package com.velnerex.zesthome.view.usercenter.shippingaddress;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.UserInputItem;
import com.velnerex.zesthome.entities.ShippingAddressEntity;
import com.velnerex.zesthome.view.usercenter.Session;
import com.velnerex.zesthome.view.usercenter.shippingaddress.index.adapter.AddressAdapter;
import com.velnerex.zesthome.view.usercenter.shippingaddress.index.activity.MyAddressActivity;
import com.velnerex.zesthome.view.usercenter.shippingaddress.update.activity.AddressUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {
    /**
     * The user for the main test; stored() reads this user's records from the server.
     */
    private static final String PHONE = "13900001302";
    private final AppHost host = new AppHost();

    /**
     * Returns the server's raw address records for PHONE in stored order, as JSON objects.
     */
    private List<JsonObject> stored() {
        return AppHost.server().state().users.get(PHONE).addresses;
    }

    /**
     * Opens the editor from the list: rightTv is the list's add button, and any other id is
     * clicked inside the first child view of the list, which is the first row on screen. Asserts
     * the started activity is the editor, using its string as the failure message.
     */
    private Activity openEditor(Activity list, int viewId) {
        if (viewId == R.id.rightTv) {
            list.findViewById(viewId).performClick();
        } else {
            ((RecyclerView) list.findViewById(R.id.rv_address)).getChildAt(0).findViewById(viewId).performClick();
        }
        Activity editor = host.followNext(5000);
        assertTrue(String.valueOf(editor), editor instanceof AddressUpdateActivity);
        return editor;
    }

    /** Adds an address through the editor the list's "add" opens, then shows the list again. */
    private Activity add(Activity list, String street) {
        Activity editor = openEditor(list, R.id.rightTv);
        ((UserInputItem) editor.findViewById(R.id.uii_name)).setContent("李四");
        ((UserInputItem) editor.findViewById(R.id.uii_mobile)).setContent("13911112222");
        Session.tap(editor.findViewById(R.id.uii_area));
        // The area picker has three levels; each level needs a settle for its rows to load, and
        // then its first row is tapped in the latest dialog.
        for (int level = 0; level < 3; level++) {
            host.settle(500);
            Dialog picker = ShadowDialog.getLatestDialog();
            Session.tap(((RecyclerView) picker.findViewById(R.id.rv_area)).getChildAt(0));
        }
        assertEquals("北京市  北京市  朝阳区", ((UserInputItem) editor.findViewById(R.id.uii_area)).getContent());
        ((UserInputItem) editor.findViewById(R.id.uii_address)).setContent(street);
        Session.tap(editor.findViewById(R.id.rightTv));
        assertTrue(host.runUntil(editor::isFinishing, 8000));
        // A new list is launched after the editor finishes and polled until the street appears,
        // because the old list is not relied on to reload.
        Activity shown = host.launch(MyAddressActivity.class);
        assertTrue(host.runUntil(() -> listed(shown).contains(street), 8000));
        return shown;
    }

    /** The streets the list screen holds, in its order. */
    private static List<String> listed(Activity list) {
        // Reads the adapter's data rather than the row views, so rows that are off screen are
        // still counted.
        List<String> streets = new java.util.ArrayList<>();
        AddressAdapter adapter = (AddressAdapter) ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter();
        for (ShippingAddressEntity a : adapter.getData()) {
            streets.add(a.getAddress());
        }
        return streets;
    }

    @Test
    public void addEditSetDefaultAndDeleteShowInTheList() {
        Session.loginNew(host, PHONE, "abc123");
        Activity list = add(host.launch(MyAddressActivity.class), "光华路1号");
        // iv_edit in the first row opens the editor with that address loaded.
        Activity editor = openEditor(list, R.id.iv_edit);
        ((UserInputItem) editor.findViewById(R.id.uii_address)).setContent("光华路2号");
        Session.tap(editor.findViewById(R.id.rightTv));
        assertTrue(host.runUntil(editor::isFinishing, 8000));
        // The edited record on the server must still carry the district code that the area pick
        // produced.
        assertEquals("110105", stored().get(0).get("districtcode").getAsString());
        list = add(host.launch(MyAddressActivity.class), "光华路3号");
        assertEquals("[光华路2号, 光华路3号]", listed(list).toString());

        RecyclerView rows = list.findViewById(R.id.rv_address);
        // Adapter index of the second address, "光华路3号".
        int second = 1;
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so the row is
        // scrolled into view and laid out first.
        rows.scrollToPosition(second);
        host.settle(200);
        Session.tap(rows.findViewHolderForAdapterPosition(second).itemView.findViewById(R.id.cb_default));
        assertTrue(Session.shows(host, list, list.getString(R.string.my_address_default_succeed)));
        // The server's default must move to the second address.
        assertEquals("光华路3号", defaultStreet());

        // Scrolled again, since the list may have been redrawn after the default changed.
        rows.scrollToPosition(second);
        host.settle(200);
        Session.tap(rows.findViewHolderForAdapterPosition(second).itemView.findViewById(R.id.iv_delete));
        Session.tapInDialog(R.id.dialog_recept_finish);
        // The lambda needs an effectively final variable, and list is reassigned above.
        Activity shown = list;
        assertTrue(host.runUntil(() -> listed(shown).toString().equals("[光华路2号]"), 8000));
        assertEquals(1, stored().size());
    }

    /**
     * Returns the street of the first stored record whose is_default is "1", or null when none is
     * marked.
     */
    private String defaultStreet() {
        for (JsonObject a : stored()) {
            if ("1".equals(a.get("is_default").getAsString())) {
                return a.get("address").getAsString();
            }
        }
        return null;
    }

    @Test
    public void emptyRequiredFieldsAreRefused() {
        Session.loginNew(host, "13900001303", "abc123");
        // With null the editor starts with no address, so saving it would be an add.
        Activity editor = host.launch(AddressUpdateActivity.class, AddressUpdateActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), null));
        Session.tap(editor.findViewById(R.id.rightTv));
        // With every field empty, the name is reported first.
        assertTrue(Session.shows(host, editor, editor.getString(R.string.address_add_name)));
        ((UserInputItem) editor.findViewById(R.id.uii_name)).setContent("李四");
        ((UserInputItem) editor.findViewById(R.id.uii_mobile)).setContent("13911112222");
        Session.tap(editor.findViewById(R.id.rightTv));
        // With name and mobile filled, the missing area is reported next.
        assertTrue(Session.shows(host, editor, editor.getString(R.string.address_add_area)));
        // Neither refused save may reach the server.
        assertEquals(0, AppHost.server().state().users.get("13900001303").addresses.size());
    }
}
