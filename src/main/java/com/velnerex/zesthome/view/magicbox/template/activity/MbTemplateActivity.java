/*
 * Shows a two-column grid of design templates that the user can narrow by room and by style. On
 * start it creates the presenter and asks it to load all templates; showTemplates fills the grid
 * and appends the room and style options that come with them. Each picker selection stores a
 * filter string and calls filterTemplates. The filters are read through getRoomFilter and
 * getStyleFilter, and filtered results arrive through showChooseList. Errors and empty results
 * offer a retry that reloads everything.
 */
package com.velnerex.zesthome.view.magicbox.template.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.MagicboxTemplateEntity;
import com.velnerex.zesthome.entities.response.MbTemplateChooseEntity;
import com.velnerex.zesthome.presenter.magicbox.template.TemplateChoosePresenter;
import com.velnerex.zesthome.presenter.magicbox.template.TemplateChoosePresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.decoration.GridDividerDecoration;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.magicbox.index.select.ConditionPicker;
import com.velnerex.zesthome.view.magicbox.index.select.SelectCallback;
import com.velnerex.zesthome.view.magicbox.template.MbTemplateView;
import com.velnerex.zesthome.view.magicbox.template.adapter.TemplateChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MbTemplateActivity extends BaseActivity implements MbTemplateView {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;


    /**
     * Set in initViews and given whole lists by both showTemplates and showChooseList.
     */
    private TemplateChooseAdapter templateAdapter;
    /**
     * Option lists for the two pickers; each starts with the "全部" entry from initData and grows
     * when showTemplates receives a non-empty result.
     */
    private List<String> rooms;
    private List<String> styles;
    /**
     * Null before any pick, empty string after the user picks "全部", and the picked name otherwise;
     * the getters return these values as they stand.
     */
    private String roomFilter;
    private String styleFilter;
    /**
     * Created in initData and detached in onDestroy; the retry lambdas and the picker callbacks
     * reach it through this field.
     */
    private TemplateChoosePresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, MbTemplateActivity.class);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_mb_template;
    }

    @Override
    protected void initData() {
        viewEmpty.showState(2, null);
        rooms = new ArrayList<>();
        rooms.add("全部");
        styles = new ArrayList<>();
        styles.add("全部");
        // The presenter is built with this view before loadTemplates is called; loadTemplates is
        // also the retry action for the empty and error states.
        presenter = new TemplateChoosePresenterImpl(this);
        presenter.loadTemplates();
    }

    @Override
    protected void initListeners() {
        toolbar.setTitle("选择设计模板");
    }

    @Override
    protected void initViews() {

        viewEmpty.showState(2, null);

        // Two vertical columns with nested scrolling off; the 12 dp divider uses a transparent
        // colour, so it only spaces the cells.
        recycler.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        templateAdapter = new TemplateChooseAdapter(recycler);
        recycler.addItemDecoration(new GridDividerDecoration(DensityUtil.dp2px(context, 12.0F), ContextCompat.getColor(context, R.color.transparent)));
        recycler.setAdapter(templateAdapter);
    }

    @OnClick(R.id.rl_room)
    public void changeRoom() {
        // A new picker is built on every tap. The callback acts only on items that
        // ViewUtils.isEmptyOrNull does not reject, so any other result leaves the label, filter
        // and list unchanged.
        ConditionPicker picker = new ConditionPicker(context);
        picker.setListener(new SelectCallback() {
            @Override
            public void onSelected(String item) {
                LogUtils.error(item);
                if (!ViewUtils.isEmptyOrNull(item)) {
                    // Picking "全部" resets the label to the "房间" placeholder and clears the filter
                    // to "". Picking a room named A sets both the label and roomFilter to A, then
                    // filterTemplates runs.
                    tvRoom.setText(item.equals("全部") ? "房间" : item);
                    roomFilter = item.equals("全部") ? "" : item;
                    presenter.filterTemplates();
                }
            }
        });

        // The current label is passed as the preselected item. It is mapped back to "" while the
        // placeholder shows, mirroring the mapping in onSelected.
        String tvText = tvRoom.getText().toString();
        picker.showRoomPicker(rooms, tvText.equals("房间") ? "" : tvText);
    }

    @OnClick(R.id.rl_style)
    public void changeStyle() {
        ConditionPicker picker = new ConditionPicker(context);
        picker.setListener(new SelectCallback() {
            @Override
            public void onSelected(String item) {
                if (!ViewUtils.isEmptyOrNull(item)) {
                    // Same mapping as the room picker, with "风格" as the placeholder label.
                    tvStyle.setText(item.equals("全部") ? "风格" : item);
                    styleFilter = item.equals("全部") ? "" : item;
                    presenter.filterTemplates();
                }
            }
        });

        String tvText = tvStyle.getText().toString();
        picker.showStylePicker(styles, tvText.equals("风格") ? "" : tvText);
    }

    @Override
    public void showTemplates(MagicboxTemplateEntity data) {
        // An empty template list offers a retry that calls loadTemplates again. Only a non-empty
        // result fills the grid and extends the picker option lists.
        if (ViewUtils.isEmptyList(data.getTemplates())) {
            viewEmpty.showState(1, () -> presenter.loadTemplates());
        } else {
            viewEmpty.setState(0);
            templateAdapter.setData(data.getTemplates());
            // addAll appends to the lists seeded with "全部", so that entry stays first in both
            // pickers.
            rooms.addAll(data.getApplications());
            styles.addAll(data.getStyles());
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Shows the message with a retry that reruns the full load, not the current filter.
        viewEmpty.showStateMessage(3, errorMsg, () -> presenter.loadTemplates());
    }

    @Override
    public void showChooseList(List<MbTemplateChooseEntity> data) {
        if (ViewUtils.isEmptyList(data)) {
            // An empty filtered result also retries through loadTemplates rather than
            // filterTemplates, while the filter fields and labels keep their values.
            viewEmpty.showState(1, () -> presenter.loadTemplates());
        } else {
            viewEmpty.setState(0);
            templateAdapter.setData(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter created in initData, once the base class has handled destruction.
        presenter.detach();
    }

    @Override
    public String getRoomFilter() {
        return roomFilter;
    }

    @Override
    public String getStyleFilter() {
        return styleFilter;
    }
}
