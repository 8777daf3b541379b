/*
 * Shows a plantation's general profile: brand, allowed brands and country as read-only fields,
 * url, address and markets as editable fields, and a text listing the checked flower types. The
 * presenter is injected in onCreate. load runs from onStart when a user id is set, or from
 * onUserSelected when the selected user changes. showContent receives the loaded data as a pair,
 * fills the fields once per user guarded by ignoreContent, builds the flower type text and hands
 * the three editable fields' text changes to the presenter. Dialogs under the "dialog" tag replace
 * one another, and a yes in the confirm dialog calls presenter.save.
 */
package com.talnetro.android_app.presentation.view.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.general.TGeneralManager;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType;
import com.talnetro.android_app.data.network.model.profile.TGeneralInfoPlantation;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.di.components.PlantationMainParamsComponent;
import com.talnetro.android_app.di.modules.PlantationMainParamsModule;
import com.talnetro.android_app.presentation.common.MvpBaseFragment;
import com.talnetro.android_app.presentation.presenter.profile.PlantationMainParamsPresenter;
import com.talnetro.android_app.presentation.view.utils.ContactUtils;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer;
import com.talnetro.android_app.presentation.view.utils.UncancelableDialogWithoutButtons;
import com.talnetro.android_app.presentation.view.utils.ViewUtils;
import com.talnetro.android_app.presentation.view.utils.YesNoDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;

import icepick.Icepick;
import icepick.State;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class GeneralPlantationFragment
        extends MvpBaseFragment<PlantationMainParamsComponent, PlantationMainParamsPresenter>
        implements PlantationMainParamsView, UserSelectedListener, YesNoDialog.YesNoDialogListener {

    // once the fields are filled, later loads do not overwrite what the user typed
    @State boolean ignoreContent;
    /**
     * 0 means no user selected yet, and onStart skips loading in that case.
     */
    @State int userId;

    /**
     * Bound in bindViews from onCreateView and set to null by clearViews in onDestroyView, so they
     * refer to views only while the view hierarchy exists.
     */
    NestedScrollView contentScroll;
    EditText brandEdit;
    EditText allowedBrandsEdit;
    EditText urlEdit;
    EditText countryEdit;
    EditText addressEdit;
    EditText marketsEdit;
    TextView flowerTypesText;

    private LoadingViewContainer loadingContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Icepick.restoreInstanceState(this, savedInstanceState);

        getComponent().injectGeneralPlantationFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.M1, container, false);
        // The loading container is created from the same root before the views are bound, and its
        // retry action goes to onRetryClick.
        loadingContainer = new LoadingViewContainer(root);
        loadingContainer.setActionListener(this::onRetryClick);
        bindViews(root);
        setClickListeners(root);

        // Only these three are read-only. urlEdit, addressEdit and marketsEdit stay editable and
        // are the fields whose changes showContent passes on.
        ViewUtils.makeReadOnly(brandEdit);
        ViewUtils.makeReadOnly(allowedBrandsEdit);
        ViewUtils.makeReadOnly(countryEdit);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Icepick.saveInstanceState(this, outState);
    }

    private void bindViews(View view) {
        contentScroll = view.findViewById(R.id.C6);
        brandEdit = view.findViewById(R.id.D1);
        allowedBrandsEdit = view.findViewById(R.id.C1);
        urlEdit = view.findViewById(R.id.g2);
        countryEdit = view.findViewById(R.id.M1);
        addressEdit = view.findViewById(R.id.B1);
        marketsEdit = view.findViewById(R.id.R1);
        flowerTypesText = view.findViewById(R.id.me);
    }

    /**
     * Pairs each editable field with tappable views that focus it; g2 is urlEdit's own id, so
     * tapping the url field also puts its cursor at the end. The flower type text (me) and the
     * views Pm, ne and um start an email, and the two contact handlers do the same thing.
     */
    private void setClickListeners(View view) {
        View.OnClickListener urlListener = this::focusUrlField;
        view.findViewById(R.id.el).setOnClickListener(urlListener);
        view.findViewById(R.id.g2).setOnClickListener(urlListener);
        View.OnClickListener addressListener = this::focusAddressField;
        view.findViewById(R.id.Fi).setOnClickListener(addressListener);
        view.findViewById(R.id.e5).setOnClickListener(addressListener);
        View.OnClickListener marketsListener = this::focusMarketsField;
        view.findViewById(R.id.ak).setOnClickListener(marketsListener);
        view.findViewById(R.id.o5).setOnClickListener(marketsListener);
        View.OnClickListener contactListener = this::callContact;
        view.findViewById(R.id.me).setOnClickListener(contactListener);
        view.findViewById(R.id.Pm).setOnClickListener(contactListener);
        view.findViewById(R.id.ne).setOnClickListener(contactListener);
        View.OnClickListener contactAltListener = this::callContactAlt;
        view.findViewById(R.id.um).setOnClickListener(contactAltListener);
    }

    /**
     * Setting the selection to the text length places the cursor after the last character; the
     * tapped view itself is ignored.
     */
    private void focusUrlField(View v) {
        urlEdit.requestFocus();
        urlEdit.setSelection(urlEdit.getText().length());
    }

    private void focusAddressField(View v) {
        addressEdit.requestFocus();
        addressEdit.setSelection(addressEdit.getText().length());
    }

    private void focusMarketsField(View v) {
        marketsEdit.requestFocus();
        marketsEdit.setSelection(marketsEdit.getText().length());
    }

    private void callContact(View v) {
        // Passes the flower type text's context and the string resource q0 to
        // ContactUtils.sendEmail.
        ContactUtils.sendEmail(flowerTypesText.getContext(), getString(R.string.q0));
    }

    private void callContactAlt(View v) {
        ContactUtils.sendEmail(flowerTypesText.getContext(), getString(R.string.q0));
    }

    @Override
    public void onStart() {
        super.onStart();

        // userId is an int, so 0 stands for no selection. Nothing loads here until onUserSelected
        // sets a real id, and a restored id loads again on every start.
        if (userId != 0) {
            presenter.load(userId);
        }
    }

    private void onRetryClick(View retryActionView) {
        // Retry goes through presenter.showLoading rather than calling load directly.
        presenter.showLoading();
    }

    @Override
    public PlantationMainParamsComponent createComponent() {
        return TalneTroApplication.getAppComponent().createPlantationMainParamsComponent(new PlantationMainParamsModule());
    }

    @Override
    public void onYesClicked() {
        presenter.save();
    }

    @Override
    public void showLoading() {
        // Only showContent makes the scroll visible again.
        contentScroll.setVisibility(View.GONE);
        loadingContainer.showLoadingMessage();
    }

    @Override
    public void showUncancelableDialog() {
        // Uses the same string as title and message. The shared tag lets onDialogCancelled and
        // onDialogConfirmed dismiss it.
        UncancelableDialogWithoutButtons.newTitledMessageInstance(R.string.n7, R.string.n7).show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void onDialogCancelled() {
        // Dismisses first, so the info dialog replaces the one under the same tag rather than
        // stacking.
        ViewUtils.dismissDialog(getChildFragmentManager(), "dialog");

        InfoDialog.newTitledMessageInstance(R.string.n7, R.string.g7).show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void onDialogConfirmed() {
        // Clearing the flag before asking the presenter lets the next showContent overwrite the
        // fields.
        ignoreContent = false;

        ViewUtils.dismissDialog(getChildFragmentManager(), "dialog");
        presenter.showLoading();
    }

    @Override
    public void showError(Throwable e) {
        contentScroll.setVisibility(View.GONE);
        loadingContainer.showDefaultWithAction();
    }

    @Override
    public void showContent(Pair<TGeneralInfoPlantation, List<TGeneralManager>> generalInfo) {
        // The data must carry first and its general part; otherwise the error view shows and no
        // field is touched. The manager list in second is never read in this method.
        if (generalInfo.first == null || generalInfo.first.general == null) {
            showError(new NullPointerException("TGeneralInfoPlantation cannot be null!"));
            return;
        }

        // Example: the first load for a user fills the six fields and sets the flag. A reload from
        // onStart then keeps what the user typed, while onUserSelected with a new user or
        // onDialogConfirmed clears the flag.
        if (ignoreContent == false) {
            brandEdit.setText(generalInfo.first.general.brand);
            countryEdit.setText(generalInfo.first.general.country);
            allowedBrandsEdit.setText(generalInfo.first.general.allowedBrands);
            urlEdit.setText(generalInfo.first.general.url);
            marketsEdit.setText(generalInfo.first.general.markets);
            addressEdit.setText(generalInfo.first.general.address);

            ignoreContent = true;
        }

        // Fallback text for when no flower type is checked.
        String notAvailable = requireContext().getString(R.string.n1);

        // Keeps the order of the type list, not the order of the checked ids. Example: rose (id
        // 1), tulip (2) and lily (3) with checked ids [3, 1] give "Rose\nLily". A single match is
        // returned as is, and no match leaves the Optional empty so notAvailable shows. Unlike the
        // fields, this text is rebuilt on every showContent.
        Optional<String> checkedFlowerTypes = StreamSupport.stream(generalInfo.first.flowerTypes)
                .filter(tFlowerType -> isFlowerTypeChecked(generalInfo, tFlowerType))
                .map(GeneralPlantationFragment::capitalizeName)
                .reduce(GeneralPlantationFragment::joinLines);

        String textToShow = checkedFlowerTypes.isPresent() ? checkedFlowerTypes.get() : notAvailable;

        flowerTypesText.setText(textToShow);

        // Rebound on each showContent, with the streams in the order url, address, markets.
        presenter.bindChangeStreams(
                RxTextView.textChanges(urlEdit).map(CharSequence::toString),
                RxTextView.textChanges(addressEdit).map(CharSequence::toString),
                RxTextView.textChanges(marketsEdit).map(CharSequence::toString)
        );
        loadingContainer.hide();
        contentScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showValidationErrors(List<Integer> errors) {
        // Only code 1 is acted on here, with an info dialog under a null tag that the "dialog"
        // dismissals do not touch.
        if (errors.contains(1)) {
            InfoDialog.newTitledMessageInstance(R.string.L1, R.string.z6).show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void setLoading(boolean value) {

    }

    public void showConfirmDialog() {
        // A yes reaches onYesClicked, which calls presenter.save.
        YesNoDialog.newInstance(R.string.n7, R.string.d7).show(getChildFragmentManager(), "dialog");
    }

    private void clearViews() {
        contentScroll = null;
        brandEdit = null;
        allowedBrandsEdit = null;
        urlEdit = null;
        countryEdit = null;
        addressEdit = null;
        marketsEdit = null;
        flowerTypesText = null;
    }

    private static boolean isFlowerTypeChecked(Pair<TGeneralInfoPlantation, List<TGeneralManager>> generalInfo,
                                               TFlowerType tFlowerType) {
        // Tests whether the type's id is in the checked ids of general; the check in showContent
        // has already made sure first and general are non-null.
        return generalInfo.first.general.flowerTypeCheckedIds.contains(tFlowerType.id);
    }

    private static String capitalizeName(TFlowerType tFlowerType) {
        // Upper-cases only the first character, so "rose" becomes "Rose". The name must not be
        // empty, since substring(0, 1) of an empty string throws.
        return tFlowerType.name.substring(0, 1).toUpperCase() + tFlowerType.name.substring(1);
    }

    private static String joinLines(String s1, String s2) {
        // Reduce step that joins two names with a newline, so three names end up on three lines.
        return s1 + '\n' + s2;
    }

    @Override
    public void onUserSelected(TUser user) {
        // Dereferences presenter without a check, so this must only be called after injection in
        // onCreate.
        if (user.id != userId) {
            // Stored so that onStart reloads this user later. Clearing the flag lets the new
            // user's values replace the previous user's fields, and selecting the current user
            // again does nothing.
            userId = user.id;
            ignoreContent = false;

            presenter.load(user.id);
        }
    }

}
