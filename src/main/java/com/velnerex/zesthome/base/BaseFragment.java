/*
 * Drives every page through a fixed set of hooks and tracks whether its first show has happened.
 * Two flags, viewReady and firstShown, are shared by onViewCreated, onResume, setUserVisibleHint
 * and onDestroyView. The first show fires from whichever comes last once the view exists: onResume
 * while visible, or setUserVisibleHint(true) while resumed. Because onDestroyView resets both
 * flags, a rebuilt view gets its own first show. The class also answers BaseView's calls for the
 * host activity and for a required login.
 */
package com.velnerex.zesthome.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.EmptyLayout;

/**
 * Fragment base for the app's pages. onCreate reads the arguments; onCreateView inflates
 * getLayoutId and binds the views with ButterKnife; onViewCreated then runs the view, presenter
 * and data hooks in that order; onDestroyView unbinds. onFirstShow runs once per view, the first time the page
 * is both created and visible to the user.
 * The steps: readArguments, initViews, initPresenter, initData.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Set in onAttach and never cleared here, so it keeps the last host even after a detach.
     */
    protected Activity activity;
    /**
     * The host activity, under the name many pages use; an Activity, so it serves both as a
     * Context and where an Activity is needed (snackbars, navigation).
     */
    protected Activity context;
    protected View rootView;
    /**
     * Held from onCreateView until onDestroyView, which unbinds it and nulls it so the bound view
     * fields are let go together with the view.
     */
    protected Unbinder unbinder;

    /**
     * Set by BaseFragment2: the data step then waits for the first show instead of running as
     * soon as the views are set up.
     */
    boolean lazyData = false;
    /**
     * True from the end of onViewCreated's hooks until onDestroyView. While it is false,
     * dispatchFirstShow does nothing, so a visibility change that arrives before the views exist
     * is ignored.
     */
    private boolean viewReady = false;
    /**
     * Limits onFirstShow to one call per view and is cleared in onDestroyView.
     */
    private boolean firstShown = false;

    /**
     * A layout id (Integer) or a ready-made View.
     */
    protected abstract Object getLayoutId();

    protected void readArguments(Bundle arguments) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    protected void initData() {
    }

    /**
     * Runs once, when the page is first visible with its views in place.
     */
    protected void onFirstShow() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages read the bundle without a null check, so a fragment created without arguments
        // gets an empty one.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        readArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object layout = getLayoutId();
        // A ready-made view can still sit in the parent from an earlier onCreateView, and adding a
        // view that already has a parent throws, so it is detached first.
        if (layout instanceof View) {
            rootView = (View) layout;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate((Integer) layout, container, false);
        }
        // Binding happens before onViewCreated, so initViews can already use the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initPresenter();
        // For lazy pages (BaseFragment2) the data step is left to dispatchFirstShow.
        if (!lazyData) {
            initData();
        }
        // Set only after the hooks, so dispatchFirstShow treats the page as ready only once they
        // have run.
        viewReady = true;
        LogUtils.debug(getClass().getSimpleName() + " view created");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Inside a pager, a page can be resumed while it is off screen with its hint false. The
        // later setUserVisibleHint(true) then fires the first show instead. Outside a pager the
        // hint stays true, so this call alone triggers it.
        if (getUserVisibleHint()) {
            dispatchFirstShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the fragment is attached or resumed. The isResumed check
        // leaves those early calls to onResume.
        if (isVisibleToUser && isResumed()) {
            dispatchFirstShow();
        }
    }

    private void dispatchFirstShow() {
        // Example in a pager: the page is resumed off screen and nothing happens. When the user
        // swipes to it, setUserVisibleHint(true) finds viewReady true and firstShown false, so
        // initData (for lazy pages) and onFirstShow run. Later swipes back find firstShown true
        // and do nothing.
        if (viewReady && !firstShown) {
            firstShown = true;
            if (lazyData) {
                // Runs before onFirstShow, so the show hook comes after the data step has been
                // started.
                initData();
            }
            onFirstShow();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing both flags gives a view rebuilt after a back-stack return a fresh first show,
        // and a lazy page loads its data again.
        viewReady = false;
        firstShown = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public Activity getHostActivity() {
        // Falls back to getActivity when onAttach has not set the field.
        return activity != null ? activity : getActivity();
    }

    @Override
    public void onLoginRequired() {
        LogUtils.error("去登录");
        ActivityNavigator.openLogin(getHostActivity(), new ZhEvent(ZhEvent.REFRESH_MY_CENTER));
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onLayoutAction(EmptyLayout.RetryListener retryListener) {
    }
}
