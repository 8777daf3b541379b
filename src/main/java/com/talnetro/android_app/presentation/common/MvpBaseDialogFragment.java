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
    public Application getApplication() {
        return getActivity().getApplication();
    }

    protected DaggerComponent getComponent() {
        return delegate.getComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.themeDefault); // setup any style here
        // Reads the component id saved by onSaveInstanceState so that getComponent reuses the cached component.
        delegate.restoreState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // Also sets the flag that makes a following onDestroy, with no onResume in between, keep the presenter
        // and component.
        delegate.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.attachView();
    }

    @Override
    public void onStop() {
        super.onStop();
        delegate.detachView();
    }
}
