package com.talnetro.android_app.presentation.common;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;

import javax.inject.Inject;

/**
 * Dialog counterpart of MvpBaseFragment; the component and presenter lifecycle is handled by
 * MvpDelegate.
 */
public abstract class MvpBaseDialogFragment<DaggerComponent, Presenter extends MvpPresenter> extends DialogFragment implements MvpDelegate.MvpDelegateListener<DaggerComponent> {

    @Inject
    protected Presenter presenter;

    private MvpDelegate<DaggerComponent> delegate = new MvpDelegate<>(this);

    @Override
    public Application getApplication2() {
        return Q5().getApplication();
    }

    protected DaggerComponent getComponent() {
        return delegate.getComponent();
    }

    @Override
    public void W6(@Nullable Bundle savedInstanceState) {
        super.W6(savedInstanceState);
        L8(STYLE_NO_TITLE, R.style.themeDefault); // setup any style here
        // Reads the component id saved by s7 so that getComponent reuses the cached component.
        delegate.restoreState(savedInstanceState);
    }

    @Override
    public void b7() {
        super.b7();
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
        // Also sets the flag that makes a following b7, with no r7 in between, keep the presenter
        // and component.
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
}
