/*
 * Shows one user's embargo list of either sorts or plantations, chosen by the type passed to
 * newInstance, and runs each embargo change through a chain of conflict checks. The presenter
 * loads data for the selected user id and calls back through EmbargoView. On each load,
 * showContent builds a fresh EmbargoAdapter and reapplies the saved filter. Toggling a row locks
 * adapter input and opens a dialog, and the dialog callbacks here forward to the presenter. The
 * presenter's results arrive as like conflicts or affected order rows, each of which either opens
 * a conflict dialog or moves on to the next presenter step. The callbacks that finish a change
 * unlock the adapter, and any dialog shown under the shared tag is dismissed before a replacement
 * is shown or when an error occurs.
 */
package com.talnetro.android_app.presentation.view.preferences;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort;
import com.talnetro.android_app.data.network.model.catalogs.TPlantation;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.di.components.EmbargoComponent;
import com.talnetro.android_app.di.modules.EmbargoModule;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle;
import com.talnetro.android_app.presentation.common.MvpBaseFragment;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.EmbargoBundle;
import com.talnetro.android_app.presentation.model.preferences.LikeWithUser;
import com.talnetro.android_app.presentation.presenter.preferences.EmbargoPresenter;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoWithLikeDialog;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationDetailsFragment;
import com.talnetro.android_app.presentation.view.profile.UserSelectedListener;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer;
import com.talnetro.android_app.presentation.view.utils.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Objects;

/**
 * Receives callbacks from the adapter, the filter, copy and change dialogs and the three conflict
 * dialogs, and implements EmbargoView for the presenter; the view fields below are bound in
 * onCreateView and set to null in onDestroyView.
 */
@SuppressLint("NonConstantResourceId")
public class EmbargoFragment extends MvpBaseFragment<EmbargoComponent, EmbargoPresenter> implements UserSelectedListener,
        EmbargoAdapter.EmbargoListener,
        EmbargoCopyDialog.Listener,
        EmbargoFilterDialog.Callback,
        ConflictEmbargoOrLikeWithOrderDialog.Listener,
        ConflictEmbargoWithLikeDialog.Callback,
        ConflictEmbargoDialog.Listener,
        EmbargoChangeDialog.Listener,
        EmbargoChangePlantationsDialog.Listener,
        EmbargoView {
    ViewGroup contentContainer;
    View listContainer;

    View sortSingleUserLayout;

    View sortMultiUserLayout;

    View plantationSingleUserLayout;

    View plantationMultiUserLayout;

    RecyclerView embargoList;

    TextView emptyText;

    TextView hintText;

    TextView filterText;

    @State
    String typeEmbargo;

    @State
    TUser user;

    /**
     * Zero means no user has been chosen yet, so onStart skips loading; -1000 is the value
     * isAllUsersSelected tests for.
     */
    @State
    int userId;

    @State
    EmbargoFilterDialog.SelectedValues filterValue;

    @State
    int adapterMode;

    private LoadingViewContainer loadingContainer;
    private EmbargoAdapter adapter;
    /**
     * Catalog from the last showContent; while it is null, the filter dialog does not open and
     * applyFilter does nothing.
     */
    private DSortsCatalog sortsCatalog;

    /**
     * Comes from the arguments and is not saved by Icepick; it is passed to each presenter save,
     * check and delete call made here and is counted in showContent.
     */
    private List<TUser> externalUsers;
    private String sortTabTitle;
    private String plantationTabTitle;
    private String sortSubtitle;
    private String plantationSubtitle;
    private String actionLabel;
    private boolean isSortType;

    /**
     * The list is copied into an ArrayList because putParcelableArrayList requires one; extUsers
     * must not be null.
     */
    public static EmbargoFragment newInstance(String embargoType, List<TUser> extUsers) {
        Bundle args = new Bundle();
        args.putString("emb_type", embargoType);
        args.putParcelableArrayList("ext_users", new ArrayList<>(extUsers));

        EmbargoFragment fragment = new EmbargoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are read before getComponent() because createComponent builds
        // EmbargoModule from typeEmbargo.
        Bundle args = getArguments();
        if (args != null) {
            typeEmbargo = args.getString("emb_type");
            externalUsers = args.getParcelableArrayList("ext_users");
        }

        getComponent().injectEmbargoFragment(this);

        // Restoring after the arguments lets saved @State values replace them on recreation.
        Icepick.restoreInstanceState(this, savedInstanceState);

        if (externalUsers == null) {
            externalUsers = new ArrayList<>();
        }

        // Only a fresh start gets the EMPTY filter; after recreation the restored filterValue is
        // kept.
        if (savedInstanceState == null) {
            filterValue = EmbargoFilterDialog.SelectedValues.EMPTY;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public EmbargoComponent createComponent() {
        return TalneTroApplication.getAppComponent().createEmbargoComponent(new EmbargoModule(typeEmbargo));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.z0, container, false);
        bindViews(v);

        // typeEmbargo must not be null here; showFilterAndHints and openDetails treat any type
        // other than sort as plantation.
        isSortType = typeEmbargo.equals(TEmbargo.EMBARGO_TYPE_SORT);

        embargoList.setLayoutManager(new LinearLayoutManager(getActivity()));

        loadingContainer = new LoadingViewContainer(v);
        // Retry asks the presenter to show loading again.
        loadingContainer.setActionListener(this::onLoadingRetry);

        return v;
    }

    private void bindViews(View view) {
        contentContainer = view.findViewById(R.id.c8);
        listContainer = view.findViewById(R.id.Um);
        sortSingleUserLayout = view.findViewById(R.id.ka);
        sortMultiUserLayout = view.findViewById(R.id.la);
        plantationSingleUserLayout = view.findViewById(R.id.ia);
        plantationMultiUserLayout = view.findViewById(R.id.ja);
        embargoList = view.findViewById(R.id.U8);
        emptyText = view.findViewById(R.id.sj);
        hintText = view.findViewById(R.id.Ak);
        filterText = view.findViewById(R.id.zj);
        // The strings are fetched together with the views and cleared together with them in
        // clearViews.
        sortTabTitle = getString(R.string.X2);
        plantationTabTitle = getString(R.string.t2);
        sortSubtitle = getString(R.string.s2);
        plantationSubtitle = getString(R.string.y0);
        actionLabel = getString(R.string.f2);
        filterText.setOnClickListener(this::onFilterClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    /**
     * Drops the view references once the view is destroyed; onCreateView binds them again.
     */
    private void clearViews() {
        contentContainer = null;
        listContainer = null;
        sortSingleUserLayout = null;
        sortMultiUserLayout = null;
        plantationSingleUserLayout = null;
        plantationMultiUserLayout = null;
        embargoList = null;
        emptyText = null;
        hintText = null;
        filterText = null;
        sortTabTitle = null;
        plantationTabTitle = null;
        sortSubtitle = null;
        plantationSubtitle = null;
        actionLabel = null;
    }

    private boolean isAllUsersSelected() {
        return userId == -1000;
    }

    private void onLoadingRetry(View v) {
        presenter.showLoading();
    }

    private void onFilterClick(View v) {
        showFilterDialog();
    }

    private void showFilterDialog() {
        // The filter opens only for plantation embargoes and only after showContent has stored a
        // catalog; otherwise a tap does nothing.
        if (typeEmbargo.equals(TEmbargo.EMBARGO_TYPE_PLANTATION) && sortsCatalog != null) {
            EmbargoFilterDialog.newInstance(sortsCatalog, filterValue, true, typeEmbargo)
                    .show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void onValuesSelected(EmbargoFilterDialog.SelectedValues values) {
        ViewUtils.hideKeyboard(getActivity());
        // The choice is kept in @State so that showContent and showTargetConflict reapply it to
        // later adapters.
        filterValue = values;
        applyFilter(adapter, filterValue);
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            // An adapter holding exactly one item shows the empty text and hides the list; any
            // other count shows the list.
            if (itemCount == 1) {
                emptyText.setVisibility(View.VISIBLE);
                listContainer.setVisibility(View.INVISIBLE);
                embargoList.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.GONE);
                listContainer.setVisibility(View.VISIBLE);
                embargoList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onUserSelected(TUser user) {
        // Selecting the current user again does nothing; a new id is stored and loaded at once if
        // the presenter exists, otherwise onStart loads it.
        if (!Objects.equals(userId, user.id)) {
            userId = user.id;
            this.user = user;
            if (presenter != null) {
                presenter.load(userId);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the stored user each time the fragment starts.
        if (userId != 0) {
            presenter.load(userId);
        }
    }

    private void showFilterAndHints(Boolean hintVisibility) {
        sortSingleUserLayout.setVisibility(View.GONE);
        sortMultiUserLayout.setVisibility(View.GONE);
        plantationSingleUserLayout.setVisibility(View.GONE);
        plantationMultiUserLayout.setVisibility(View.GONE);

        // All four layouts are hidden first, then one is shown: multi-user when the flag is true,
        // single-user when it is false or null, each in its sort or plantation variant; for
        // example, plantation type with the flag true shows plantationMultiUserLayout.
        if (hintVisibility != null && hintVisibility) {
            if (isSortType) {
                sortMultiUserLayout.setVisibility(View.VISIBLE);
            } else {
                plantationMultiUserLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (isSortType) {
                sortSingleUserLayout.setVisibility(View.VISIBLE);
            } else {
                plantationSingleUserLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void applyFilter(EmbargoAdapter adapter, EmbargoFilterDialog.SelectedValues values) {
        if (adapter != null && values != null) {
            // Filtering needs the catalog: its first flower type is passed along with the selected
            // values and the mode stored by onModeChanged.
            if (sortsCatalog != null && sortsCatalog.flowerTypes != null) {
                adapter.applyFilter(
                        sortsCatalog.flowerTypes.get(0), values.type, values.sort,
                        values.color, values.plantation, values.country,
                        values.up, values.top,
                        adapterMode
                );
            }
        }
    }

    @Override
    public void showLikesWithUsers(Pair<Embargo, List<LikeWithUser>> pair) {

        // A missing embargo or likes list is treated as an error; a non-empty likes list opens the
        // conflict dialog, whose onEmbargoWithLikes callback saves the embargo together with those
        // likes.
        if (pair.first == null || pair.second == null) {
            showError(null);
        } else if (pair.second.isEmpty()) {
            // Конфликтов с лайками нет, идем дальше
            presenter.checkEmbargoForUserIds(pair.first, externalUsers, isAllUsersSelected());
        } else {
            ConflictEmbargoWithLikeDialog.Companion.newInstance(pair.first, pair.second)
                    .show(getChildFragmentManager(), "tag_dialog");
        }
    }

    @Override
    public void onEmbargoWithLikes(Embargo embargo, List<LikeWithUser> likesWithUsers) {
        presenter.saveEmbargoWithLikes(likesWithUsers, embargo, user, externalUsers, isAllUsersSelected());
    }

    @Override
    public void onConflictResolved() {
        Snackbar.make(embargoList, R.string.k2, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public DialogFragment getHostFragment() {
        // Returns the filter dialog with its flag false, unlike showFilterDialog; returns null
        // until a catalog has been loaded.
        if (sortsCatalog != null) {
            return EmbargoFilterDialog.newInstance(sortsCatalog, filterValue, false, typeEmbargo);
        }
        return null;
    }

    @Override
    public void onPlantationsSelected(Embargo embargo, List<? extends Embargo> plantationEmbargoes) {
    }

    @Override
    public void showContent(EmbargoBundle embargoBundle) {
        sortsCatalog = embargoBundle.catalog;

        boolean multipleUsers = false;

        // Multi-user mode needs both an existing embargo and more than one external user: with
        // hasEmbargo true, 2 users give the multi layout and 1 user gives the single layout.
        if (embargoBundle.hasEmbargo && externalUsers.size() > 1) {
            multipleUsers = true;
        }

        showFilterAndHints(multipleUsers);

        // A new adapter replaces the old one on each load, so the saved filter has to be applied
        // to it again.
        adapter = new EmbargoAdapter(embargoBundle.embargoes, multipleUsers, this, getActivity());
        embargoList.setAdapter(adapter);
        applyFilter(adapter, filterValue);

        contentContainer.setVisibility(View.VISIBLE);
        loadingContainer.hide();
    }

    @Override
    public void onEmbargoOnly(Embargo embargo) {
        adapter.setInputLocked(false);
        adapter.refreshEmbargo(embargo);
    }

    @Override
    public void showTarget(Embargo embargo) {
        adapter.setInputLocked(false);
        adapter.refreshEmbargo(embargo);

        // The tagged dialog is dismissed first so that the info dialog can reuse the same tag.
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog");
        InfoDialog.newTitledMessageInstance(R.string.L1, R.string.n2)
                .show(getChildFragmentManager(), "tag_dialog");
    }

    @Override
    public void showLoading() {
        loadingContainer.showLoadingMessage();
        contentContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showTargetResolved(Embargo savedEmbargo) {
        showTarget(savedEmbargo);
    }

    @Override
    public void showAffectedRows(
            Pair<Embargo, DAffectedOrderRowsBundle> pair) {

        // Only the rows bundle is checked for null; with no affected orders the embargo is saved
        // for the users directly, otherwise the order conflict dialog opens.
        if (pair.second == null) {
            showError(null);
        } else if (pair.second.getOrders().isEmpty()) {
            presenter.saveEmbargoForUsers(pair.first, user, externalUsers, isAllUsersSelected());
        } else {
            ConflictEmbargoOrLikeWithOrderDialog.newEmbargoInstance(pair.second.getAffectedOrderRows(), pair.first, isSortType, false)
                    .show(getChildFragmentManager(), "tag_dialog");
        }
    }

    @Override
    public void onLoadingStarted() {
        showLoading();
    }

    /**
     * The change is closed without saving: the dialog is dismissed, input is unlocked and every
     * row is rebound from the adapter data.
     */
    @Override
    public void onCancel() {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog");

        adapter.setInputLocked(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmbargoChangeSaved(Embargo embargo) {
        adapter.setInputLocked(false);
        adapter.refreshEmbargo(embargo);
    }

    @Override
    public void onConflictConfirmed(Embargo embargo, BaseLike like, List<DAffectedOrderRow> conflicts) {
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog");
        adapter.setInputLocked(false);
        adapter.refreshEmbargo(embargo);
    }

    @Override
    public void showTargetConflict(Embargo embargo) {
        adapter.setInputLocked(false);
        // The changed embargo is written to both the adapter and the presenter's content, and then
        // the filter is run again over the updated adapter.
        adapter.updateEmbargo(embargo);
        presenter.updateEmbargoInContent(embargo);
        applyFilter(adapter, filterValue);
    }

    @Override
    public void onCancelled(Embargo embargo) {
        // Cancelling runs the presenter's users check for this embargo again.
        presenter.checkEmbargoForUsers(embargo, user, externalUsers, isAllUsersSelected());
    }

    @Override
    public void onConfirm(List<? extends Embargo> embargoes) {
        // The conflict dialog is shown for a row under embargo: confirming lifts the first embargo
        // of the list (an empty list throws).
        presenter.deleteEmbargoForUsers(embargoes.get(0), user, externalUsers, isAllUsersSelected());
    }

    @Override
    public void onSaved(Embargo embargo) {
        // Performs the same unlock and refresh as onEmbargoChangeSaved.
        onEmbargoChangeSaved(embargo);
    }

    @Override
    public void onEmbargoInfoRequested(Embargo embargo) {
        EmbargoCopyDialog.newInstance(userId, embargo, embargo.isEmbargo).show(getChildFragmentManager(), null);
    }

    @Override
    public void onEmbargoToggled(Embargo embargo) {
        // Input stays locked until a dialog callback such as onSaved, onCancel or
        // onConflictConfirmed unlocks it.
        adapter.setInputLocked(true);
        List<Embargo> plantationEmbargoes = embargo.children;
        // Plantation embargoes with children open the plantations dialog; otherwise a row not
        // under embargo opens the change dialog, and a row under embargo opens
        // ConflictEmbargoDialog with the user's name, or "???" when the name is unknown.
        if (plantationEmbargoes != null && !plantationEmbargoes.isEmpty() && embargo.embargoType.equals(TEmbargo.EMBARGO_TYPE_PLANTATION)) {
            EmbargoChangePlantationsDialog.Companion.newInstance(embargo).show(getChildFragmentManager(), null);
        } else {
            DialogFragment dialog;
            if (!embargo.isEmbargo) {
                dialog = EmbargoChangeDialog.Companion.newInstance(embargo);
            } else {
                String userName = "???";

                if (user != null && user.name != null) {
                    userName = user.name;
                }
                dialog = ConflictEmbargoDialog.Companion.newInstance(Collections.singletonList(embargo), userName);
            }

            dialog.show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void onModeChanged(int mode) {
        // The mode is only stored here, so it takes effect on the next applyFilter; the list is
        // not filtered again at this point.
        adapterMode = mode;
    }

    @Override
    public void openDetails(Pair<TFlowerSort, TPlantation> pair) {
        Fragment targetFragment;
        // Sort embargoes open the flower from pair.first; every other type opens the plantation
        // from pair.second.
        if (typeEmbargo.equals(TEmbargo.EMBARGO_TYPE_SORT)) {
            targetFragment = FlowerDetailsFragment.Companion.newInstance(pair.first.id);
        } else {
            targetFragment = PlantationDetailsFragment.Companion.newInstance(pair.second.id);
        }

        getBottomTabsNavigation().pushFragment(targetFragment);
    }

    @Override
    public void showError(Void params) {
        // An error closes any tagged dialog and shows the loading view's default state with its
        // retry action.
        ViewUtils.dismissDialog(getChildFragmentManager(), "tag_dialog");
        loadingContainer.showDefaultWithAction();
        contentContainer.setVisibility(View.INVISIBLE);
    }
}
