/*
 * Shows a dialog that copies one embargo to, or removes it from, a set of users the user picks
 * from a checkable list. The embargo and a save-or-remove flag come in as fragment arguments.
 * Pressing copy snapshots the adapter's selection into selectedUsers and asks the presenter to
 * apply or remove the embargo. The presenter then answers through the view callbacks: a plain
 * error, a list of affected orders, or likes that clash. Clashes open conflict dialogs as child
 * fragments, and success notifies the parent fragment and closes.
 */
package com.talnetro.android_app.presentation.view.preferences;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.di.components.EmbargoCopyComponent;
import com.talnetro.android_app.di.modules.EmbargoCopyModule;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle;
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.CopyPreferenceError;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.LikeWithUser;
import com.talnetro.android_app.presentation.presenter.preferences.EmbargoCopyPresenter;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoView;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoWithLikeDialog;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer;
import com.talnetro.android_app.presentation.view.utils.ViewUtils;

import icepick.Icepick;
import icepick.State;

import java.util.HashSet;
import java.util.List;

/**
 * Acts as the presenter's view, the row listener for PreferencesCopyAdapter, and the callback
 * target for both conflict dialogs, so presenter results and conflict choices all arrive back in
 * this one fragment.
 */
public class EmbargoCopyDialog extends MvpBaseDialogFragment<EmbargoCopyComponent, EmbargoCopyPresenter> implements ConflictEmbargoView<List<TUser>, Embargo, Void>, PreferencesCopyAdapter.OnCheckBoxClickListener, ConflictEmbargoOrLikeWithOrderDialog.Listener, ConflictEmbargoWithLikeDialog.Callback {
    private TextView headerTextView;
    private CheckBox selectAllCheckBox;
    private RecyclerView recyclerView;
    private ViewGroup contentContainer;
    private LoadingViewContainer loadingContainer;
    private PreferencesCopyAdapter adapter;

    /**
     * Stays null until the first copy press. Icepick saves it, so the later presenter and conflict
     * callbacks can still pass the same users after the fragment is recreated.
     */
    @State HashSet<TUser> selectedUsers;

    /**
     * Both fields are read from the arguments in onCreate, which runs before onCreateView uses
     * embargo to build the header.
     */
    private Embargo embargo;
    private boolean isSaveEmbargo;

    /**
     * Packs the arguments under the keys that onCreate reads back. The userId is stored, but this
     * class never reads it.
     */
    public static EmbargoCopyDialog newInstance(int userId, Embargo preference, boolean isSaveEmbargo) {
        Bundle args = new Bundle();
        args.putInt("user_id", userId);
        args.putSerializable("object", preference);
        // The isSaveEmbargo flag is stored as "is_save_emb" and later chooses applyEmbargoToUserIds
        // over removeEmbargoForUsers; keys must match those read in onCreate.
        args.putBoolean("is_save_emb", isSaveEmbargo);

        EmbargoCopyDialog fragment = new EmbargoCopyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_embargo_copy, container, false);

        bindViews(view);

        // Puts the flower type abbreviation before the sort name, followed by ". ". For example,
        // an abr of "R" gives "R. ". The prefix is empty when the type or its abbreviation is
        // missing.
        String flowerType = "";
        if(embargo.flowerType != null && embargo.flowerType.abr != null){
            flowerType = embargo.flowerType.abr + ". ";
        }

        // A missing object or name is shown as "???" rather than failing.
        String flowerSort = embargo.flowerSort != null && embargo.flowerSort.name != null?embargo.flowerSort.name:"???";
        String plantation = embargo.plantation != null && embargo.plantation.name != null?embargo.plantation.name:"???";

        String headerText ="";

        // The header text depends on the embargo type. A sort embargo shows the type prefix and
        // sort name, and any other type shows the plantation name. The name is wrapped in a font
        // tag so Html.fromHtml colours it between the start and end strings.
        if (embargo.embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT))
            headerText = getString(R.string.embargo_copy_sort_title_start) + "<font color=#2F80ED>" + " " + flowerType + flowerSort + " " + "</font>" +  getString(R.string.embargo_copy_sort_title_end);
        else
            headerText = getString(R.string.embargo_copy_plantation_title_start) + "<font color=#2F80ED>" + " " + plantation + " " + "</font>" +  getString(R.string.embargo_copy_plantation_title_end);

        headerTextView.setText(Html.fromHtml(headerText));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);

        bindSelectAllListener();

        // The container's action button goes to onRetryClicked, which closes the dialog rather
        // than reloading.
        loadingContainer = new LoadingViewContainer(view);
        loadingContainer.setActionListener(this::onRetryClicked);

        return view;
    }

    /**
     * Called from onDestroyView so the fragment does not keep the destroyed view hierarchy. The
     * adapter and loadingContainer are not cleared here.
     */
    private void clearViews() {
        headerTextView = null;
        selectAllCheckBox = null;
        recyclerView = null;
        contentContainer = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores selectedUsers when the fragment is recreated. On a first launch
        // savedInstanceState is null and the field stays null.
        Icepick.restoreInstanceState(this, savedInstanceState);

        getComponent().injectEmbargoCopyDialog(this);

        embargo = (Embargo) getArguments().getSerializable("object");
        isSaveEmbargo = getArguments().getBoolean("is_save_emb");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Icepick.saveInstanceState(this,outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Sets the width to fill the screen here because the dialog window exists by onStart.
            // The layout defaults would otherwise keep the dialog narrow.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature has to be requested before the dialog's content is set, which is why
        // it is done here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    private void onRetryClicked(View view) {
        dismiss();
    }

    /**
     * Selects or clears every row. It does nothing until showContent has created the adapter.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        if (adapter != null) {
            if (isChecked) {
                adapter.selectAll();
            } else {
                adapter.clearSelection();
            }
        }
    }

    private void onConfirmClicked(View view) {
        startCopy();
    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * Takes a copy of the adapter's current selection, so later changes to the checkboxes do not
     * change the users sent to the presenter.
     */
    private void startCopy(){
        // getting all selected users
        selectedUsers = new HashSet<>(adapter.getSelected());

        // An empty selection becomes error code 1, which errorMessageId maps to the "no users
        // selected" message. No presenter call is made.
        if(selectedUsers.isEmpty()){
            showError(
                    new CopyPreferenceError(1)
            );
        }else{
            //show dialog with message
            LoadingDialog.newInstanceWithMessageAndAnim(R.string.copying,false).show(getChildFragmentManager(),"tag_dialog");

            if(!isSaveEmbargo){
                presenter.removeEmbargoForUsers(selectedUsers,embargo);
            } else {
                presenter.applyEmbargoToUserIds(selectedUsers,embargo);
            }
        }
    }

    private void onCancelClicked(View view) {
        closeDialog();
    }

    private void bindViews(View view) {
        headerTextView = view.findViewById(R.id.header_text);
        selectAllCheckBox = view.findViewById(R.id.select_all_checkbox);
        recyclerView = view.findViewById(R.id.users_list);
        contentContainer = view.findViewById(R.id.content_container);

        //confirm button
        view.findViewById(R.id.copy_button).setOnClickListener(this::onConfirmClicked);
        //cancel button
        view.findViewById(R.id.cancel_button).setOnClickListener(this::onCancelClicked);
    }

    private void bindSelectAllListener() {
        selectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllChanged);
    }

    /**
     * A null error gives the generic copy error. Code 1 gives the no-users message, code 2 gives
     * the copy error, and any other code gives the plain error string.
     */
    private int errorMessageId(CopyPreferenceError error) {
        if (error == null) {
            return R.string.copy_preference_error;
        }
        switch (error.errorCode) {
            case 1:
                return R.string.copy_preference_no_users_selected;
            case 2:
                return R.string.copy_preference_error;
            default:
                return R.string.error;
        }
    }

    /**
     * The InfoDialog from showError also uses "tag_dialog", so this closes whichever fragment
     * currently holds that tag.
     */
    private void dismissLoadingDialog(){
        final DialogFragment dialogFragment = (DialogFragment) getChildFragmentManager().findFragmentByTag("tag_dialog");

        //dismiss loading dialog
        if(dialogFragment != null)
            dialogFragment.dismiss();
    }

    @Override
    public EmbargoCopyComponent createComponent() {
        // Builds this dialog's subcomponent from the application component with a new module each
        // time.
        return TalneTroApplication.getAppComponent().createEmbargoCopyComponent(new EmbargoCopyModule());
    }

    //****************** View Implementation ***************//

    @Override
    public void onCheckBoxClick() {
        // Removes the listener before flipping the select-all box, so the change does not call
        // onSelectAllChanged and select or clear every row. The listener is put back afterwards.
        selectAllCheckBox.setOnCheckedChangeListener(null);
        selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked());
        bindSelectAllListener();
    }

    @Override
    public void showContent(List<TUser> users) {
        // Creates the adapter with this fragment as the row checkbox listener, then shows the list
        // in place of the loading view.
        adapter = new PreferencesCopyAdapter(
                users,
                this
        );

        recyclerView.setAdapter(adapter);

        contentContainer.setVisibility(View.VISIBLE);
        loadingContainer.hide();
    }

    public void showError(CopyPreferenceError error) {
        // Closes any loading dialog first, then shows the mapped message under the same tag.
        dismissLoadingDialog();

        //show error
        InfoDialog.newTitledMessageInstance(R.string.error, errorMessageId(error)).show(getChildFragmentManager(),"tag_dialog");
    }

    @Override
    public void showLoading() {
        // INVISIBLE hides the content but keeps its space, so the dialog does not change size
        // while loading.
        contentContainer.setVisibility(View.INVISIBLE);
        loadingContainer.showLoadingMessage();
    }

    @Override
    public void showTarget(Embargo embargo) {
        // Casting null to CopyPreferenceError picks the message overload, which errorMessageId
        // turns into the generic copy error.
        showError((CopyPreferenceError) null);
    }

    @Override
    public void showAffectedRows(Pair<Embargo, DAffectedOrderRowsBundle> affectedOrderBundle) {
        // A null bundle gives the error view. An empty order list goes straight to
        // applyEmbargoToUsers with the stored selection. Otherwise the conflict dialog shows the
        // affected rows, with a sort-type flag taken from this dialog's embargo.
        if(affectedOrderBundle.second == null){
            // Casting null to Void picks the overload that swaps the content for the container's
            // default state with its action button.
            showError((Void) null);
        }else if(affectedOrderBundle.second.getOrders().isEmpty()){
            presenter.applyEmbargoToUsers(affectedOrderBundle.first, selectedUsers);
        }else{
            ConflictEmbargoOrLikeWithOrderDialog.newEmbargoInstance(affectedOrderBundle.second.getAffectedOrderRows(), affectedOrderBundle.first, embargo.embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT), true)
                    .show(getChildFragmentManager(),"tag_dialog_loading");
        }
    }

    @Override
    public void showLikesWithUsers(Pair<Embargo, List<LikeWithUser>> likesWithUsersPair) {
        // If either part of the pair is missing, the error view is shown. If there are no likes,
        // the presenter copies the embargo directly. If there are likes, the conflict dialog lets
        // the user resolve them first.
        if(likesWithUsersPair.first == null || likesWithUsersPair.second == null){
            showError((Void) null);
        }else if(likesWithUsersPair.second.isEmpty()){
            presenter.copyEmbargoToUsers(likesWithUsersPair.first, selectedUsers);
        }else{
            ConflictEmbargoWithLikeDialog.Companion.newInstance(likesWithUsersPair.first,likesWithUsersPair.second)
                            .show(getChildFragmentManager(),"tag_dialog_loading");
        }
    }



    @Override
    public void showError(Void response) {
        dismissLoadingDialog();

        // The content is hidden so that only the loading container's default view and its close
        // action are visible.
        contentContainer.setVisibility(View.INVISIBLE);

        loadingContainer.showDefaultWithAction();
    }

    @Override
    public void showTargetConflict(Embargo embargo) {
        showError((CopyPreferenceError) null);
    }

    @Override
    public void onEmbargoWithLikes(Embargo embargo, List<LikeWithUser> likes) {
        // Passes the users saved in startCopy along with the clashing likes, so the presenter can
        // delete those likes and save the embargo for the same selection.
        presenter.deleteLikesAndSaveEmbargo(embargo, selectedUsers, likes);
    }

    @Override
    public void onConflictConfirmed(Embargo mEmbargo, BaseLike like, List<DAffectedOrderRow> orders) {
        // Closes the conflict dialog tagged "tag_dialog_loading" and then any loading dialog under
        // "tag_dialog".
        ViewUtils.dismissDialog(getChildFragmentManager(),"tag_dialog_loading");

        dismissLoadingDialog();
    }

    @Override
    public void onEmbargoOnly(Embargo mEmbargo) {
        // Only the loading dialog under "tag_dialog" is closed here.
        dismissLoadingDialog();
    }


    @Override
    public void showTargetResolved(Embargo embargo) {
        ((Listener) getParentFragment()).onConflictResolved();

        dismiss();
    }


    /**
     * Implemented by the parent fragment, which is told once the copy has finished and just before
     * this dialog dismisses itself.
     */
    interface Listener{
        void onConflictResolved();
    }

}
