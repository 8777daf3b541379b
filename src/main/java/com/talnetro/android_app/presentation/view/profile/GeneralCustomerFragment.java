/*
 * Shows a customer's general profile and hands edits of its two editable fields, recovery email
 * and recovery phone, to the presenter. onCreate restores the saved userId and ignoreContent and
 * injects the presenter, onCreateView binds the views, and onStart asks the presenter to load the
 * current userId. The presenter answers through the view callbacks: showLoading and showError swap
 * the content for the loading container, and showContent(info) fills the fields once per user and
 * passes text changes on. Dialogs shown under the tag "dialog" replace one another, and a yes in
 * the confirm dialog calls presenter.saveChanges.
 */
package com.talnetro.android_app.presentation.view.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TGeneralInfoCustomer;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.di.components.CustomerMainParamsComponent;
import com.talnetro.android_app.di.modules.CustomerMainParamsModule;
import com.talnetro.android_app.presentation.common.MvpBaseFragment;
import com.talnetro.android_app.presentation.presenter.profile.CustomerMainParamsPresenter;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer;
import com.talnetro.android_app.presentation.view.utils.UncancelableDialogWithoutButtons;
import com.talnetro.android_app.presentation.view.utils.ViewUtils;
import com.talnetro.android_app.presentation.view.utils.YesNoDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;

import icepick.Icepick;
import icepick.State;

import java.util.List;

import java8.util.Objects;

public class GeneralCustomerFragment extends MvpBaseFragment<CustomerMainParamsComponent, CustomerMainParamsPresenter>
        implements CustomerMainParamsView, UserSelectedListener, YesNoDialog.YesNoDialogListener {

    // once the fields are filled, later loads do not overwrite what the user typed
    @State boolean ignoreContent;
    /**
     * Boxed, so it stays null until a user is selected. onStart passes it to the presenter unchanged,
     * null included.
     */
    @State Integer userId;

    /**
     * Set in bindViews from onCreateView and set back to null by clearViews, which runs from
     * onDestroy.
     */
    View contentLayout;
    EditText addressEdit;
    EditText recoveryEmailEdit;
    EditText recoveryPhoneEdit;
    EditText organizationEdit;
    EditText detailedAddressEdit;
    EditText urlEdit;
    TextView emailLabel;
    ImageView emailIcon;
    TextView phoneLabel;
    ImageView phoneIcon;

    private LoadingViewContainer loadingContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restoring first means that after recreation onStart loads the same user, and showContent
        // leaves the fields alone if they had already been filled.
        Icepick.restoreInstanceState(this, savedInstanceState);

        // Injection supplies presenter; until it runs presenter is null, which onUserSelected
        // checks for.
        getComponent().injectGeneralCustomerFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.L1, container, false);
        bindViews(root);
        setClickListeners();
        // The loading container is built on the same root, and its retry action goes to
        // onRetryClick.
        loadingContainer = new LoadingViewContainer(root);
        loadingContainer.setActionListener(this::onRetryClick);

        // Only the recovery email and phone stay editable, and they are the only two fields whose
        // text changes showContent hands to the presenter.
        ViewUtils.makeReadOnly(addressEdit);
        ViewUtils.makeReadOnly(organizationEdit);
        ViewUtils.makeReadOnly(detailedAddressEdit);
        ViewUtils.makeReadOnly(urlEdit);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Icepick.saveInstanceState(this, outState);
    }

    private void bindViews(View view) {
        contentLayout = view.findViewById(R.id.x0);
        addressEdit = view.findViewById(R.id.B1);
        recoveryEmailEdit = view.findViewById(R.id.W1);
        recoveryPhoneEdit = view.findViewById(R.id.X1);
        organizationEdit = view.findViewById(R.id.U1);
        detailedAddressEdit = view.findViewById(R.id.O1);
        urlEdit = view.findViewById(R.id.g2);
        emailLabel = view.findViewById(R.id.uk);
        emailIcon = view.findViewById(R.id.t5);
        phoneLabel = view.findViewById(R.id.vk);
        phoneIcon = view.findViewById(R.id.u5);
    }

    // tapping a label or its icon moves the cursor to the end of the matching field
    private void setClickListeners() {
        View.OnClickListener listener = this::focusAndSelectField;
        emailLabel.setOnClickListener(listener);
        emailIcon.setOnClickListener(listener);
        phoneLabel.setOnClickListener(listener);
        phoneIcon.setOnClickListener(listener);
    }

    /**
     * Maps the tapped view's id to a field: the email label or icon (uk, t5) picks
     * recoveryEmailEdit, and the phone label or icon (vk, u5) picks recoveryPhoneEdit. Any other
     * id leaves editText null and nothing happens. Setting the selection to the text length, for
     * example 9 for a nine-character entry, puts the cursor after the last character.
     */
    private void focusAndSelectField(View view) {
        EditText editText = null;

        if (view.getId() == R.id.uk || view.getId() == R.id.t5) {
            editText = recoveryEmailEdit;
        }

        if (view.getId() == R.id.vk || view.getId() == R.id.u5) {
            editText = recoveryPhoneEdit;
        }

        if (editText != null) {
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads on every onStart, even for the same user. The ignoreContent flag is what keeps
        // unsaved edits from being overwritten.
        presenter.load(userId);
    }

    private void onRetryClick(View retryActionView) {
        // Retry does not call load itself; it goes through presenter.showLoading, the same call
        // hideProgress makes.
        presenter.showLoading();
    }


    @Override
    public CustomerMainParamsComponent createComponent() {
        return TalneTroApplication.getAppComponent().createCustomerMainParamsComponent(new CustomerMainParamsModule());
    }

    @Override
    public void onYesClicked() {
        presenter.saveChanges();
    }

    @Override
    public void showLoading() {
        // Content is hidden while the loading message shows; only showContent(info) makes it
        // visible again.
        contentLayout.setVisibility(View.GONE);
        loadingContainer.showLoadingMessage();
    }

    @Override
    public void showEmpty() {
        // Uses the same string for title and message and registers the dialog under the shared
        // tag, so showContent() or hideProgress can dismiss it.
        UncancelableDialogWithoutButtons.newTitledMessageInstance(R.string.n7, R.string.n7).show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void showContent() {
        // Dismisses whatever sits under the "dialog" tag first, so the info dialog takes its place
        // instead of stacking on top.
        ViewUtils.dismissDialog(getChildFragmentManager(), "dialog");

        InfoDialog.newTitledMessageInstance(R.string.n7, R.string.g7).show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void hideProgress() {
        ViewUtils.dismissDialog(getChildFragmentManager(), "dialog");

        // Clearing the flag lets the next showContent(info) overwrite the fields with the values
        // it receives.
        ignoreContent = false;
        presenter.showLoading();
    }

    @Override
    public void showError(Throwable e) {
        loadingContainer.showDefaultWithAction();
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent(TGeneralInfoCustomer generalInfo) {
        // Example: the first load for a user fills all six fields and sets the flag. A reload from
        // the next onStart then skips this block and leaves whatever the user typed. Selecting
        // another user or hideProgress clears the flag again.
        if (ignoreContent == false) {
            urlEdit.setText(generalInfo.general.url);
            addressEdit.setText(generalInfo.general.address);
            detailedAddressEdit.setText(generalInfo.general.detailedAddress);
            recoveryEmailEdit.setText(generalInfo.general.recoveryEmail);
            recoveryPhoneEdit.setText(generalInfo.general.recoveryPhone);
            organizationEdit.setText(generalInfo.general.organization);

            ignoreContent = true;
        }

        // Runs on every showContent, not only the first. Each field's text is passed as a String
        // stream, email first and phone second.
        presenter.observeChanges(RxTextView.textChanges(recoveryEmailEdit).map(CharSequence::toString),
                RxTextView.textChanges(recoveryPhoneEdit).map(CharSequence::toString));
        loadingContainer.hide();
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAllowedIds(List<Integer> ids) {
        // Each code is checked on its own, so a list such as [3, 2] marks both fields. Code 1
        // opens an info dialog with a null tag, so the "dialog" dismissals elsewhere do not close
        // it.
        if (ids.contains(3)) {
            recoveryEmailEdit.setError(getString(R.string.Z6));
        }

        if (ids.contains(2)) {
            recoveryPhoneEdit.setError(getString(R.string.a7));
        }

        if (ids.contains(1)) {
            InfoDialog.newTitledMessageInstance(R.string.L1, R.string.z6).show(getChildFragmentManager(), null);
        }
    }

    void showConfirmDialog() {
        // Answered through onYesClicked, which calls presenter.saveChanges.
        YesNoDialog.newInstance(R.string.n7, R.string.d7).show(getChildFragmentManager(), "dialog");
    }

    private void clearViews() {
        contentLayout = null;
        addressEdit = null;
        recoveryEmailEdit = null;
        recoveryPhoneEdit = null;
        organizationEdit = null;
        detailedAddressEdit = null;
        urlEdit = null;

        emailLabel = null;
        emailIcon = null;

        phoneLabel = null;
        phoneIcon = null;
    }

    @Override
    public void onUserSelected(TUser user) {
        // Objects.equals accepts the null userId of the first selection. Null against, say, 12
        // differs, so 12 is stored, the flag is cleared and that user loads. Selecting the same
        // user again does nothing.
        if (Objects.equals(user.id, userId) == false) {
            userId = user.id;
            ignoreContent = false;

            // A selection can arrive before injection in onCreate, when there is no presenter yet. onStart
            // then loads the stored userId.
            if (presenter != null) {
                presenter.load(userId);
            }
        }
    }

    @Override
    public void setEditable(boolean value) {

    }

}
