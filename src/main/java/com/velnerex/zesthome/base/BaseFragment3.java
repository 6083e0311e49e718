/*
 * Abstract base for platform fragments that keeps one root view across view recreations. onCreate
 * stores the host activity and passes the arguments to handleArguments. On the first onCreateView,
 * the root is built from getLayout, then initView and initData run. On later calls, the cached
 * root is detached from its old parent and initView runs again, but initData does not.
 * onViewCreated calls initListeners each time.
 */
package com.velnerex.zesthome.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.uilibrary.EmptyLayout;

public abstract class BaseFragment3 extends Fragment implements BaseView {
    protected Activity activity;
    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here; getHostActivity and onDestroy use this value.
        activity = getActivity();
        handleArguments(getArguments());
        LogUtils.error(this.getClass().getName());
    }

    public void onPageResume(){

    }
    public void onPagePause(){

    }

    @Override
    public void onPause() {
        super.onPause();
        onPagePause();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    public void onRetry() {

    }
    @Override
    public void onLayoutAction(EmptyLayout.RetryListener retryListener) {

    }

    protected void handleArguments(Bundle argument) {

    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(View view);

    protected abstract void initListeners();

    protected abstract Object getLayout();

    protected void onLazyLoad() {

    }

    protected void onRefresh() {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onLoginRequired() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.error(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.error("");
        if (rootView == null) {
            Object layout = getLayout();
            if (layout instanceof View) {
                rootView = (View) layout;
            } else {
                // getLayout is called a second time here, so it must return the same kind of value
                // on each call.
                int layoutResource = (int) getLayout();
                // Inflating with a null parent means the XML root's layout parameters are not
                // applied.
                rootView = LayoutInflater.from(activity).inflate(layoutResource, null);
            }
            initView(rootView);
            initData(savedInstanceState);

        } else {
            // Reused roots get initView again but skip initData, so data set up on the first pass
            // stays in place.
            initView(rootView);
            // A view cannot have two parents, so the old container must release it before the
            // fragment returns it.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        LogUtils.error(this.getClass().getName());
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Clears the image memory cache before the framework destroys the fragment.
        ImageLoader.withContext((Context) activity).clearMemory();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs for every created view, including reused roots, so listeners are set again each
        // time.
        initListeners();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }


}
