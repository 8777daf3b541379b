/*
 * Shows a non-cancelable dialog for creating an order for the client passed in its arguments, and
 * relays every form edit to an injected presenter. The presenter drives the screen through
 * showLoading, showContent, showError, showCreatingProgress, showCreationError and onOrderCreated,
 * and each of these toggles the loading container, content and progress views. Widgets are looked
 * up in onCreateView and nulled in onDestroyView, which is why every widget access uses a safe
 * call. The dialog keeps no edited values of its own: the comment, user, point, date and truck go
 * to the presenter's update methods, and submit calls sendRequest.
 */
package com.talnetro.android_app.presentation.view.orders.create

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
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.orders.TOrderPointWeb
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.di.components.CreateEmptyOrderComponent
import com.talnetro.android_app.di.modules.CreateEmptyOrderModule
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.orders.common.TruckSelectorFragment
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional

import java.util.Calendar

class CreateEmptyOrderDialog : MvpBaseDialogFragment<CreateEmptyOrderComponent, CreateEmptyOrderDialogPresenter>(),
  CreateOrderDialogView, TruckSelectorFragment.Callback, CreateOrderDialogView.Callback {

  companion object {
    /**
     * Stores the client under "ex_client", the same key onCreate reads back, so the two strings
     * must stay equal.
     */
    fun newInstance(client: TUser): CreateEmptyOrderDialog {
      val bundle = Bundle()
      bundle.putParcelable("ex_client", client)
      val dialog = CreateEmptyOrderDialog()
      dialog.arguments = bundle
      return dialog
    }
  }

  // mvp
  private lateinit var client: TUser

  // widgets
  private var titleView: TextView? = null
  private var contentView: View? = null
  private var cancelButton: View? = null
  private var commentField: EditText? = null
  private var userSpinner: Spinner? = null
  private var pointSpinner: Spinner? = null
  private var dateText: TextView? = null
  private var dateButton: View? = null
  private var truckNameText: TextView? = null
  private var truckButton: View? = null
  private var submitButton: View? = null
  private var progressView: View? = null
  private var dateRow: View? = null
  private var truckRow: View? = null
  private var navigation: BottomTabsNavigation? = null
  /**
   * Created in onCreateView and never reset by clearViews, so it may only be used after the view
   * exists.
   */
  private lateinit var loadingView: LoadingViewContainer

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Window features must be requested before content is added, so this runs right after the base
    // dialog is built.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Stays null when the host activity is not a BottomTabsNavigation, and then tapping the truck
    // button does nothing.
    navigation = context as? BottomTabsNavigation
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back presses and outside touches no longer dismiss the dialog, so the content and cancel
    // click handlers below are the only ways to close it.
    isCancelable = false
    // A missing client argument fails fast with a NullPointerException. createComponent reads
    // client, so it must be set before the component is accessed on the next line.
    client = arguments?.getParcelable("ex_client") ?: throw NullPointerException("Arguments cannot be null")
    component.injectCreateEmptyOrderDialog(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val root = inflater.inflate(R.layout.J, container, false)
    findViews(root)
    loadingView = LoadingViewContainer(root)
    // Retry from the error state asks the presenter to start loading again.
    loadingView.setActionListener { view: View -> onRetryClick(this, view) }
    return root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The date and truck rows stay hidden in this dialog, even though showContent still fills them
    // and sets their click listeners.
    dateRow?.visibility = View.GONE
    truckRow?.visibility = View.GONE
    titleView?.setText(R.string.V8)

    // Tapping the content area dismisses the dialog just as the cancel button does.
    contentView?.setOnClickListener { v -> onCancelClick(this, v) }
    cancelButton?.setOnClickListener { v -> onCloseClick(this, v) }

    commentField?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

      override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

      // Sends the whole current text to the presenter on every edit. This includes the setText
      // call in showContent, which sends bundle.comment straight back.
      override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
          val text = editable.toString() ?: return
          presenter?.updateComment(text)
        }
      }
    })

    commentField?.setOnEditorActionListener { v, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        // Hides the soft keyboard and clears focus on Done. Returning true consumes that action,
        // and false lets other actions get default handling.
        val imm = commentField?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(commentField?.windowToken, 0)
        commentField?.clearFocus()
        return@setOnEditorActionListener true
      } else return@setOnEditorActionListener false
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the widget references after the view is destroyed stops the fragment from holding
    // detached views.
    clearViews()
  }

  override fun createComponent(): CreateEmptyOrderComponent {
    // The client from the arguments goes into the module, so everything built by this component is
    // scoped to that client.
    return TalneTroApplication.getAppComponent()
      .createCreateEmptyOrderComponent(CreateEmptyOrderModule(client))
  }

  //***************

  private fun findViews(root: View) {
    // Any id missing from the layout leaves its field null, and the safe calls elsewhere then just
    // skip that widget.
    titleView = root.findViewById(R.id.di)
    contentView = root.findViewById(R.id.Z2)
    cancelButton = root.findViewById(R.id.bc)
    commentField = root.findViewById(R.id.M0)
    userSpinner = root.findViewById(R.id.H9)
    pointSpinner = root.findViewById(R.id.A9)
    dateText = root.findViewById(R.id.Lc)
    dateButton = root.findViewById(R.id.Al)
    truckNameText = root.findViewById(R.id.oi)
    truckButton = root.findViewById(R.id.Do)
    submitButton = root.findViewById(R.id.hh)
    progressView = root.findViewById(R.id.mn)
    dateRow = root.findViewById(R.id.an)
    truckRow = root.findViewById(R.id.Zm)
  }

  override fun showContent(bundle: CreateOrderDialogPresenter.Bundle?) {
    // A null bundle is handled as a load failure, which shows the retry state.
    if (bundle == null) {
      showError(null)
      return
    }

    // Fills the spinner from the catalog list and preselects bundle.user. Names are shown with the
    // first letter uppercased, for example "north depot" becomes "North depot".
    userSpinner?.let { spinner ->
      spinner.fillSpinnerWithoutGapOptional(
        context!!,
        null,
        R.layout.B4,
        R.layout.H4,
        bundle.catalog.users,
        { user -> user.name.replaceFirstChar(Char::titlecase) },
        bundle.user,
        { user ->
          onUserSelected(this, user)
        }
      )
    }

    pointSpinner?.let { spinner ->
      spinner.fillSpinnerWithoutGapOptional(
        context!!,
        null,
        R.layout.B4,
        R.layout.H4,
        bundle.catalog.points,
        { point -> point.name.replaceFirstChar(Char::titlecase) },
        bundle.point,
        { point ->
          onPointSelected(this, point)
        }
      )
    }

    dateText?.let { textView ->
      textView.text = bundle.formattedDate
    }

    // This listener captures this bundle, so the picker opens on bundle.date until a later
    // showContent sets a new listener.
    dateButton?.let { button ->
      button.setOnClickListener { v -> onDateClick(this, bundle, v) }
    }

    truckNameText?.let { textView ->
      textView.text = bundle.truck.name.replaceFirstChar(Char::titlecase)
    }

    truckButton?.let { button ->
      button.setOnClickListener { v -> openTruckSelector(this, bundle, v) }
    }

    submitButton?.let { button ->
      button.setOnClickListener { v -> submitOrder(this, v) }
    }

    // Setting the text fires the TextWatcher, which pushes the same comment back to the presenter.
    commentField?.setText(bundle.comment)
    loadingView.hide()
    // progressView is visible in the content and result states and invisible in the loading, error
    // and creating states.
    progressView?.visibility = View.VISIBLE
  }

  override fun showCreationError(error: TApiError?) {
    progressView?.visibility = View.VISIBLE
    contentView?.visibility = View.VISIBLE
    loadingView.hide()
    val additionalInfo = error?.additionalInfo
    // Picks the message: additionalInfo "invalid truck" maps to string H5, any other non-null text
    // is shown as it is, and a null error or null additionalInfo falls back to string I5.
    val message = additionalInfo?.let {
      when (it) {
        "invalid truck" -> resources.getString(R.string.H5)
        else -> additionalInfo
      }
    } ?: resources.getString(R.string.I5)
    InfoDialog.newTitledTextInstance(R.string.L1, message).show(childFragmentManager, null)
  }

  override fun showError(error: TApiError?) {
    progressView?.visibility = View.INVISIBLE
    loadingView.showDefaultWithAction()
    contentView?.visibility = View.VISIBLE
  }

  override fun showLoading() {
    progressView?.visibility = View.INVISIBLE
    loadingView.showLoadingMessage()
    contentView?.visibility = View.VISIBLE
  }

  override fun showCreatingProgress() {
    progressView?.visibility = View.INVISIBLE
    loadingView.showMessageResNoAction(R.string.J4)
    // Unlike showLoading, this hides the content, so the form cannot be edited while the order is
    // being created.
    contentView?.visibility = View.INVISIBLE
  }

  override fun onOrderCreated(order: DOrder) {
    progressView?.visibility = View.VISIBLE
    contentView?.visibility = View.VISIBLE
    loadingView.hide()
    // The parent fragment must implement CreateOrderDialogView.Callback. If it doesn't, or there
    // is no parent, the cast throws after the dialog has already been dismissed.
    dismiss()
    (parentFragment as CreateOrderDialogView.Callback).onOrderCreated(order)
  }

  override fun onTruckChosen(truck: TTruck?) {
    // A null truck is ignored. Otherwise the presenter and the visible label are both updated.
    truck?.let {
      presenter?.updateTruck(it)
      truckNameText?.text = it.name.replaceFirstChar(Char::titlecase)
    }
  }

  //***************

  private fun clearViews() {
    titleView = null
    contentView = null
    cancelButton = null
    commentField = null
    userSpinner = null
    pointSpinner = null
    dateText = null
    dateButton = null
    truckNameText = null
    truckButton = null
    submitButton = null
    progressView = null
    dateRow = null
    truckRow = null
  }

  private fun onDateClick(dialog: CreateEmptyOrderDialog, bundle: CreateOrderDialogPresenter.Bundle, view: View) {
    dialog.showDatePicker(bundle.date)
  }

  private fun showDatePicker(calendar: Calendar) {
    // the picker is only offered on API 24 and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Calendar.MONTH and the picker both use zero-based months, so March is 2 here and comes
      // back as 2 in onDateSet.
      DatePickerDialog(
        context!!,
        DatePickerDialog.OnDateSetListener { picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
          onDateSet(this, picker, year, month, dayOfMonth)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
      ).show()
    }
  }

  private fun onDateSet(dialog: CreateEmptyOrderDialog, picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
    // Passes the picker's zero-based month on unchanged.
    dialog.presenter.updateDate(year, month, dayOfMonth)
  }

  /**
   * Does the same as onCloseClick; both just dismiss.
   */
  private fun onCancelClick(dialog: CreateEmptyOrderDialog, view: View) {
    dialog.dismiss()
  }

  private fun onCloseClick(dialog: CreateEmptyOrderDialog, view: View) {
    dialog.dismiss()
  }

  private fun onUserSelected(dialog: CreateEmptyOrderDialog, user: TUser) {
    dialog.presenter.updateUser(user)
  }

  private fun onPointSelected(dialog: CreateEmptyOrderDialog, point: TOrderPointWeb) {
    dialog.presenter.updatePoint(point)
  }

  private fun onRetryClick(dialog: CreateEmptyOrderDialog, view: View) {
    // Retry restarts loading in the presenter, which presumably leads back to showContent or
    // showError.
    dialog.presenter?.showLoading()
  }

  private fun openTruckSelector(dialog: CreateEmptyOrderDialog, bundle: CreateOrderDialogPresenter.Bundle, view: View) {
    // A truck id of -1 is treated as no truck chosen, so the selector opens with nothing
    // preselected. The choice returns through onTruckChosen.
    dialog.navigation?.pushFragment(
      TruckSelectorFragment.newInstance(bundle.catalog.trucks, if (bundle.truck.id == -1) null else bundle.truck)
    )
  }

  private fun submitOrder(dialog: CreateEmptyOrderDialog, view: View) {
    // Only forwards the request. All field values already live in the presenter through the update
    // calls.
    dialog.presenter?.sendRequest()
  }

}
