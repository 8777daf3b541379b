/*
 * Shows one completed invoice: a header filled from the arguments set by newInstance, and a list
 * of rows drawn by CompletedInvoiceAdapter. The presenter supplies the rows and carries out saves.
 * A row tap comes back through the adapter listener, stores the row in typedRow and opens a
 * dialog; dialog callbacks then call the presenter. The presenter's answers either open a further
 * conflict dialog or end the flow. Callbacks that end a flow, such as showTarget, onCancel and
 * showNoConflicts, clear the adapter's pending flag and redraw or replace typedRow. typedRow,
 * typedPref and adapterMode are kept across recreation through Icepick.
 */
package com.talnetro.android_app.presentation.view.orders.completed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.di.components.CompletedInvoiceComponent;
import com.talnetro.android_app.di.modules.CompletedInvoiceModule;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle;
import com.talnetro.android_app.presentation.common.MvpBaseFragment;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser;
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow;
import com.talnetro.android_app.presentation.model.preferences.UtilsKt;
import com.talnetro.android_app.presentation.presenter.orders.CompletedInvoicePresenter;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog;
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeView;
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeWithEmbargoDialog;
import com.talnetro.android_app.presentation.view.preferences.LikeChangeDialog;
import com.talnetro.android_app.presentation.view.preferences.LikeCopyDialog;
import com.talnetro.android_app.presentation.view.preferences.LikesInfoFragment;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer;
import com.talnetro.android_app.presentation.view.utils.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

import icepick.Icepick;
import icepick.State;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CompletedInvoiceFragment
        extends MvpBaseFragment<CompletedInvoiceComponent, CompletedInvoicePresenter>
        implements ConflictLikeView<List<LikeInvoiceRow>, LikeInvoiceRow, Boolean>,
        CompletedInvoiceAdapter.PreferenceListener,
        LikeCopyDialog.Listener,
        ConflictEmbargoOrLikeWithOrderDialog.Listener,
        ConflictEmbargoDialog.Listener, ConflictLikeWithEmbargoDialog.Callback,
        LikeChangeDialog.Listener {
    /**
     * Filled in onCreate by the injection call; showContent uses it to allow extended mode only
     * for the current master user.
     */
    @Inject
    CurrentUser currentUser;
    /**
     * These view references are set in bindViews and nulled in onDestroyView, so they are only
     * valid between onCreateView and onDestroyView.
     */
    RecyclerView recyclerView;
    TextView emptyText;
    View contentView;
    TextView labelView;
    TextView dateView;
    TextView truckView;
    TextView fbView;

    /**
     * Switches the screen between loading, error with retry, and hidden; created in onCreateView.
     */
    private LoadingViewContainer loadingContainer;

    /**
     * Created by showContent; the methods that use it assume rows have already been shown.
     */
    private CompletedInvoiceAdapter adapter;

    /**
     * Read from the arguments in onCreate; it is passed to saves for a user and supplies the name
     * shown in embargo dialogs.
     */
    private TUser user;
    /**
     * Argument flag; showContent combines it with the master check before passing it to the
     * adapter.
     */
    private boolean extended;

    /**
     * Row that the current change or embargo flow works on; it is kept across recreation so later
     * callbacks still find it.
     */
    @State
    LikeInvoiceRow typedRow;
    /**
     * Current sort mode, flipped by the sort toggle.
     */
    @State
    Integer adapterMode = CompletedInvoiceAdapter.SORT_MODE_NAME;
    /**
     * Preference picked in the change dialog, reused by later save calls in the same flow.
     */
    @State
    String typedPref;

    /**
     * Drops view references once the view is destroyed, so the fragment does not keep the old
     * hierarchy alive.
     */
    private void clearViews() {
        recyclerView = null;
        emptyText = null;
        contentView = null;
        labelView = null;
        dateView = null;
        truckView = null;
        fbView = null;
    }

    private void onInfoClick() {
        LikesInfoFragment infoFragment = new LikesInfoFragment();
        infoFragment.show(getParentFragmentManager(), null);
    }

    private void onToggleSortClick() {
        // Needs the adapter from showContent to exist; the new mode resorts the current rows.
        adapterMode = adapterMode == CompletedInvoiceAdapter.SORT_MODE_NAME ? CompletedInvoiceAdapter.SORT_MODE_STATUS : CompletedInvoiceAdapter.SORT_MODE_NAME;
        adapter.sortBy(adapterMode);
    }

    private void onRefreshClick() {
        getPresenter().showLoading();
    }

    /**
     * Packs the header texts, date, order head id and extended flag into the arguments. The user
     * is stored twice: its id alone for createComponent, and a new TUser built from id and name,
     * read back in onCreate.
     */
    public static CompletedInvoiceFragment newInstance(TUser user, long orderHeadId, String label, Date date, String truck, String frigoBill, boolean extended) {
        CompletedInvoiceFragment f = new CompletedInvoiceFragment();

        Bundle b = new Bundle();

        b.putString("extra_truck", truck);
        b.putString("extra_fb", frigoBill);
        b.putSerializable("extra_date", date);

        b.putInt("user_id", user.id);
        b.putParcelable("user", new TUser(user.id, user.name));
        b.putLong("extra_order_head_id", orderHeadId);
        b.putString("extra_label", label);
        b.putBoolean("extra_extended", extended);

        f.setArguments(b);

        return f;
    }

    private void onRetryClick() {
        presenter.showLoading();
    }

    private void bindViews(View v) {
        recyclerView = v.findViewById(R.id.S8);
        emptyText = v.findViewById(R.id.rj);
        contentView = v.findViewById(R.id.D2);
        labelView = v.findViewById(R.id.Sj);
        dateView = v.findViewById(R.id.Zi);
        truckView = v.findViewById(R.id.Zk);
        fbView = v.findViewById(R.id.xj);
        // Refresh asks the presenter to reload, the same as the retry action.
        v.findViewById(R.id.L2).setOnClickListener(view -> onRefreshClick());
        v.findViewById(R.id.Y3).setOnClickListener(view -> onInfoClick());
        v.findViewById(R.id.C7).setOnClickListener(view -> onToggleSortClick());
    }

    @Override
    public void showEmpty() {
        // Shows a loading-style dialog tagged "tag_dialog_1", the tag that showEmbargoes and
        // showNoConflicts dismiss.
        LoadingDialog.newInstanceWithMessage(R.string.J4).show(getChildFragmentManager(), "tag_dialog_1");
    }

    @Override
    public void showContent(List<LikeInvoiceRow> rows) {
        // A new adapter is built for every non-empty result, and setRows then orders the rows by
        // name, so the list starts in name order whatever adapterMode holds. An empty result hides
        // the list and header and shows the empty text.
        if (!rows.isEmpty()) {
            // Extended actions need both the argument flag and a current master user.
            boolean extended = this.extended && currentUser.isCurrentMaster();
            adapter = new CompletedInvoiceAdapter(rows, extended, getContext(), this);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
            adapter.setRows(rows);
            contentView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        loadingContainer.hide();
    }

    @Override
    public CompletedInvoiceComponent createComponent() {
        // The component is scoped to the user id and order head id from the arguments, so it
        // relies on newInstance having set them.
        return TalneTroApplication.getAppComponent().createCompletedInvoiceComponent(
                new CompletedInvoiceModule(getArguments().getInt("user_id"),
                        getArguments().getLong("extra_order_head_id")));
    }

    @Override
    public void showAffectedRows(Pair<LikeInvoiceRow, DAffectedOrderRowsBundle> typedRow) {
        // A null bundle counts as a failure. With no affected orders, the save goes ahead directly
        // for the user. Otherwise a dialog lists the affected order rows for the stored typedRow.
        if (typedRow.second == null) {
            showError(true);
        } else if (typedRow.second.getOrders().isEmpty()) {
            presenter.saveRowForUser(user, this.typedRow);
        } else {
            ConflictEmbargoOrLikeWithOrderDialog.newLikeInstance(typedRow.second.getAffectedOrderRows(), toBaseLike(this.typedRow), false).show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void showTargetResolved(LikeInvoiceRow row) {
        showTarget(row);
    }

    private BaseLike toBaseLike(LikeInvoiceRow row) {
        // Maps the invoice row into a BaseLike carrying its note, embargoes and selected flag,
        // with true and nulls for the remaining fields; used to feed the conflict dialog.
        return new BaseLike(row.invoiceRow.flowerType, row.invoiceRow.flowerSort, row.invoiceRow.plantation, row.invoiceRow.country, row.note, null, row.embargoes, row.selected, true, null, null);
    }

    @Override
    public void onCopyFinished() {
        Snackbar.make(recyclerView, R.string.u3, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(Boolean all) {
        // Closes any open "tag_dialog", hides all content and shows the error state, whose action
        // calls onRetryClick.
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog");
        recyclerView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        loadingContainer.showDefaultWithAction();
    }

    @Override
    public void onOrderCheckChanged(boolean checked) {

    }

    @Override
    public void showTarget(LikeInvoiceRow row) {
        // Pending is cleared before the refresh, so selectedPosition is -1 and the rebind no
        // longer restarts the status animation.
        adapter.setPending(false);
        adapter.refreshRow(row);
        InfoDialog.newTitledMessageInstance(R.string.L1, R.string.t3).show(getChildFragmentManager(), "tag_dialog");
    }

    @Override
    public void onLikeCancelled() {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog");
        adapter.setPending(false);
        adapter.refreshRow(typedRow);
    }

    @Override
    public void showTargetConflict(LikeInvoiceRow row) {
        adapter.setPending(false);
        // The row is replaced in both the presenter's list and the adapter's list; they are
        // separate lists because the adapter copies its input.
        presenter.replaceRow(row);
        adapter.replaceRow(row);
    }

    @Override
    public void showEmbargoes(List embargoes) {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog_1");
        // Rebuilds typedRow without the given embargoes and swaps it into its slot in the adapter
        // before every row is redrawn.
        typedRow = UtilsKt.withoutEmbargoes(typedRow, embargoes);
        adapter.setPending(false);
        adapter.replaceRow(typedRow);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored before injection and before the arguments are read, so typedRow and
        // typedPref are back in place for any callback.
        Icepick.restoreInstanceState(this, savedInstanceState);
        getComponent().injectCompletedInvoiceFragment(this);
        user = getArguments().getParcelable("user");
        extended = getArguments().getBoolean("extra_extended");
    }

    @Override
    public void onInvoiceLikeChanged(String pref, LikeInvoiceRow row) {
        // Pending is set before saving, so taps made meanwhile start no new animations. A
        // "negative" preference goes to saveRow; any other value goes to saveRowForUser with the
        // fragment's user.
        typedRow = row;
        typedPref = pref;
        adapter.setPending(true);
        if (pref.equals("negative")) {
            presenter.saveRow(row);
        } else {
            presenter.saveRowForUser(user, row);
        }
    }

    @Override
    public void onConfirm(List<? extends Embargo> embargoes) {
        presenter.deleteEmbargo(embargoes);
    }

    @Override
    public void onConfirmWithConflicts(BaseLike like, List<EmbargoWithUser> embargoes) {
        presenter.saveRowWithEmbargoes(typedRow, typedPref, user, embargoes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.Q0, container, false);
        bindViews(v);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity()));

        // Missing arguments show "???" placeholders.
        labelView.setText(getArguments().getString("extra_label", "???"));

        fbView.setText(getArguments().getString("extra_fb", "??? FB"));
        truckView.setText(getArguments().getString("extra_truck", "???"));
        Date date = (Date) getArguments().getSerializable("extra_date");
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        // Any exception from formatting the date shows "???" instead.
        try {
            dateView.setText(df.format(date));
        } catch (Exception e) {
            dateView.setText("???");
        }

        loadingContainer = new LoadingViewContainer(v);
        loadingContainer.setActionListener(view -> onRetryClick());

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void showEmbargoesWithUsers(Pair<LikeInvoiceRow, List<EmbargoWithUser>> typedRow) {
        // Both parts must be present, otherwise the error state is shown. An empty embargo list
        // saves at once with the stored preference; otherwise a conflict dialog tagged
        // "tag_dialog" opens.
        if (typedRow.first != null && typedRow.second != null) {
            if (typedRow.second.isEmpty()) {
                presenter.saveRowWithComment(typedPref, this.typedRow);
            } else {
                ConflictLikeWithEmbargoDialog.Companion.newInstanceFromInvoiceRow(typedRow.first, typedRow.second).show(getChildFragmentManager(), "tag_dialog");
            }
        } else {
            showError(true);
        }
    }

    @Override
    public void onChangeRequested(LikeInvoiceRow row) {
        typedRow = row;
        // Only records the row and opens the change dialog; the save starts when
        // onInvoiceLikeChanged is called with the picked preference.
        LikeChangeDialog.Companion.createForInvoiceRow(typedRow).show(getChildFragmentManager(), null);
    }

    @Override
    public void onConflictConfirmed(Embargo embargo, BaseLike returnLike, List<DAffectedOrderRow> affectedOrderRows) {
        adapter.setPending(false);
        adapter.refreshRow(typedRow);
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog");
    }

    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        loadingContainer.showLoadingMessage();

    }

    @Override
    public void onLikeChanged(String newPreference, BaseLike returnLike) {

    }

    @Override
    public void onCopyRequested(LikeInvoiceRow row) {
        // Selected rows never open the copy dialog.
        if (!row.selected) {
            LikeCopyDialog.newInstanceForInvoice(row).show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void showNoConflicts() {
        // Closes both dialog tags used in this fragment, since either may be open at this point.
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog");
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog_1");
        adapter.setPending(false);
        adapter.replaceRow(typedRow);
        InfoDialog.newTitledMessageInstance(R.string.L1, R.string.I5).show(getChildFragmentManager(), null);

    }

    @Override
    public void showTargets(List<? extends LikeInvoiceRow> rows) {
        // A fresh copy goes to the presenter and the adapter. showContent sorts it by name in place,
        // and the presenter holds that same list.
        ArrayList<LikeInvoiceRow> likeInvoiceRows = new ArrayList<>(rows);
        presenter.setRows(likeInvoiceRows);
        showContent(likeInvoiceRows);
    }

    @Override
    public void onConfirm(BaseLike like) {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog");
        adapter.setPending(false);
        adapter.refreshRow(typedRow);
    }

    @Override
    public void onCancel() {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog");
        adapter.setPending(false);
        // Clears pending and puts the stored typedRow back into its slot in the adapter.
        adapter.replaceRow(typedRow);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onEmbargoRequested(LikeInvoiceRow row) {
        typedRow = row;
        // Opens one ConflictEmbargoDialog per embargo, each tagged "tag_dialog" and titled with
        // the user's name or "???". A null embargo list counts as empty: no dialog opens, and
        // pending stays set until another callback clears it.
        adapter.setPending(true);
        List<Embargo> embargoes = row.embargoes != null ? row.embargoes : Collections.emptyList();
        String userName = user != null && user.name != null ? user.name : "???";
        for (int i = 0; i < embargoes.size(); i++) {
            ConflictEmbargoDialog.Companion.newInstance(Collections.singletonList(embargoes.get(i)), userName).show(
                    getChildFragmentManager(), "tag_dialog");
        }
    }
}
