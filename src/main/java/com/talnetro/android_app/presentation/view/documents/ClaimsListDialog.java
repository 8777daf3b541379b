/*
 * Shows a list of claims in an alert dialog and passes a tapped claim on to the parent fragment.
 * The claims travel through the fragment's argument Bundle, so instances must come from
 * newInstance; onCreateDialog reads them back and hands them to a ClaimsAdapter with this dialog
 * as its listener.
 */
package com.talnetro.android_app.presentation.view.documents;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.domain.model.documents.DClaim;

import java.util.ArrayList;
import java.util.List;

public class ClaimsListDialog extends DialogFragment implements ClaimsAdapter.Listener {
    private static final String ARG_DOCUMENTS = "claims";

    /**
     * Must be implemented by the parent fragment that shows this dialog.
     */
    interface Listener {
        void onClaimSelected(DClaim claim);
    }

    /**
     * Maps count 1, 3, 4 and 5 to the colorGreen, colorOrang, colorRed and colorYellow resources
     * and resolves them for the current context.
     */
    private Integer getClaimColor(DClaim claim) {
        int id;
        switch (claim.count) {
            case 1:
                id = R.color.colorGreen;
                break;
            case 3:
                id = R.color.colorOrang;
                break;
            case 4:
                id = R.color.colorRed;
                break;
            case 5:
                id = R.color.colorYellow;
                break;
            default:
                id = Color.BLACK;
        }
        return ContextCompat.getColor(requireContext(), id);
    }

    public static ClaimsListDialog newInstance(List<DClaim> claims) {
        Bundle args = new Bundle();
        // DClaim must be Parcelable to be stored; the list is copied into a new ArrayList because
        // the Bundle call takes that type.
        args.putParcelableArrayList(ARG_DOCUMENTS, new ArrayList<>(claims));
        ClaimsListDialog fragment = new ClaimsListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.AppTheme_Dialog_Alert_Accent)
                .setPositiveButton(R.string.close, null)
                .setView(R.layout.view_f_list)
                .create();
        // The dialog is shown before findViewById, because the layout given to setView is only
        // inflated once the dialog is created.
        dialog.show();

        Bundle args = getArguments();
        ArrayList<DClaim> claims = args.getParcelableArrayList(ARG_DOCUMENTS);

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Hands the claims and getClaimColor to the adapter, with this dialog receiving its taps.
        recyclerView.setAdapter(new ClaimsAdapter(this, claims, this::getClaimColor));

        return dialog;
    }

    /**
     * The getParentFragment() result must implement Listener, or the cast throws.
     */
    @Override
    public void onClaimSelected(DClaim claim) {
        ((Listener) getParentFragment()).onClaimSelected(claim);
    }
}
