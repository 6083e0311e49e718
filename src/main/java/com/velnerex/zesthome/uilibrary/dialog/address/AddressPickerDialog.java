/*
 * Shows a full-width dialog pinned to the bottom of the screen, where the user picks a province,
 * then a city, then a district from a tree of AddressEntity children. show stores the listener and
 * the province list, then builds a ConfigDialog with this object as its listener, so onBind later
 * wires the three tabs and the RecyclerView. Tab selection and row clicks share tabIndex and the
 * province, city and district fields. Selecting a tab swaps the list to that level, and clicking a
 * row records the choice and moves to the next tab. The result reaches OnAddressSelectedListener
 * from a district click or from the select button.
 */
package com.velnerex.zesthome.uilibrary.dialog.address;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.uilibrary.ResourceIds.LayoutIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.ViewIds;
import com.velnerex.zesthome.uilibrary.ViewHolder;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.uilibrary.dialog.ConfigDialog;
import com.velnerex.zesthome.uilibrary.dialog.DialogListener;

import java.util.List;

public class AddressPickerDialog extends DialogListener implements TabLayout.OnTabSelectedListener
{
    private RecyclerView areaList;
    private TabLayout tabLayout;

    private ConfigDialog dialog;

    /**
     * Current choices, top level first; choosing a higher level clears the lower ones so a new
     * province never keeps an old city or district.
     */
    private AddressEntity province = null;
    private AddressEntity city = null;
    private AddressEntity district = null;

    private OnAddressSelectedListener listener;

    private List<AddressEntity> provinces;

    private AreaAdapter adapter;

    /**
     * Position of the selected tab, 0 to 2; row clicks read it to decide which level a clicked
     * item fills.
     */
    private int tabIndex = 0;

    private Activity activity;

    public AddressPickerDialog(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Runs when the dialog layout is bound, after show has set provinces, so the list can open on
     * the province level.
     */
    @Override
    public void onBind(ConfigDialog dialog, ViewHolder holder)
    {
        this.tabLayout = (TabLayout) holder.findView(ViewIds.tl_title);

        tabLayout.addTab(tabLayout.newTab().setText("省份"));
        tabLayout.addTab(tabLayout.newTab().setText("城市"));
        tabLayout.addTab(tabLayout.newTab().setText("区域"));

        // Registered after the three tabs exist; the first list load is done directly below.
        this.tabLayout.addOnTabSelectedListener(this);

        this.areaList = (RecyclerView) holder.findView(ViewIds.rv_area);

        this.areaList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        adapter = new AreaAdapter(areaList);

        areaList.setAdapter(adapter);

        adapter.setData(provinces);

        // The select button accepts an address without a district: it closes and reports only when
        // both province and city are set, passing district as it stands, possibly null.
        holder.setChildClickListener(ViewIds.tv_select, v ->
        {
            if (province != null && city != null)
            {
                dialog.dismiss();
                listener.onAddressSelected(province, city, district);
            }
        });
    }

    /**
     * Must run before onBind can work, since it supplies the province list and the listener that
     * onBind and the clicks rely on.
     */
    public void show(OnAddressSelectedListener listener, List<AddressEntity> provinces)
    {
        this.listener = listener;

        this.provinces = provinces;

        ConfigDialog.Builder builder = new ConfigDialog.Builder(activity);

        // No header, no bottom bar, no close button and square corners, spanning the full width at
        // the bottom of the screen.
        builder.setHeaderVisibility(View.GONE)
                .setBottomVisibility(View.GONE)
                .setShowClose(false)
                .setLayoutRes(LayoutIds.dialog_address)
                .setListener(this)
                .setCornerRadius(0)
                .setWidthPercent(100)
                .setGravity(Gravity.BOTTOM);

        dialog = builder.build();

        dialog.show();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        tabIndex = tab.getPosition();

        // Levels 1 and 2 reload only when their parent is chosen; otherwise the list keeps
        // whatever it showed before.
        switch (tabIndex)
        {
            case 0:
                adapter.setData(provinces);
                break;

            case 1:
                if (province != null)
                    adapter.setData(province.getChildren());

                break;

            case 2:
                if (city != null)
                    adapter.setData(city.getChildren());
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {

    }

    /**
     * Lists the items of the current level and turns a row click into a choice for the level given
     * by tabIndex.
     */
    private class AreaAdapter extends BaseRecyclerAdapter<AddressEntity>
    {
        public AreaAdapter(RecyclerView container)
        {
            super(container, LayoutIds.area_item);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, int position, AddressEntity itemData)
        {
            holder.setTextValue(ViewIds.tv_area, itemData.getRegion_name());

            // The listener captures this row's itemData, so a click always records the entity
            // bound at this position.
            holder.setRootClickListener(v ->
            {
                switch (tabIndex)
                {
                    case 0:
                        province = itemData;
                        // The tab title changes to the chosen name, showing the choice in place of
                        // the level label.
                        tabLayout.getTabAt(tabIndex).setText(itemData.getRegion_name());
                        city = null;
                        district = null;
                        // Selecting the next tab calls onTabSelected, which loads the chosen
                        // province's children.
                        tabLayout.getTabAt(tabIndex + 1).select();
                        break;

                    case 1:
                        if (province == null)
                        {
                            SnackbarUtils.showSnackbar(activity, SnackbarUtils.TYPE_ERROR, "请选择省份");
                            return;
                        }

                        // A new city clears any district chosen under the previous city.
                        district = null;
                        city = itemData;
                        tabLayout.getTabAt(tabIndex).setText(itemData.getRegion_name());
                        tabLayout.getTabAt(tabIndex + 1).select();
                        break;

                    // The deepest level: choosing a district completes the address, so the dialog
                    // closes and the listener is called at once.
                    case 2:
                        if (city == null)
                        {
                            SnackbarUtils.showSnackbar(activity, SnackbarUtils.TYPE_ERROR, "请选择城市");
                            return;
                        }

                        district = itemData;
                        tabLayout.getTabAt(tabIndex).setText(itemData.getRegion_name());

                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                        listener.onAddressSelected(province, city, district);
                        break;
                }
            });
        }
    }

    /**
     * district may be null when the select button confirms before a district is picked.
     */
    public interface OnAddressSelectedListener
    {
        void onAddressSelected(AddressEntity province, AddressEntity city, AddressEntity district);
    }
}
