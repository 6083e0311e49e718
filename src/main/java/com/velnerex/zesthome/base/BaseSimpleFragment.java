package com.velnerex.zesthome.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Plain fragment base for pages that the host fills with data: it inflates getLayoutId, binds the
 * views with ButterKnife, then calls initViews and initPresenter; onDestroyView unbinds.
 */
public abstract class BaseSimpleFragment extends Fragment {
    protected Activity activity;
    /**
     * The host activity, under the name many pages use; an Activity, so it serves both as a
     * Context and where an Activity is needed (snackbars, navigation).
     */
    protected Activity context;
    protected View rootView;
    protected Unbinder unbinder;

    /**
     * A layout id (Integer) or a ready-made View.
     */
    protected abstract Object getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initPresenter();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object layout = getLayoutId();
        if (layout instanceof View) {
            rootView = (View) layout;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate((Integer) layout, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
