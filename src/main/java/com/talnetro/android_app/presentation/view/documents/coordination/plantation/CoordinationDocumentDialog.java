/*
 * Shows one DPlantDocumentGroup in a dialog as labelled rows and lets the user copy or share the
 * same data as plain text. newInstance stores the group in the fragment arguments. onCreateDialog
 * reads it back, binds the layout's views into fields, fills each row or hides it when its value
 * is empty, and wires the buttons. Copy and share both build their text through buildDocumentText,
 * which checks each field with the same condition onCreateDialog uses. View fields are set in
 * onCreateDialog and cleared in onDestroyView, so they hold views only between those two calls.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.plantation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.domain.model.documents.DPlantDocumentGroup;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;
import com.talnetro.android_app.presentation.view.utils.StringUtilsKt;

/**
 * Create instances only through newInstance: onCreateDialog throws when the arguments bundle is
 * missing, and the group is read only from it.
 */
public class CoordinationDocumentDialog extends DialogFragment {

    //region Constants

    private static final String DOCSUMDIALOG_DOCGROUP_KEY = "dc_gr";

    //endregion
    //region Interfaces

    public interface Listener {
        /**
         * Called after the text is copied. Whatever getParentFragment() returns must implement this interface,
         * because copyDocumentText casts to it without checking.
         */
        void onDocumentCopied();
    }

    //endregion

    //region Fields

    View nameRowView;
    /**
     * These row containers are set to View.GONE when their value is empty; each pairs with a text
     * field below that is filled in the same block of onCreateDialog.
     */
    View codeRowView;
    View countryRowView;
    View cityRowView;
    View addressRowView;
    View phoneRowView;
    View emailRowView;
    View faxRowView;
    View contactRowView;
    View mobileRowView;
    /**
     * Tapping this shows the entry-code info dialog, and it is also the view set to GONE when
     * numberCoc is empty.
     */
    View firstInfoButton;
    /**
     * Tapping this shows the group-number info dialog, and it is also the view set to GONE when
     * numberEori is empty.
     */
    View secondInfoButton;
    /**
     * Set to GONE when numberOthers is empty.
     */
    View lastRowView;

    TextView nameText;
    TextView codeText;
    TextView countryText;
    TextView cityText;
    TextView addressText;
    TextView phoneText;
    TextView emailText;
    TextView faxText;
    TextView contactText;
    TextView mobileText;
    /**
     * These show numberCoc, numberEori and numberOthers; only extraThreeText is paired with a row
     * view that gets hidden.
     */
    TextView extraOneText;
    TextView extraTwoText;
    TextView extraThreeText;

    /**
     * Close only dismisses, while copy and share also build the document text from the group
     * captured in onCreateDialog.
     */
    TextView closeButton;
    TextView copyButton;
    TextView shareButton;

    //endregion
    //region Actions

    private void showFirstInfo(View clickedView) {
        // Showing through getChildFragmentManager() nests the info dialog under this fragment; the
        // null tag means it cannot be looked up by tag later.
        final DialogFragment newFragment = InfoDialog.newMessageOnlyInstance(R.string.dialog_coordination_entry_code);
        newFragment.show(getChildFragmentManager(), null);
    }

    private void showSecondInfo(View clickedView) {
        final DialogFragment newFragment = InfoDialog.newMessageOnlyInstance(R.string.dialog_mdocument_group_number);
        newFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Copies the same text that share sends, then notifies the parent fragment and closes.
     */
    private void copyDocumentText(DPlantDocumentGroup group, View clickedView) {
        // The text goes to the clipboard even when getParentFragment() is null. Only the Listener call and dismiss()
        // depend on that check.
        final String infoForCopy = buildDocumentText(group);
        StringUtilsKt.copyToClipboard(infoForCopy, getActivity());
        // A non-null getParentFragment() that does not implement Listener makes the cast below throw
        // ClassCastException.
        if (getParentFragment() != null) {
            ((Listener) getParentFragment()).onDocumentCopied();
            // Because dismiss() sits inside the check, the dialog stays open after copying when
            // there is no parent fragment.
            dismiss();
        }
    }

    private void closeDialog(View clickedView) {
        dismiss();
    }

    /**
     * Hands the document text to another app through a plain ACTION_SEND intent of type
     * text/plain, with no chooser wrapper.
     */
    private void shareDocumentText(DPlantDocumentGroup group, View clickedView) {
        final Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildDocumentText(group));
        shareIntent.setType("text/plain");
        // If no installed app handles this intent, startActivity throws ActivityNotFoundException
        // before dismiss() runs.
        startActivity(shareIntent);
        // Closes the dialog right after launching the target app.
        dismiss();
    }


    //endregion
    //region Lifecycle

    public static CoordinationDocumentDialog newInstance(DPlantDocumentGroup group) {
        final Bundle args = new Bundle();
        // The group goes into the arguments bundle as a Parcelable, so the framework restores it
        // when it re-creates the fragment; it is never kept in a field.
        args.putParcelable(DOCSUMDIALOG_DOCGROUP_KEY, group);
        // The framework calls the no-argument constructor on re-creation, which is why the data
        // travels through arguments and not through constructor parameters.
        final CoordinationDocumentDialog fragment = new CoordinationDocumentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are present only when the dialog was built by newInstance. Failing here keeps
        // the later getArguments() read from dereferencing null.
        if (getArguments() == null) {
            throw new NullPointerException("Arguments can not be null!");
        }
        // Inflating with a null parent ignores the root's layout_ attributes; the AlertDialog
        // supplies the container through setView below.
        final View inflatedView = getActivity().getLayoutInflater().inflate(R.layout.dialog_coordination_document, null);
        // bindViews must run before any row or text field is touched in the blocks below.
        bindViews(inflatedView);
        // A missing key gives null here. Each block below checks group != null first, so a null
        // group hides every row, and copy and share then work on an empty string.
        final DPlantDocumentGroup group = getArguments().getParcelable(DOCSUMDIALOG_DOCGROUP_KEY);

        // Each block shows one value or hides its row. TextUtils.isEmpty treats null and an empty
        // string alike, so either one hides the row.
        if (group != null && !TextUtils.isEmpty(group.name)) {
            nameText.setText(group.name);
        } else {
            nameRowView.setVisibility(View.GONE);
        }

        if (group != null && !TextUtils.isEmpty(group.companyName)) {
            codeText.setText(group.companyName);
        } else {
            codeRowView.setVisibility(View.GONE);
        }

        // A null city or a null country hides only this row and leaves the city row to its own
        // check. Example: a city named Quito with a null country hides the country row and shows
        // Quito in the city row.
        if (group != null && group.city != null && group.city.country != null && !TextUtils.isEmpty(group.city.country.name)) {
            countryText.setText(group.city.country.name);
        } else {
            countryRowView.setVisibility(View.GONE);
        }

        if (group != null && group.city != null && !TextUtils.isEmpty(group.city.name)) {
            cityText.setText(group.city.name);
        } else {
            cityRowView.setVisibility(View.GONE);
        }

        if (group != null && !TextUtils.isEmpty(group.address)) {
            addressText.setText(group.address);
        } else {
            addressRowView.setVisibility(View.GONE);
        }

        // From here the rows are filled in this order: contactPerson in the phone row,
        // contactPhone in the email row, contactEmail in the fax row, numberTax in the contact row
        // and numberRegistration in the mobile row. To move a field, change the text view and the
        // row view of its block together.
        if (group != null && !TextUtils.isEmpty(group.contactPerson)) {
            phoneText.setText(group.contactPerson);
        } else {
            phoneRowView.setVisibility(View.GONE);
        }

        if (group != null && !TextUtils.isEmpty(group.contactPhone)) {
            emailText.setText(group.contactPhone);
        } else {
            emailRowView.setVisibility(View.GONE);
        }

        if (group != null && !TextUtils.isEmpty(group.contactEmail)) {
            faxText.setText(group.contactEmail);
        } else {
            faxRowView.setVisibility(View.GONE);
        }

        if (group != null && !TextUtils.isEmpty(group.numberTax)) {
            contactText.setText(group.numberTax);
        } else {
            contactRowView.setVisibility(View.GONE);
        }

        if (group != null && !TextUtils.isEmpty(group.numberRegistration)) {
            mobileText.setText(group.numberRegistration);
        } else {
            mobileRowView.setVisibility(View.GONE);
        }

        // An empty numberCoc or numberEori hides only the matching info button; extraOneText and
        // extraTwoText keep whatever text the layout gave them.
        if (group != null && !TextUtils.isEmpty(group.numberCoc)) {
            extraOneText.setText(group.numberCoc);
        } else {
            firstInfoButton.setVisibility(View.GONE);
        }

        if (group != null && !TextUtils.isEmpty(group.numberEori)) {
            extraTwoText.setText(group.numberEori);
        } else {
            secondInfoButton.setVisibility(View.GONE);
        }

        if (group != null && !TextUtils.isEmpty(group.numberOthers)) {
            extraThreeText.setText(group.numberOthers);
        } else {
            lastRowView.setVisibility(View.GONE);
        }

        // wire up the info rows and the dialog buttons
        firstInfoButton.setOnClickListener(clickedView -> showFirstInfo(clickedView));
        secondInfoButton.setOnClickListener(clickedView -> showSecondInfo(clickedView));
        // The copy and share lambdas capture the local group, so they use the object read here and
        // do not read the arguments again. Listeners are also set on views hidden above.
        copyButton.setOnClickListener(clickedView -> copyDocumentText(group, clickedView));
        closeButton.setOnClickListener(clickedView -> closeDialog(clickedView));
        shareButton.setOnClickListener(clickedView -> shareDocumentText(group, clickedView));

        // The dialog wraps the inflated view with the themeDefault style; the buttons inside the
        // layout, not AlertDialog buttons, close it.
        return new AlertDialog.Builder(getActivity(), R.style.themeDefault).setView(inflatedView).create();
    }

    /**
     * After super.onDestroyView() every bound view is released. bindViews must run again before any view
     * field is used.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing runs after super.onDestroyView() so the fragment drops its references to the
        // old view hierarchy.
        clearViews();
    }

    //endregion
    //region Helper methods

    private void bindViews(View inflatedView) {
        // Looks up every view by id in the inflated layout. An id missing from
        // dialog_coordination_document gives null here and then fails with NullPointerException at
        // its first use.
        nameRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_name);
        codeRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_code);
        countryRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_country);
        cityRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_city);
        addressRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_address);
        phoneRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_phone);
        emailRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_email);
        faxRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_fax);
        contactRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_contact);
        mobileRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_mobile);
        firstInfoButton = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_extraOne_info);
        secondInfoButton = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_extraTwo_info);
        lastRowView = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_extraThree);
        nameText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_name_text);
        codeText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_code_text);
        countryText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_country_text);
        cityText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_city_text);
        addressText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_address_text);
        phoneText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_phone_text);
        emailText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_email_text);
        faxText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_fax_text);
        contactText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_contact_text);
        mobileText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_mobile_text);
        extraOneText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_extraOne_text);
        extraTwoText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_extraTwo_text);
        extraThreeText = inflatedView.findViewById(R.id.documentDialogLayout_groupRow_extraThree_text);
        closeButton = inflatedView.findViewById(R.id.documentDialogLayout_close_button);
        copyButton = inflatedView.findViewById(R.id.documentDialogLayout_copy_button);
        shareButton = inflatedView.findViewById(R.id.documentDialogLayout_share_button);
    }

    /**
     * Resets every field that bindViews sets, so the two methods must stay in step when a view is
     * added or removed.
     */
    private void clearViews() {
        nameRowView = null;
        codeRowView = null;
        countryRowView = null;
        cityRowView = null;
        addressRowView = null;
        phoneRowView = null;
        emailRowView = null;
        faxRowView = null;
        contactRowView = null;
        mobileRowView = null;
        firstInfoButton = null;
        secondInfoButton = null;
        lastRowView = null;
        nameText = null;
        codeText = null;
        countryText = null;
        cityText = null;
        addressText = null;
        phoneText = null;
        emailText = null;
        faxText = null;
        contactText = null;
        mobileText = null;
        extraOneText = null;
        extraTwoText = null;
        extraThreeText = null;
        closeButton = null;
        copyButton = null;
        shareButton = null;
    }

    /**
     * getString needs the fragment attached to a context; this method is called only from the copy
     * and share handlers while the dialog is showing.
     */
    private String buildDocumentText(DPlantDocumentGroup group) {
        // Adds one line per non-empty field: a label from getString with a resource id, then a space, the
        // value and a newline. Example: with only name "Rose Farm" and city "Quito" set, the
        // result is the name label, " Rose Farm", a newline, the city label, " Quito" and a
        // newline. The output always ends with a newline unless it is empty. A null group, or one
        // with no values, gives "".
        final StringBuilder builder = new StringBuilder();

        // add name
        if (group != null && !TextUtils.isEmpty(group.name)) {
            builder.append(getString(R.string.dialog_coordination_entry_name));
            builder.append(" ");
            builder.append(group.name);
            builder.append("\n");
        }
        // add code
        if (group != null && !TextUtils.isEmpty(group.companyName)) {
            builder.append(getString(R.string.dialog_coordination_entry_code_field));
            builder.append(" ");
            builder.append(group.companyName);
            builder.append("\n");
        }
        // add country
        if (group != null && group.city != null && group.city.country != null && !TextUtils.isEmpty(group.city.country.name)) {
            // The country line needs both city and city.country to be non-null, so a null city
            // writes neither a country line nor a city line.
            builder.append(getString(R.string.dialog_coordination_entry_country));
            builder.append(" ");
            builder.append(group.city.country.name);
            builder.append("\n");
        }
        // add city
        if (group != null && group.city != null && !TextUtils.isEmpty(group.city.name)) {
            builder.append(getString(R.string.dialog_coordination_entry_city));
            builder.append(" ");
            builder.append(group.city.name);
            builder.append("\n");
        }
        // add address
        if (group != null && !TextUtils.isEmpty(group.address)) {
            builder.append(getString(R.string.dialog_coordination_entry_address));
            builder.append(" ");
            builder.append(group.address);
            builder.append("\n");
        }
        // add contact person
        if (group != null && !TextUtils.isEmpty(group.contactPerson)) {
            builder.append(getString(R.string.dialog_coordination_entry_representative));
            builder.append(" ");
            builder.append(group.contactPerson);
            builder.append("\n");
        }
        // add contact phone
        if (group != null && !TextUtils.isEmpty(group.contactPhone)) {
            builder.append(getString(R.string.dialog_coordination_entry_phone));
            builder.append(" ");
            builder.append(group.contactPhone);
            builder.append("\n");
        }
        // add contact email
        if (group != null && !TextUtils.isEmpty(group.contactEmail)) {
            builder.append(getString(R.string.dialog_coordination_entry_email));
            builder.append(" ");
            builder.append(group.contactEmail);
            builder.append("\n");
        }
        // add number tax
        if (group != null && !TextUtils.isEmpty(group.numberTax)) {
            builder.append(getString(R.string.dialog_coordination_entry_tax));
            builder.append(" ");
            builder.append(group.numberTax);
            builder.append("\n");
        }
        // add number registration
        if (group != null && !TextUtils.isEmpty(group.numberRegistration)) {
            builder.append(getString(R.string.dialog_coordination_entry_reg));
            builder.append(" ");
            builder.append(group.numberRegistration);
            builder.append("\n");
        }
        // add number coc
        if (group != null && !TextUtils.isEmpty(group.numberCoc)) {
            builder.append(getString(R.string.dialog_coordination_entry_coc));
            builder.append(" ");
            builder.append(group.numberCoc);
            builder.append("\n");
        }
        // add number eori
        if (group != null && !TextUtils.isEmpty(group.numberEori)) {
            builder.append(getString(R.string.dialog_coordination_entry_eori));
            builder.append(" ");
            builder.append(group.numberEori);
            builder.append("\n");
        }
        // add number others
        if (group != null && !TextUtils.isEmpty(group.numberOthers)) {
            builder.append(getString(R.string.dialog_coordination_entry_others));
            builder.append(" ");
            builder.append(group.numberOthers);
            builder.append("\n");
        }

        // The text is returned without trimming, so the final newline stays in the copied and
        // shared text.
        return builder.toString();
    }

    //endregion

}
