/*
 * Base fragment that routes its lifecycle through an MvpDelegate. onCreate restores the cached
 * component id, onStart attaches this fragment as the presenter's view and onStop detaches it.
 * onResume and onSaveInstanceState decide whether onDestroy tears down the presenter and
 * component. Subclasses supply createComponent, and the presenter field must be injected, for
 * example through getComponent, before onStart, because attachView calls the presenter directly.
 * The host activity is kept as tab navigation when it supports that.
 */
package com.talnetro.android_app.presentation.common;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer;

import javax.inject.Inject;

public abstract class MvpBaseFragment<DaggerComponent, Presenter extends MvpPresenter> extends Fragment implements MvpDelegate.MvpDelegateListener<DaggerComponent> {

    @Inject
    protected Presenter presenter;

    private MvpDelegate<DaggerComponent> delegate = new MvpDelegate<>(this);
    /**
     * This is set only when the hosting context implements BottomTabsNavigation, so it may stay
     * null.
     */
    private BottomTabsNavigation bottomTabsNavigation;

    public MvpBaseFragment() {
    }

    public MvpBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Application getApplication() {
        // Needs an attached activity, because getActivity returns null before onAttach or after
        // the fragment is detached.
        return getActivity().getApplication();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BottomTabsNavigation) {
            bottomTabsNavigation = (BottomTabsNavigation) context;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks up the component id saved by onSaveInstanceState; without it, getComponent would build and cache a
        // second component.
        delegate.restoreState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter and removes the component only if no onSaveInstanceState has come since the last
        // onResume.
        delegate.destroy();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Sets the flag that makes the next onDestroy keep the component.
        delegate.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches this fragment as the presenter's view; for content presenters this also replays
        // the stored state into the view callbacks.
        delegate.attachView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching on every stop ends the view link, and content presenters also drop their
        // callbacks here.
        delegate.detachView();
    }

    /**
     * Repeated calls return the same cached object for as long as the stored id still finds it in
     * the cache.
     */
    protected DaggerComponent getComponent() {
        return delegate.getComponent();
    }

    public BottomTabsNavigation getBottomTabsNavigation() {
        return bottomTabsNavigation;
    }

    public LoadingViewContainer createLoadingView(View.OnClickListener onClickListener) {
        // This wraps getView(), so it should be called only after the fragment's view has been
        // created.
        LoadingViewContainer loadingViewContainer = new LoadingViewContainer(getView());
        loadingViewContainer.setActionListener(onClickListener);
        return loadingViewContainer;
    }
}
