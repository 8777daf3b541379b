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

/**
 * Base fragment that keeps its Dagger component and presenter across recreation through
 * MvpDelegate.
 */
public abstract class MvpBaseFragment<DaggerComponent, Presenter extends MvpPresenter> extends Fragment implements MvpDelegate.MvpDelegateListener<DaggerComponent> {

    @Inject
    protected Presenter presenter;

    private MvpDelegate<DaggerComponent> delegate = new MvpDelegate<>(this);
    private BottomTabsNavigation bottomTabsNavigation;

    public MvpBaseFragment() {
    }

    public MvpBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Application getApplication2() {
        return Q5().getApplication();
    }

    @Override
    public void T6(@NonNull Context context) {
        super.T6(context);
        // Left null when the context does not implement BottomTabsNavigation, so
        // getBottomTabsNavigation can return null.
        if (context instanceof BottomTabsNavigation) {
            bottomTabsNavigation = (BottomTabsNavigation) context;
        }
    }


    @Override
    public void W6(@Nullable Bundle savedInstanceState) {
        super.W6(savedInstanceState);
        // Picks up the component id saved by s7; without it, getComponent would build and cache a
        // second component.
        delegate.restoreState(savedInstanceState);
    }

    @Override
    public void b7() {
        super.b7();
        // Destroys the presenter and removes the component only if no s7 has come since the last
        // r7.
        delegate.destroy();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void r7() {
        super.r7();
        delegate.resume();
    }

    @Override
    public void s7(Bundle outState) {
        super.s7(outState);
        // Sets the flag that makes the next b7 keep the component.
        delegate.saveState(outState);
    }

    @Override
    public void t7() {
        super.t7();
        delegate.attachView();
    }

    @Override
    public void u7() {
        super.u7();
        delegate.detachView();
    }

    protected DaggerComponent getComponent() {
        return delegate.getComponent();
    }

    public BottomTabsNavigation getBottomTabsNavigation() {
        return bottomTabsNavigation;
    }

    public LoadingViewContainer createLoadingView(View.OnClickListener onClickListener) {
        LoadingViewContainer loadingViewContainer = new LoadingViewContainer(B6());
        loadingViewContainer.setActionListener(onClickListener);
        return loadingViewContainer;
    }
}
