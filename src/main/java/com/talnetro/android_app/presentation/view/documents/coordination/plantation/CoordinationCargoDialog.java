/*
 * Shows one plantation document in an alert dialog and lets the user share it as plain text.
 * newInstance stores the document in the fragment arguments. onCreateDialog inflates the layout,
 * binds the views, fills each row from the document and hides rows whose value is missing, then
 * wires a close button and a share button. The share text is built from the same fields with
 * resource labels, one per line. View references are dropped again in onDestroyView.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.plantation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.domain.model.documents.DPlantDocument;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CoordinationCargoDialog extends DialogFragment {
    /**
     * Each row view wraps the matching TextView declared below; a row is hidden when its value is
     * absent.
     */
    View cargoRow;
    View quantityRow;
    View dateRow;
    View plannedRow;
    View notesRow;
    View referenceRow;
    View commentRow;
    TextView cargoText;
    TextView quantityText;
    TextView dateText;
    TextView plannedDateText;
    TextView notesText;
    TextView referenceText;
    TextView commentText;

    /**
     * Resolved in bindViews; overdueColor tints the planned date when it falls on today.
     */
    int normalColor;
    int overdueColor;

    /**
     * Must run before any field is filled. It needs an attached context, because requireContext
     * throws otherwise.
     */
    private void bindViews(View view) {
        cargoRow = view.findViewById(R.id.L6);
        quantityRow = view.findViewById(R.id.v2);
        dateRow = view.findViewById(R.id.w2);
        plannedRow = view.findViewById(R.id.x5);
        notesRow = view.findViewById(R.id.h);
        referenceRow = view.findViewById(R.id.y2);
        commentRow = view.findViewById(R.id.w5);
        cargoText = view.findViewById(R.id.fk);
        quantityText = view.findViewById(R.id.yj);
        dateText = view.findViewById(R.id.Aj);
        plannedDateText = view.findViewById(R.id.Vj);
        notesText = view.findViewById(R.id.Ji);
        referenceText = view.findViewById(R.id.Nj);
        commentText = view.findViewById(R.id.Tj);

        normalColor = ContextCompat.getColor(requireContext(), R.color.e);
        overdueColor = ContextCompat.getColor(requireContext(), R.color.F);
    }

    /**
     * Skips every line whose value is missing, and skips the date line when it equals the planned
     * date, matching the rows the dialog shows. The lines come in a different order from the
     * dialog, with quantity and name last. For a document with only cargo "roses" and 12 full
     * boxes, the text is the s1 label plus " Roses", then the B5 label plus " 12", each followed
     * by a newline.
     */
    private String buildShareText(DPlantDocument document, DecimalFormat decimalFormat, SimpleDateFormat dateFormat, boolean datesAreEqual) {
        StringBuilder sb = new StringBuilder();
        if (document != null && document.cargo != null && !TextUtils.isEmpty(document.cargo.name)) {
            String cargoString = document.cargo.name.substring(0, 1).toUpperCase() + document.cargo.name.substring(1);
            sb.append(getString(R.string.s1)).append(" ").append(cargoString).append("\n");
        }
        if (document != null && document.date != null && !datesAreEqual) {
            sb.append(getString(R.string.o1)).append(" ").append(dateFormat.format(document.date)).append("\n");
        }
        if (document != null && document.plannedDate != null) {
            sb.append(getString(R.string.r1)).append(" ").append(dateFormat.format(document.plannedDate)).append("\n");
        }
        if (document != null && !TextUtils.isEmpty(document.notes)) {
            sb.append(getString(R.string.c1)).append(" ").append(document.notes).append("\n");
        }
        if (document != null && !TextUtils.isEmpty(document.reference)) {
            sb.append(getString(R.string.p1)).append(" ").append(document.reference).append("\n");
        }
        if (document != null && document.fullBoxes != null) {
            sb.append(getString(R.string.B5)).append(" ").append(decimalFormat.format(document.fullBoxes)).append("\n");
        }
        if (document != null && !TextUtils.isEmpty(document.name)) {
            sb.append(getString(R.string.G5)).append(" ").append(document.name).append("\n");
        }
        return sb.toString();
    }

    private void onCloseClick(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * Builds the text at click time from the values captured in onCreateDialog and hands it to an
     * app that handles ACTION_SEND with text/plain.
     */
    private void onShareClick(DPlantDocument document, DecimalFormat decimalFormat, SimpleDateFormat dateFormat, boolean datesAreEqual, DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", buildShareText(document, decimalFormat, dateFormat, datesAreEqual));
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Stores the document as a Parcelable under "dc_ex", which onCreateDialog reads back. Fragment
     * arguments survive re-creation of the fragment.
     */
    public static CoordinationCargoDialog newInstance(DPlantDocument document) {
        Bundle args = new Bundle();
        args.putParcelable("dc_ex", document);
        CoordinationCargoDialog fragment = new CoordinationCargoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onDestroyView so the fragment keeps no view references after its view is gone;
     * the two colors are left as they are.
     */
    private void clearViews() {
        cargoRow = null;
        quantityRow = null;
        dateRow = null;
        plannedRow = null;
        notesRow = null;
        referenceRow = null;
        commentRow = null;
        cargoText = null;
        quantityText = null;
        dateText = null;
        plannedDateText = null;
        notesText = null;
        referenceText = null;
        commentText = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog created without newInstance has no arguments and fails here. A null document
        // inside the arguments is tolerated and simply hides every row.
        if (getArguments() == null) {
            throw new NullPointerException("Arguments can not be null!");
        }

        View view = getActivity().getLayoutInflater().inflate(R.layout.S, null);
        bindViews(view);

        DPlantDocument document = getArguments().getParcelable("dc_ex");
        // Default DecimalFormat for the quantity, unlike the adapter's three-digit format; the
        // share button captures both formats.
        DecimalFormat decimalFormat = new DecimalFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        String cargoString = null;

        if (document != null && document.cargo != null && !TextUtils.isEmpty(document.cargo.name)) {
            cargoString = document.cargo.name.substring(0, 1).toUpperCase() + document.cargo.name.substring(1);
        }
        if (cargoString != null) {
            cargoText.setText(cargoString);
        } else {
            cargoRow.setVisibility(View.GONE);
        }

        if (document != null && document.fullBoxes != null) {
            quantityText.setText(decimalFormat.format(document.fullBoxes));
        } else {
            quantityRow.setVisibility(View.GONE);
        }

        // The date row is shown only when it differs from the planned date. Date.equals compares
        // exact milliseconds, so two dates a minute apart on the same day both show, possibly with
        // the same text.
        boolean datesAreEqual = document != null
                && document.date != null
                && document.plannedDate != null
                && document.plannedDate.equals(document.date);

        if (document != null && document.date != null && !datesAreEqual) {
            dateText.setText(dateFormat.format(document.date));
        } else {
            dateRow.setVisibility(View.GONE);
        }

        if (document != null && document.plannedDate != null) {
            plannedDateText.setText(dateFormat.format(document.plannedDate));
            // Uses overdueColor when ApiUtils.isToday reports the planned date as today, and
            // normalColor otherwise.
            plannedDateText.setTextColor(ApiUtils.isToday(document.plannedDate) ? overdueColor : normalColor);
        } else {
            plannedRow.setVisibility(View.GONE);
        }

        if (document != null && !TextUtils.isEmpty(document.notes)) {
            notesText.setText(document.notes);
        } else {
            notesRow.setVisibility(View.GONE);
        }

        if (document != null && !TextUtils.isEmpty(document.reference)) {
            referenceText.setText(document.reference);
        } else {
            referenceRow.setVisibility(View.GONE);
        }

        // The comment row shows the document's name, the same value the share text labels with G5.
        if (document != null && !TextUtils.isEmpty(document.name)) {
            commentText.setText(document.name);
        } else {
            commentRow.setVisibility(View.GONE);
        }

        // The share lambda captures the document, both formats and this flag, so the shared text
        // follows the same formats and date rule as the dialog.
        boolean capturedDatesAreEqual = datesAreEqual;
        // AlertDialog buttons dismiss the dialog after their handler runs, so sharing also closes
        // it; the negative button dismisses explicitly through onCloseClick.
        return new AlertDialog.Builder(getActivity(), R.style.a)
                .setView(view)
                .setNegativeButton(R.string.B, (dialog, which) -> CoordinationCargoDialog.this.onCloseClick(dialog, which))
                .setPositiveButton(R.string.n5, (dialog, which) -> CoordinationCargoDialog.this.onShareClick(document, decimalFormat, dateFormat, capturedDatesAreEqual, dialog, which))
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
