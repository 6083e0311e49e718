/*
 * Shows a two-column grid of designs below three entry images and a pair of room/style filter
 * bars, with loading, filtering and errors driven through MagicboxIndexPresenter. initData seeds
 * both option lists with only "全部" and requests the first load. showDesigns then fills the grid
 * and rebuilds the option lists from the values the response carries. Picking a filter updates
 * both copies of its label, stores the value that getRoomName or getStyleName returns, and
 * reloads. On scroll, an outer copy of the filter bar and the toolbar title switch according to
 * where the inner bar and the plan title sit relative to the bar height.
 */
package com.velnerex.zesthome.view.magicbox.index.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.navigation.UnityLauncher;
import com.velnerex.zesthome.entities.response.MagicboxDesignEntity;
import com.velnerex.zesthome.presenter.magicbox.index.MagicboxIndexPresenter;
import com.velnerex.zesthome.presenter.magicbox.index.MagicboxIndexPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.decoration.GridDividerDecoration;
import com.velnerex.zesthome.uilibrary.imageview.PhotoPicker;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshListener;
import com.velnerex.zesthome.uilibrary.scrollview.CustomScrollview;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.magicbox.index.MbIndexView;
import com.velnerex.zesthome.view.magicbox.index.adapter.MagicboxDesignAdapter;
import com.velnerex.zesthome.view.magicbox.index.select.ConditionPicker;
import com.velnerex.zesthome.view.magicbox.index.select.SelectCallback;

import java.util.ArrayList;
import java.util.List;

public class MbIndexActivity extends BaseActivity implements MbIndexView {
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
    @BindView(R.id.sv_index)
    CustomScrollview svIndex;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    @BindView(R.id.iv_design_1)
    ImageView ivDesign1;
    @BindView(R.id.iv_design_2)
    ImageView ivDesign2;
    @BindView(R.id.iv_design_3)
    ImageView ivDesign3;
    @BindView(R.id.tv_room_outer)
    TextView tvRoomOuter;
    @BindView(R.id.rl_room_outer)
    RelativeLayout rlRoomOuter;
    @BindView(R.id.tv_style_outer)
    TextView tvStyleOuter;
    @BindView(R.id.rl_style_outer)
    RelativeLayout rlStyleOuter;
    @BindView(R.id.ll_outer)
    LinearLayout llOuter;
    @BindView(R.id.ll_inner)
    LinearLayout llInner;
    @BindView(R.id.tv_plan_title)
    TextView tvPlanTitle;

    /**
     * Created in initListeners; showDesigns replaces its items.
     */
    private MagicboxDesignAdapter adapter;
    /**
     * Created in initData and detached in onDestroy; the filter, refresh and empty-view retry
     * callbacks all call it, so they depend on initData having run.
     */
    private MagicboxIndexPresenter presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MbIndexActivity.class);
    }


    /**
     * Nothing is read from the intent; newIntent puts no extras on it.
     */
    @Override
    protected void handleIntent(Intent intent) {
    }

    /**
     * Makes llOuter act as a pinned copy of the inner filter bar: getLocationOnScreen writes the
     * view's screen x and y into location, and once llInner's top y is above the bar height the
     * outer copy is shown. For example, with a bar height of 150 px and llInner at y = 120, 120 <
     * 150 so llOuter becomes visible; at y = 200 it returns to INVISIBLE, which hides it but keeps
     * its space in the layout.
     */
    private void updateOuterBarVisibility() {
        int[] location = new int[2];
        llInner.getLocationOnScreen(location);
        int topY = ResourceUtils.getDimensionPixelSize(activity, R.dimen.bar_height);
        if (location[1] < topY) {
            llOuter.setVisibility(View.VISIBLE);
        } else {
            llOuter.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same screen-position test as updateOuterBarVisibility, applied to tvPlanTitle: while the
     * plan title is above the bar height the toolbar shows "案例精选", otherwise the same "恣在设计" title
     * that initViews sets.
     */
    private void updateToolbarTitle() {
        int[] location = new int[2];
        tvPlanTitle.getLocationOnScreen(location);
        int topY = ResourceUtils.getDimensionPixelSize(activity, R.dimen.bar_height);
        if (location[1] < topY) {
            toolbar.setTitle("案例精选");
        } else {
            toolbar.setTitle("恣在设计");
        }
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("恣在设计");
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_mb_index;
    }

    /**
     * Each of the three entry images starts a different flow; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.iv_design_1, R.id.iv_design_2, R.id.iv_design_3})
    public void designClick(View view) {
        switch (view.getId()) {
            case R.id.iv_design_1:
                UnityLauncher.launchThirdSceneAdd(activity);
                break;
            case R.id.iv_design_2:
                // On failure the picker's message is shown as a toast; on success only the first
                // picked photo's path is passed on, so an empty result list starts nothing.
                PhotoPicker.pickPhoto(new PhotoPicker.PhotoPickListener() {
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                        Toast.makeText(getHostActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList.size() > 0) {
                            UnityLauncher.launchFirstSceneAdd(activity, resultList.get(0).getPhotoPath());
                        }

                    }
                });
                break;
            case R.id.iv_design_3:
                ActivityNavigator.openMbTemplate(activity);
                break;
        }
    }

    /**
     * Only stops the refresh indicator; the grid itself is filled by showDesigns.
     */
    @Override
    public void finishRefresh(MagicboxDesignEntity data) {
        refresh.finishRefresh();
    }

    /**
     * Room filter returned by getRoomName: null until the first selection, "" after "全部" is
     * picked, otherwise the picked text.
     */
    private String roomName;

    /**
     * Style filter with the same rules as roomName, returned by getStyleName.
     */
    private String styleName;

    @Override
    public String getRoomName() {
        return roomName;
    }

    @Override
    public String getStyleName() {
        return styleName;
    }

    /**
     * Both the inner and outer room bars open this picker, so both labels are updated together to
     * stay in step.
     */
    @OnClick({R.id.rl_room, R.id.rl_room_outer})
    public void changeRoom() {
        final ConditionPicker picker = new ConditionPicker(activity);
        picker.setListener(new SelectCallback() {
            @Override
            public void onSelected(String text) {
                LogUtils.error(text);
                // An empty or null selection changes nothing and triggers no reload.
                if (!ViewUtils.isEmptyOrNull(text)) {
                    // "全部" puts the "房间" placeholder back on the label and clears the filter, so
                    // picking "全部" shows "房间" and getRoomName returns "".
                    tvRoom.setText(text.equals("全部") ? "房间" : text);
                    tvRoomOuter.setText(text.equals("全部") ? "房间" : text);
                    roomName = text.equals("全部") ? "" : text;
                    presenter.loadDesigns();
                }
            }
        });
        // The label is the only record of the current choice here, so the placeholder "房间" is
        // turned back into "" before being passed to the picker as the preselected value.
        String currentRoom = tvRoom.getText().toString();
        picker.showRoomPicker(roomOptions, currentRoom.equals("房间") ? "" : currentRoom);
    }

    /**
     * Mirrors changeRoom for the style filter, with "风格" as the placeholder label.
     */
    @OnClick({R.id.rl_style, R.id.rl_style_outer})
    public void changeStyle() {
        final ConditionPicker picker = new ConditionPicker(activity);
        picker.setListener(new SelectCallback() {
            @Override
            public void onSelected(String text) {
                if (!ViewUtils.isEmptyOrNull(text)) {
                    tvStyle.setText(text.equals("全部") ? "风格" : text);
                    tvStyleOuter.setText(text.equals("全部") ? "风格" : text);
                    styleName = text.equals("全部") ? "" : text;
                    presenter.loadDesigns();
                }
            }
        });
        String currentStyle = tvStyle.getText().toString();
        picker.showStylePicker(styleOptions, currentStyle.equals("风格") ? "" : currentStyle);
    }

    /**
     * Picker entries; fillOptions keeps "全部" first in each list, followed by the latest values
     * from showDesigns.
     */
    private List<String> roomOptions = new ArrayList<>();
    private List<String> styleOptions = new ArrayList<>();

    /**
     * Each option list gets a "全部" entry before any data arrives, then the presenter is created
     * and the first load is requested.
     */
    @Override
    protected void initData() {
        fillOptions(roomOptions, null);
        fillOptions(styleOptions, null);

        presenter = new MagicboxIndexPresenterImpl(this);
        presenter.loadDesigns();
    }

    @Override
    protected void initListeners() {
        viewEmpty.setState(2, null);

        // Pull-to-refresh and load-more are both switched off here; if a refresh does fire, the
        // listener asks the presenter for more designs.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreDesigns();
            }
        });

        // Two vertical columns; nested scrolling is turned off so the grid moves with svIndex
        // instead of scrolling by itself.
        recycler.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        adapter = new MagicboxDesignAdapter(recycler);
        // Cell gaps of 12 dp, converted to pixels and drawn in a transparent colour, so they show
        // as plain spacing.
        recycler.addItemDecoration(new GridDividerDecoration(DensityUtil.dip2px(activity, 12),
                ContextCompat.getColor(activity, R.color.transparent)));
        recycler.setAdapter(adapter);

        // Both position checks rerun on every scroll change, since they read live screen positions
        // rather than the scroll offsets passed in.
        svIndex.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateOuterBarVisibility();
                updateToolbarTitle();

            }
        });
    }

    @Override
    public void showDesigns(MagicboxDesignEntity entity) {
        // An empty design list shows the empty view with a retry that reloads; the option lists
        // then keep their previous contents.
        if (ViewUtils.isEmptyList(entity.getDesignPhotoList())) {
            viewEmpty.setState(1, () -> presenter.loadDesigns());
        } else {
            // With data, the empty view is set to state 0, the grid items are replaced, and both
            // filter lists are rebuilt from the response's application and style values.
            viewEmpty.setState(0);
            adapter.replaceData(entity.getDesignPhotoList());
            fillOptions(roomOptions, entity.getApplication());
            fillOptions(styleOptions, entity.getStyle());
        }
    }

    @Override
    public void showEmptyError(String exception) {
        // The error message goes into the empty view, along with a retry that reruns loadDesigns.
        viewEmpty.setState(3, exception, () -> presenter.loadDesigns());
    }

    @Override
    public void showRefreshError(String exception) {
        // Stops the refresh indicator before showing the message in a snackbar.
        refresh.finishRefresh();
        SnackbarUtils.showSuccess(activity, exception);
    }

    /**
     * Rebuilds options in place: clears it, adds "全部", then appends values when present, so
     * repeated calls do not pile up entries from earlier calls. For example, values ["a", "b"]
     * gives ["全部", "a", "b"], and an empty list gives just ["全部"].
     */
    public void fillOptions(List<String> options, List<String> values) {
        options.clear();
        options.add("全部");
        if (!ViewUtils.isEmptyList(values)) {
            options.addAll(values);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
