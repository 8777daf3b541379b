/*
 * Shows a dialog that copies one like preference, given directly or built from an invoice row, to
 * the users ticked in a list, under a title naming the sort and plantation. The presenter fills
 * the list through showContent, and Save starts a chain of checks. A negative like is first
 * checked against affected orders and then against embargoes; each check either moves on when
 * nothing is found or opens a conflict dialog under the tag "tag_dialog". A saving indicator under
 * "tag_dialog_sav" stays up until an error or a confirmation closes it, and finishing notifies the
 * parent fragment through Listener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.di.components.LikeCopyComponent;
import com.talnetro.android_app.di.modules.LikeCopyModule;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle;
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.CopyPreferenceError;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser;
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow;
import com.talnetro.android_app.presentation.model.preferences.UtilsKt;
import com.talnetro.android_app.presentation.presenter.preferences.LikeCopyPresenter;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog;
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeWithEmbargoDialog;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer;
import com.talnetro.android_app.presentation.view.utils.ViewUtils;

import icepick.Icepick;
import icepick.State;

import java.util.List;
import java.util.Set;

/**
 * Acts as the presenter's view and as the callback for the adapter's checkboxes and both conflict
 * dialogs.
 */
public class LikeCopyDialog extends MvpBaseDialogFragment<LikeCopyComponent, LikeCopyPresenter> implements LikeCopyView, PreferencesCopyAdapter.OnCheckBoxClickListener, ConflictEmbargoOrLikeWithOrderDialog.Listener, ConflictLikeWithEmbargoDialog.Callback {

	/**
	 * Both fields are saved by Icepick in onSaveInstanceState and restored in onCreate.
	 */
	@State BaseLike baseLike;
	@State LikeInvoiceRow invoice;

	TextView titleText;
	CheckBox selectAllCheckBox;
	RecyclerView userRecyclerView;
	ViewGroup contentContainer;
	private LoadingViewContainer loadingContainer;

	/**
	 * Created only in showContent, so select-all changes made before it exists are ignored, while
	 * save and the conflict callbacks read its selection.
	 */
	private PreferencesCopyAdapter copyAdapter;

	/**
	 * Only "like_row" is set, so onCreate reads a null invoice for this path.
	 */
	public static LikeCopyDialog newInstanceForLike(@NonNull BaseLike like) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("like_row", like);
		LikeCopyDialog fragment = new LikeCopyDialog();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * For this path onCreate derives baseLike from the row, as long as its invoiceRow is set.
	 */
	public static LikeCopyDialog newInstanceForInvoice(@NonNull LikeInvoiceRow invoiceRow) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("like_invoice_row", invoiceRow);
		LikeCopyDialog fragment = new LikeCopyDialog();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The title feature has to be removed before the dialog gets content, so it is done right
		// after the base dialog is built.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are read after the restore, so they overwrite the restored fields each time.
		Icepick.restoreInstanceState(this, savedInstanceState);

		getComponent().injectLikeCopyDialog(this);

		invoice = getArguments().getParcelable("like_invoice_row");
		baseLike = getArguments().getParcelable("like_row");

		// if invoice was passed in and no like was set
		if (invoice != null && invoice.invoiceRow != null && baseLike == null) {
			baseLike = UtilsKt.toBaseLike(invoice);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.x, container, false);
		bindViews(view);

		String flowerTypeText = "";
		if (baseLike.flowerType != null && baseLike.flowerType.abr != null){
			flowerTypeText =baseLike.flowerType.abr + ". ";
		}
		String flowerSort = baseLike.flowerSort != null ? baseLike.flowerSort.name : "???";

		String plantation = baseLike.plantation != null ? baseLike.plantation.name : "???";
		String country = "";
		if (baseLike.country != null) {
			country += " [";
			country += baseLike.country.abr != null ? baseLike.country.abr : baseLike.country.name;
			country += "]";
		}

		// For a like with type abbreviation "A", sort "B", plantation "C" and country abbreviation
		// "D", the blue parts read "A. B" and "C [D]". A missing sort or plantation shows "???", a
		// missing country shows nothing, and a country without an abbreviation falls back to its
		// name; preference must be non-null because equals is called on it.
		String title = getString(baseLike.preference.equals("negative") ? R.string.m3 : R.string.w3)
				+ "<font color=#2F80ED> " +
				flowerTypeText+flowerSort +
				" </font> " +
				getString(R.string.j3) +
				"<font color=#2F80ED> " +
				 plantation +
						country +
				" </font> " +
				getString(R.string.s3);

		// Html.fromHtml turns the font tags into coloured spans.
		titleText.setText(Html.fromHtml(title));
		userRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		bindSelectAllListener();

		loadingContainer = new LoadingViewContainer(view);
		// The loading view's action, shown after a Void error, closes this dialog.
		loadingContainer.setActionListener(v -> onCancelClicked(v));

		return view;
	}

	/**
	 * Does nothing until showContent has built the adapter; checking selects every user,
	 * unchecking clears all.
	 */
	private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
		if (null != copyAdapter) {
			if (isChecked) {
				copyAdapter.selectAll();
			} else {
				copyAdapter.clearSelection();
			}
		}
	}

	private void bindSelectAllListener() {
		selectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllChanged);
	}

	void onCancelClicked(View v) {
		dismiss();
	}

	void onSaveClicked(View v) {
		saveSelection();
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

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public LikeCopyComponent createComponent() {
		return TalneTroApplication.getAppComponent().createLikeCopyComponent(new LikeCopyModule());
	}

	private void saveSelection() {
		// Needs the adapter, so showContent must have run before Save is pressed.
		Set<TUser> checkedClients = copyAdapter.getSelected();

		if (checkedClients.isEmpty()) {
			// Code 1 maps to R.string.m2 in errorMessageResId, and no saving indicator is shown.
			showError(new CopyPreferenceError(1));
		} else {
			// Same tag that showError, onConfirm and onConflictConfirmed use to close it.
			LoadingDialog
					.newInstanceWithMessageAndAnim(R.string.v3, false)
					.show(getChildFragmentManager(), "tag_dialog_sav");

			// negative likes are checked against affected orders first, others go straight to the embargo check
			if (baseLike.preference.equals("negative")) {
				presenter.checkLikeForSelectedUsers(checkedClients, baseLike);
			} else {
				presenter.checkLikeForUserList(checkedClients, baseLike);
			}
		}
	}

	@Override
	public void onEmptySelection() {

	}

	@Override
	public void showEmpty() {
	}

	@Override
	public void showTargets(List<? extends BaseLike> baseLikes) {

	}

	@Override
	public void showError(CopyPreferenceError error) {
		// Closes the saving indicator if it is up, so the message isn't left behind it.
		ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog_sav");
		int resId = errorMessageResId(error);

		InfoDialog.newTitledMessageInstance(R.string.L1, resId)
				.show(getChildFragmentManager(), "tag_dialog");
	}

	/**
	 * null gives R.string.o2, codes 1 and 2 give their own strings, and any other code reuses
	 * R.string.L1, the same string used as the title.
	 */
	private int errorMessageResId(CopyPreferenceError error) {
		if (error == null) {
			return R.string.o2;
		}

		switch (error.errorCode) {
			case 1:
				return R.string.m2;
			case 2:
				return R.string.t3;
			default:
				return R.string.L1;
		}
	}

	@Override
	public void showEmbargoes(List<? extends Embargo> embargoes) {
	}

	@Override
	public void onConflictConfirmed(Embargo embargo, BaseLike like, List<DAffectedOrderRow> rows) {
		// Only the child dialogs close; this dialog stays open.
		dismissDialogFragment();
		ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog_sav");
	}

	private void dismissDialogFragment(){
		DialogFragment dialogFragment = (DialogFragment)getChildFragmentManager().findFragmentByTag("tag_dialog");
		if(dialogFragment != null){
			dialogFragment.dismiss();
		}
	}

	@Override
	public void showEmbargoesWithUsers(Pair<BaseLike, List<EmbargoWithUser>> pair) {
		// A missing like or list takes the failure path of showError(Void).
		if (pair.first == null || pair.second == null){
			showError((Void) null);
		}
		else{
			// No embargo clash, so the copy goes ahead for the users ticked now without asking.
			if(pair.second.isEmpty()){
				presenter.copyLike(copyAdapter.getSelected(), pair.first);
			}
			else{
				ConflictLikeWithEmbargoDialog.Companion.newInstance(pair.first, pair.second).show(getChildFragmentManager(), "tag_dialog");
			}
		}
	}

	@Override
	public void showAffectedRows(Pair<BaseLike, DAffectedOrderRowsBundle> rows) {
		// An empty order list moves on to the embargo check with this dialog's own baseLike, not
		// rows.first.
		if (rows.second == null) {
			showError((Void) null);
		} else {
			if (rows.second.getOrders().isEmpty()) {
				presenter.checkLikeForUserList(copyAdapter.getSelected(), baseLike);
			} else {
				ConflictEmbargoOrLikeWithOrderDialog.newLikeInstance(rows.second.getAffectedOrderRows(), baseLike, true)
						.show(getChildFragmentManager(), "tag_dialog");
			}
		}
	}

	@Override
	public void showContent(List<TUser> clients) {
		// A new adapter replaces any earlier one along with its selection.
		copyAdapter = new PreferencesCopyAdapter(clients, this);
		userRecyclerView.setAdapter(copyAdapter);

		contentContainer.setVisibility(View.VISIBLE);
		loadingContainer.hide();
	}

	@Override
	public void showLoading() {
		// INVISIBLE keeps the content's space in the layout while the loading view shows.
		contentContainer.setVisibility(View.INVISIBLE);
		loadingContainer.showLoadingMessage();
	}

	@Override
	public void showNoConflicts() {
	}

	@Override
	public void onConfirm(BaseLike like) {
		dismissDialogFragment();
		ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog_sav");
	}

	@Override
	public void onConfirmWithConflicts(BaseLike like, List<EmbargoWithUser> checkedWithEmbargoesEmbargoesWhenClearing) {
		// Saves for the users ticked at this moment together with the embargo rows chosen in the
		// conflict dialog.
		presenter.saveLikeForUsers(like, copyAdapter.getSelected(), checkedWithEmbargoesEmbargoesWhenClearing);
	}

	@Override
	public void showTargetResolved(BaseLike like) {
		// null selects the fallback message R.string.o2.
		showError((CopyPreferenceError) null);
	}

	@Override
	public void showTarget(BaseLike like) {
		showError((CopyPreferenceError) null);
	}

	@Override
	public void showTargetConflict(BaseLike like) {
		onDoneClicked();
	}

	@Override
	public void showError(Void val) {
		// Hides any open conflict dialog and swaps the list for the loading view's default state
		// with its action button.
		dismissDialogFragment();
		contentContainer.setVisibility(View.INVISIBLE);
		loadingContainer.showDefaultWithAction();
	}

	@Override
	public void onCheckBoxClick() {
		// The listener is detached so the toggle doesn't call selectAll or clearSelection and
		// overwrite the single change the adapter just made.
		selectAllCheckBox.setOnCheckedChangeListener(null);
		selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked());
		bindSelectAllListener();
	}

	@Override
	public void onDoneClicked() {
		dismissDialogFragment();
		((Listener) getParentFragment()).onCopyFinished();
		dismiss();
	}

	private void clearViews() {
		// Rebound in onCreateView; nulling them keeps the fragment from holding views that were
		// destroyed.
		titleText = null;
		selectAllCheckBox = null;
		userRecyclerView = null;
		contentContainer = null;
	}

	private void bindViews(@NonNull View view) {
		titleText = view.findViewById(R.id.Zj);
		selectAllCheckBox = view.findViewById(R.id.I);
		userRecyclerView = view.findViewById(R.id.b9);
		contentContainer = view.findViewById(R.id.b8);
		view.findViewById(R.id.Tb).setOnClickListener(this::onCancelClicked);
		view.findViewById(R.id.hh).setOnClickListener(this::onSaveClicked);
	}

	/**
	 * Called once the copy flow ends in onDoneClicked, just before this dialog dismisses.
	 */
	public interface Listener {
		void onCopyFinished();
	}
}
