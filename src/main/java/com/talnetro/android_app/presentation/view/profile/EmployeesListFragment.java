/*
 * Lists the employees of the user chosen through onUserSelected, and lets the list be filtered by
 * post. onStart and a user change ask the presenter to load for userId. The presenter then calls
 * showLoading, showError or showContent. showContent sorts the employees by name, collects the
 * distinct posts for the spinner, builds a fresh adapter and reapplies selectedPost. Deleting
 * first stores selectedEmployee and asks for confirmation. onYesClicked hands that employee to the
 * presenter, and the outcome comes back through onEmployeeDeleted or onDeleteFailed, which both
 * dismiss the dialog tagged reportsDialogTag. Icepick keeps the @State fields across recreation.
 */
package com.talnetro.android_app.presentation.view.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters;
import com.talnetro.android_app.data.network.model.profile.TPost;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.di.components.EmployeesListComponent;
import com.talnetro.android_app.di.modules.EmployeesListModule;
import com.talnetro.android_app.domain.model.profile.DEmployee;
import com.talnetro.android_app.domain.model.profile.DEmployeesBundle;
import com.talnetro.android_app.presentation.common.MvpBaseFragment;
import com.talnetro.android_app.presentation.presenter.profile.EmployeesListPresenter;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingDialog;
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer;
import com.talnetro.android_app.presentation.view.utils.ViewUtils;
import com.talnetro.android_app.presentation.view.utils.YesNoDialog;
import com.talnetro.android_app.presentation.view.utils.widgets.SpinnerWidgetKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import icepick.Icepick;
import icepick.State;

import java.util.List;

import java8.util.Comparators;
import java8.util.Objects;
import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

public class EmployeesListFragment extends MvpBaseFragment<EmployeesListComponent, EmployeesListPresenter> implements
        EmployeesListView,
        EmployeesAdapter.Listener,
        UserSelectedListener,
        EmployeeDetailsDialog.Listener,
        SwipeRefreshLayout.OnRefreshListener,
        YesNoDialog.YesNoDialogListener {
    private LoadingViewContainer loadingContainer;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    private View contentView;

    private EmployeesAdapter adapter;
    private Spinner postSpinner;

    /**
     * The distinct posts of all loaded employees, rebuilt on every showContent and used to fill
     * the spinner.
     */
    private List<TPost> posts;
    /**
     * Taken from the last loaded bundle and passed to the details screen. It is null until content
     * first arrives.
     */
    private TEmployeeParameters employeeParameters;

    /**
     * Reset to false whenever a different user is selected.
     */
    @State
    boolean ignoreContent;

    /**
     * The employee awaiting delete confirmation. It is cleared on "no", after a deletion and after
     * a failure.
     */
    @State
    DEmployee selectedEmployee;

    /**
     * The value 0 means no user has been chosen yet, and onStart then skips loading.
     */
    @State
    int userId;

    /**
     * The same tag is used to show the processing dialog and to dismiss it after a delete result.
     */
    private static String reportsDialogTag = "EmployeesListFragmentChangingReportsDialogTag";

    /**
     * Null means no post filter. Being saved state, the filter survives recreation and reloads.
     */
    @State
    TPost selectedPost;

    @Override
    public EmployeesListComponent createComponent() {
        return TalneTroApplication.getAppComponent().createEmployeesListComponent(new EmployeesListModule());
    }

    /**
     * Drops the view references. It is called from onDestroy.
     */
    private void clearViews() {
        recyclerView = null;
        refreshLayout = null;
        fab = null;
        contentView = null;
        postSpinner = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        getComponent().injectEmployeesListFragment(this);
    }

    /**
     * Used as the spinner's selection callback. It needs an adapter, which exists only after
     * showContent.
     */
    private void setSelectedPost(final TPost post) {
        selectedPost = post;
        updateAdapterFilter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_employees_list, container, false);
        bindViews(v);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.refresh_progress);

        // Wraps the inflated layout to show loading and error states. Its action button retries.
        loadingContainer = new LoadingViewContainer(v);

        loadingContainer.setActionListener(this::onRetryClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        fab.setOnClickListener(this::onAddClick);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearViews();
    }

    private static String getEmployeeName(final DEmployee employee) {
        return employee.name;
    }

    private static String getPostName(final TPost post) {
        return post.name;
    }

    private static Stream<TPost> getEmployeePosts(final DEmployee employee) {
        return StreamSupport.stream(employee.posts);
    }

    /**
     * Retry, pull to refresh, and closing the details screen all go through presenter.showLoading.
     */
    private void onRetryClick(View ignoredView) {
        presenter.showLoading();
    }

    /**
     * Must not run before showContent has created the adapter.
     */
    private void updateAdapterFilter() {
        adapter.filterByPost(selectedPost);
    }

    private void bindViews(final View v) {
        recyclerView = v.findViewById(R.id.rv_employees);
        refreshLayout = v.findViewById(R.id.swipe_refresh_employees);
        fab = v.findViewById(R.id.fab_add_employee);
        contentView = v.findViewById(R.id.layout_employees_content);
        postSpinner = v.findViewById(R.id.spinner_employee_posts);
    }

    private void onAddClick(View ignoredView) {
        openEmployeeDetails(null);
    }

    /**
     * Passing null, as onAddClick does, opens the details screen with no employee. The current
     * parameters and userId are always passed along.
     */
    private void openEmployeeDetails(@Nullable DEmployee employee) {
        getBottomTabsNavigation().pushFragment(EmployeeDetailsFragment.Companion.newInstance(employee, employeeParameters, userId));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, but only after a user has been selected.
        if (userId != 0) presenter.load(userId);
    }

    @Override
    public void onNoClicked() {
        selectedEmployee = null;
    }

    @Override
    public void onEmployeeDeleted(final DEmployeesBundle bundle) {
        selectedEmployee = null;

        ViewUtils.dismissDialog(getChildFragmentManager(), reportsDialogTag);
        showContent(bundle);
    }

    @Override
    public void onDeleteFailed(boolean employeeExists) {
        selectedEmployee = null;

        ViewUtils.dismissDialog(getChildFragmentManager(), reportsDialogTag);

        InfoDialog.newTitledMessageInstance(R.string.delete_employee_error_title, R.string.delete_employee_error_message).show(getChildFragmentManager(), null);
    }

    /**
     * The presenter reports the result back through onEmployeeDeleted or onDeleteFailed.
     */
    @Override
    public void onYesClicked() {
        presenter.updateEmployee(selectedEmployee);
    }

    @Override
    public void onDetailsCancelled() {
        presenter.showLoading();
    }

    @Override
    public void onDetailsSaved() {
        presenter.showLoading();
    }

    @Override
    public void onEditEmployee(final DEmployee employee) {
        openEmployeeDetails(employee);
    }

    @Override
    public void onEmployeeClick(final DEmployee employee) {
        openEmployeeDetails(employee);
    }

    @Override
    public void onDeleteEmployee(final DEmployee employee) {
        selectedEmployee = employee;
        // For example, the question becomes the delete_employee_question text followed by "
        // \"Anna\"?". This dialog has no tag.
        YesNoDialog.newInstance(getString(R.string.delete_employee_title), getString(R.string.delete_employee_question) + " \"" + employee.name + "\"?").show(getChildFragmentManager(), null);
    }

    @Override
    public void onUserSelected(final TUser user) {
        // user.id is compared with the int userId through Objects.equals, so selecting the same
        // user again causes no reload. The presenter can still be null here, in which case only
        // the state is updated and onStart loads later.
        if (!Objects.equals(user.id, userId)) {
            userId = user.id;
            ignoreContent = false;
            if (presenter != null) presenter.load(user.id);
        }
    }

    @Override
    public void onRefresh() {
        presenter.showLoading();
    }

    /**
     * Hides the list, the content and the button while the refresh spinner and the loading message
     * are shown.
     */
    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
        recyclerView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        fab.hide();

        loadingContainer.showLoadingMessage();
    }

    /**
     * The button is left in whatever state it had, and the container offers its retry action.
     */
    @Override
    public void showError(Throwable error) {
        refreshLayout.setRefreshing(false);
        loadingContainer.showDefaultWithAction();
        recyclerView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog.newInstanceWithMessageAndAnim(R.string.employees_processing, false)
                .show(getChildFragmentManager(), reportsDialogTag);
    }

    @Override
    public void showContent(final DEmployeesBundle employees) {
        // Sorts by the natural String order of the names, which is case-sensitive, so "Zed" comes
        // before "bob".
        final List<DEmployee> empls = employees.getEmployees();
        final List<DEmployee> sorted = StreamSupport.stream(empls)
                .sorted(Comparators.comparing(EmployeesListFragment::getEmployeeName))
                .collect(Collectors.toList());

        // distinct() compares posts with equals, so a post shared by several employees appears
        // once in the spinner.
        posts = StreamSupport.stream(empls).flatMap(EmployeesListFragment::getEmployeePosts)
                .distinct().collect(Collectors.toList());
        employeeParameters = employees.getParams();

        // A new adapter replaces the old one on every load. It is built from the full sorted list,
        // so any earlier filter is lost until it is reapplied below.
        adapter = new EmployeesAdapter(this, sorted);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Scrolling up shows the add button and scrolling down hides it. A dy of 0 leaves it
            // unchanged.
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {
                    fab.show();
                } else if (dy > 0) {
                    fab.hide();
                }
            }
        });
        // Reapplies selectedPost, so the chosen filter persists across reloads.
        updateAdapterFilter();

        // Fills the spinner with the collected posts, preselects selectedPost, and routes later
        // choices to setSelectedPost.
        SpinnerWidgetKt.fillSpinnerWithDefaultGap(
                postSpinner,
                postSpinner.getContext(),
                null,
                android.R.layout.simple_spinner_dropdown_item,
                android.R.layout.simple_spinner_dropdown_item,
                posts,
                EmployeesListFragment::getPostName,
                selectedPost,
                this::setSelectedPost
        );

        // The content is only shown after the adapter and spinner are ready.
        refreshLayout.setRefreshing(false);
        fab.show();
        loadingContainer.hide();
        recyclerView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
    }

}
