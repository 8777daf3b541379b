/*
 * Shows a non-cancelable dialog for editing an existing order's user, point, date, truck and
 * comment. The order and comment are read from the arguments written by newInstance before the
 * component is used, because createComponent dereferences both with !!. The presenter drives what
 * is visible through showLoading, showContent, showError, showUpdateProgress, showUpdateError and
 * onOrderLoaded. Each user edit is forwarded to a presenter update method, and confirm sends the
 * request. The view fields are bound in onCreateView and nulled in onDestroyView, and the truck
 * picker is pushed through the host navigation and answers through onTruckChosen.
 */
package com.talnetro.android_app.presentation.view.orders.update

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.orders.TOrderPointWeb
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.di.components.UpdateOrderComponent
import com.talnetro.android_app.di.modules.UpdateOrderModule
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.orders.common.TruckSelectorFragment
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogPresenter
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import java.util.Calendar

class UpdateOrderDialog : MvpBaseDialogFragment<UpdateOrderComponent, UpdateOrderDialogPresenter>(),
    UpdateOrderDialogView, TruckSelectorFragment.Callback {

    /**
     * Hidden while loading, on errors and during an update, and shown once content is filled in.
     */
    private var contentView: View? = null

    private var closeButton: View? = null
    private var dismissButton: View? = null

    private var dateText: TextView? = null
    private var dateButton: View? = null
    private var truckText: TextView? = null
    private var truckButton: View? = null
    private var userSpinner: Spinner? = null
    private var pointSpinner: Spinner? = null
    private var commentField: EditText? = null
    private var confirmButton: View? = null

    /**
     * Assigned in onCreateView, so any show or hide call made before the view exists throws.
     */
    private lateinit var loadingView: LoadingViewContainer

    private var order: DOrder? = null
    private var comment: String? = null

    /**
     * Set only when the host activity implements BottomTabsNavigation; when it is null, the truck
     * button does nothing.
     */
    private var navigation: BottomTabsNavigation? = null

    private fun bindViews(view: View) {
        closeButton = view.findViewById(R.id.Z2)
        dismissButton = view.findViewById(R.id.bc)
        commentField = view.findViewById(R.id.M0)
        userSpinner = view.findViewById(R.id.H9)
        pointSpinner = view.findViewById(R.id.A9)
        dateText = view.findViewById(R.id.Lc)
        dateButton = view.findViewById(R.id.Al)
        truckText = view.findViewById(R.id.oi)
        truckButton = view.findViewById(R.id.Do)

        confirmButton = view.findViewById(R.id.hh)
        contentView = view.findViewById(R.id.mn)
    }

    /**
     * Drops the references so the fragment does not hold views from the destroyed hierarchy.
     */
    private fun clearViews() {
        commentField = null
        userSpinner = null
        pointSpinner = null
        dateText = null
        dateButton = null
        truckText = null
        truckButton = null
        contentView = null
        closeButton = null
        dismissButton = null
        confirmButton = null
    }

    /**
     * The picker opens only on API N or newer; on older versions a date tap does nothing. The
     * month is zero-based, as Calendar stores it, and is passed unchanged to updateDate, so 5
     * March arrives as month 2.
     */
    private fun showDatePicker(date: Calendar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DatePickerDialog(context!!,
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        presenter.updateDate(year, month, dayOfMonth)
                    },
                    date.get(Calendar.YEAR),
                    date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH))
                    .show()
        }
    }

    /**
     * Restores the content and hides the loader, dismisses the dialog, and hands the updated order
     * to the parent fragment. The parent must implement UpdateOrderDialogView.Callback, or the
     * cast throws.
     */
    override fun onOrderLoaded(result: DOrder) {
        contentView?.visibility = View.VISIBLE
        closeButton?.visibility = View.VISIBLE

        loadingView.hide()
        dismiss()

        (parentFragment as UpdateOrderDialogView.Callback).onOrderUpdated(result)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Feature requests must be made before content is added to the window, which is why this
        // happens right after the dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    /**
     * The views already exist here, because onCreateView runs before this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        closeButton?.setOnClickListener { dismiss() }
        dismissButton?.setOnClickListener { dismiss() }

        commentField?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Every change sends the whole current text to the presenter.
                p0?.toString()?.let { presenter?.updateComment(it) }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        // Done hides the keyboard, clears focus and returns true to consume the action; other
        // actions return false and keep their default handling.
        commentField?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val inputManager: InputMethodManager = commentField?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(commentField?.getWindowToken(), 0)
                    commentField?.clearFocus()
                    true
                }

                else -> false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = context as? BottomTabsNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = arguments
        // The back key and outside touches do not close the dialog; only the close or dismiss
        // buttons, or a finished update, do.
        isCancelable = false

        // A missing order or comment argument throws here, before injection.
        order = extras?.getParcelable<DOrder>("ex_order") ?: throw NullPointerException("Arguments cannot be null")
        comment = extras?.getString("ex_comment") ?: throw NullPointerException("Arguments cannot be null")
        component.injectUpdateOrderDialog(this)
    }

    /**
     * A null choice is ignored, so the previously chosen truck stays.
     */
    override fun onTruckChosen(truck: TTruck?) {
        if (truck != null) {
            presenter?.updateTruck(truck)
        }
    }

    override fun showUpdateError(message: TApiError?) {
        contentView?.visibility = View.VISIBLE
        closeButton?.visibility = View.VISIBLE

        loadingView.hide()
        // Uses the error's additionalInfo when present, otherwise a generic string, and shows it
        // in an InfoDialog on the parent fragment manager. The content stays visible so the user
        // can try again.
        val infoMessage = message?.additionalInfo ?: resources.getString(R.string.I5)
        InfoDialog.newTitledTextInstance(R.string.L1, infoMessage).show(parentFragmentManager, null)
    }

    /**
     * A null bundle falls back to the error state with its retry action.
     */
    override fun showContent(bundle: CreateOrderDialogPresenter.Bundle?) {
        if (bundle == null) {
            showError(null)
        } else {
            // Both spinners list catalog items with the first letter title-cased ("north" becomes
            // "North"), preselect the bundle's current value and forward each selection to the
            // presenter.
            userSpinner?.fillSpinnerWithoutGapOptional(context!!,
                    viewResource = R.layout.B4,
                    dropDownResource = R.layout.H4,
                    items = bundle.catalog.users,
                    stringFromItem = { user: TUser -> user.name.replaceFirstChar(Char::titlecase) },
                    selectedItem = bundle.user,
                    onItemSelected = { user: TUser -> presenter.updateUser(user) })

            pointSpinner?.fillSpinnerWithoutGapOptional(context!!,
                    viewResource = R.layout.B4,
                    dropDownResource = R.layout.H4,
                    items = bundle.catalog.points,
                    stringFromItem = { point: TOrderPointWeb -> point.name.replaceFirstChar(Char::titlecase) },
                    selectedItem = bundle.point,
                    onItemSelected = { point: TOrderPointWeb -> presenter.updatePoint(point) })

            dateText?.text = bundle.formattedDate
            // The listener captures this bundle's date, so the picker opens on it until
            // showContent runs again with a new bundle.
            dateButton?.setOnClickListener { showDatePicker(bundle.date) }

            truckText?.text = bundle.truck.name.replaceFirstChar(Char::titlecase)
            truckButton?.setOnClickListener {
                navigation?.pushFragment(
                        TruckSelectorFragment.newInstance(bundle.catalog.trucks, bundle.truck)
                )
            }

            confirmButton?.setOnClickListener { presenter?.sendRequest() }
            // Setting the text fires the TextWatcher, so the loaded comment is also sent to
            // updateComment.
            commentField?.setText(bundle.comment)

            loadingView.hide()
            contentView?.visibility = View.VISIBLE
        }
    }

    /**
     * The close button is hidden as well, so the dialog cannot be closed while the request runs.
     */
    override fun showUpdateProgress() {
        contentView?.visibility = View.INVISIBLE
        loadingView.showMessageResNoAction(R.string.J4)
        closeButton?.visibility = View.INVISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.P, container, false)
        bindViews(layout)

        loadingView = LoadingViewContainer(layout)
        // The loading view's action button asks the presenter to load again.
        loadingView.setActionListener { presenter?.showLoading() }

        return layout
    }

    /**
     * The message is not used; the loader shows its default content with a retry action, and close
     * stays available.
     */
    override fun showError(message: TApiError?) {
        contentView?.visibility = View.INVISIBLE
        loadingView.showDefaultWithAction()
        closeButton?.visibility = View.VISIBLE
    }

    /**
     * Close stays visible so the user can leave while the data loads.
     */
    override fun showLoading() {
        contentView?.visibility = View.INVISIBLE
        loadingView.showLoadingMessage()
        closeButton?.visibility = View.VISIBLE
    }

    /**
     * Relies on onCreate having read the arguments; otherwise the !! throws.
     */
    override fun createComponent(): UpdateOrderComponent {
        val appComponent = TalneTroApplication.getAppComponent()
        val module = UpdateOrderModule(order!!, comment!!)
        return appComponent.createUpdateOrderComponent(module)
    }

    companion object {
        /**
         * These keys must match the ones onCreate reads.
         */
        fun newInstance(order: DOrder, comment: String): UpdateOrderDialog {
            val bundle = Bundle()
            bundle.putParcelable("ex_order", order)
            bundle.putString("ex_comment", comment)
            val fragment = UpdateOrderDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
