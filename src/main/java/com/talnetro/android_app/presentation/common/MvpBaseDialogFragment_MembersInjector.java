/*
 * Writes an injected presenter directly into the protected presenter field of an
 * MvpBaseDialogFragment, keeping its generic component and presenter types.
 */
package com.talnetro.android_app.presentation.common;

public final class MvpBaseDialogFragment_MembersInjector<DaggerComponent, Presenter extends MvpPresenter> {
  public static <DaggerComponent, Presenter extends MvpPresenter> void injectPresenter(
      MvpBaseDialogFragment<DaggerComponent, Presenter> instance, Presenter presenter) {
    instance.presenter = presenter;
  }
}
