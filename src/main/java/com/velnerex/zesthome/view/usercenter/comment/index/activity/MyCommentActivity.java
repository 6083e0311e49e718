/*
 * Hosts two comment lists as tabs in a ViewPager: the first page lists published comments and the
 * second lists items still waiting for a comment. The start page is taken from the "pos" extra and
 * applied with setCurrentItem. The second tab's title is replaced by a count that its fragment
 * pushes through updateSendNotCount. The title's text color follows whether that tab is selected,
 * and is set both on page changes and on each count update.
 */
package com.velnerex.zesthome.view.usercenter.comment.index.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.comment.index.fragment.MyCommentFragment;
import com.velnerex.zesthome.view.usercenter.comment.index.fragment.MyCommentNoneFragment;

import java.util.ArrayList;

public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tl_comment)
    ViewPagerSlidingTabLayout tlComment;
    @BindView(R.id.vp_comment)
    ViewPager vpComment;

    private int startPosition;

    /**
     * pos chooses the initial page: 0 for published comments and 1 for unpublished items, matching
     * the fragment order built in initViews.
     */
    public static Intent newIntent(Context context, int pos) {
        return new Intent(context, MyCommentActivity.class)
                .putExtra("pos", pos);
    }

    /**
     * The count replaces the second tab's label text. The color rule is then re-run with the
     * current tab, so the title keeps its selected or unselected color.
     */
    public void updateSendNotCount(int count) {
        tlComment.getTitleView(1).setText(count + "");
        updateTabColor(tlComment.getCurrentTab() == 1);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Falls back to the first page when the extra is absent.
        startPosition = intent.getIntExtra("pos", 0);
    }

    @Override
    protected void initData() {
        toolbar.setTitle(R.string.my_center_my_comment);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initViews() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new MyCommentFragment());
        list.add(new MyCommentNoneFragment());
        // A limit of 2 covers both pages, so neither fragment's view is dropped and reloaded when
        // the user switches tabs.
        vpComment.setOffscreenPageLimit(2);
        tlComment.setViewPager(vpComment, new String[]{
                        ResourceUtils.getString(context, R.string.my_comment_mine),
                        ResourceUtils.getString(context, R.string.my_comment_send_not)},
                getFragmentManager(), list);

        // The start page is selected before the listener below is attached, so onPageSelected does
        // not fire for it. The second tab's color is first set by a page change or by a count
        // update.
        vpComment.setCurrentItem(startPosition);

        vpComment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabColor(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Only the second tab's title is recolored: color_5f when selected and color_9a otherwise.
     */
    public void updateTabColor(boolean isSelected) {
        tlComment.getTitleView(1).setTextColor(ResourceUtils.getColor(context, isSelected ? R.color.color_5f : R.color.color_9a));
    }

}
