/*
 * Shows an editable form for one employee's name, contact fields and selected posts and reports,
 * and sends removal or save requests to the presenter. The arguments built by newInstance feed
 * both the DI module and the fragment's own employee and parameters fields. The presenter reports
 * back through the view methods: showContent fills the form and builds the two lists, while the
 * show* methods and setAllowedUsers report progress, results and validation errors. Removal and
 * saving first go through a yes/no dialog whose kind is stored in currentAskDialog. The selected
 * post and report ids live in two sets that Icepick keeps across recreation and that the child
 * pickers replace through their callbacks.
 */
package com.talnetro.android_app.presentation.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters
import com.talnetro.android_app.data.network.model.profile.TPost
import com.talnetro.android_app.data.network.model.profile.TReport
import com.talnetro.android_app.databinding.FragmentEmployeeDetailsBinding
import com.talnetro.android_app.di.components.EmployeeDetailsComponent
import com.talnetro.android_app.di.modules.EmployeeDetailsModule
import com.talnetro.android_app.domain.model.profile.DContact
import com.talnetro.android_app.domain.model.profile.DEmployee
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.profile.EmployeeDetailsPresenter
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.UncancelableDialogWithoutButtons
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import icepick.Icepick
import icepick.State

class EmployeeDetailsFragment : MvpBaseFragment<EmployeeDetailsComponent, EmployeeDetailsPresenter>(R.layout.fragment_employee_details),
  EmployeeDetailsView, EmployeeDetailsPostsFragment.Callback, EmployeeDetailsReportsFragment.Callback, YesNoDialog.YesNoDialogListener {
  companion object {
    /**
     * The user id is always stored, but the employee and parameters are stored only when non-null,
     * so createComponent and onCreate read them back as null when they are absent.
     */
    fun newInstance(employee: DEmployee?, parameters: TEmployeeParameters?, userId: Int): EmployeeDetailsFragment {
      val bundle = Bundle()
      bundle.putInt("uid", userId)
      if (employee != null) bundle.putSerializable("einfo", employee)
      if (parameters != null) bundle.putParcelable("einfoprms", parameters)
      val fragment = EmployeeDetailsFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  private val binding by viewBinding(FragmentEmployeeDetailsBinding::bind)
  private var employee: DEmployee? = null
  private var employeeParameters: TEmployeeParameters? = null
  private lateinit var loadingView: LoadingViewContainer
  /**
   * Report ids chosen for this employee. showContent fills this set on its first run, row removal
   * and onReportsConfirmed change it, and it is sent as-is on save.
   */
  @field:State
  @JvmField
  var reportIds = HashSet<Int>()
  /**
   * Post ids chosen for this employee, kept in the same way as reportIds.
   */
  @field:State
  @JvmField
  var postIds = HashSet<Int>()
  private var adapterPosts: EmployeeDetailsAdapter<TPost>? = null
  private var adapterReports: EmployeeDetailsAdapter<TReport>? = null

  // 1: removal confirmation, 2: save confirmation
  @field:State
  @JvmField
  var currentAskDialog: Int = 0

  /**
   * Becomes true after the first showContent, so later calls rebuild only the lists and don't
   * overwrite the user's edits. Because it is saved state, this still holds after the fragment is
   * recreated.
   */
  @field:State
  @JvmField
  var isIgnoreContent = false

  /**
   * When arguments exist but have no "uid", getInt gives 0. The -1 is used only when arguments
   * itself is null.
   */
  override fun createComponent(): EmployeeDetailsComponent {
    return TalneTroApplication.getAppComponent()
      .createEmployeeDetailsComponent(
        EmployeeDetailsModule(
          arguments?.getInt("uid") ?: -1,
          arguments?.getSerializable("einfo") as? DEmployee,
          arguments?.getParcelable("einfoprms")
        )
      )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    employee = arguments?.getSerializable("einfo") as? DEmployee
    employeeParameters = arguments?.getParcelable("einfoprms")
    // Runs after the arguments are read, so the saved sets and flags replace their defaults.
    Icepick.restoreInstanceState(this, savedInstanceState)

    component.injectEmployeeDetailsFragment(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(R.layout.fragment_employee_details, container, false)

    loadingView = LoadingViewContainer(root)
    // The retry action in the error state asks the presenter to start loading again.
    loadingView.setActionListener {
      presenter?.showLoading()
    }

    return root
  }

  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)

    binding.run {
      // Leaves the screen without saving.
      firstTextView.setOnClickListener {
        bottomTabsNavigation?.clearBackStack()
      }
      secondTextView.setOnClickListener {
        // Marks the pending question as removal for onYesClicked. The message includes the name
        // currently typed in the form.
        currentAskDialog = 1
        YesNoDialog.newInstance(
          getString(R.string.m7),
          getString(R.string.e7, firstEditText.text.toString())
        ).apply {
          // Every dialog here shares the "dialog_progress" tag, so a later dismissDialog closes
          // whichever one is showing.
          show(this@EmployeeDetailsFragment.childFragmentManager, "dialog_progress")
        }
      }
      thirdTextView.setOnClickListener {
        currentAskDialog = 2
        YesNoDialog.newInstance(
          R.string.n7,
          R.string.d7
        ).apply {
          show(this@EmployeeDetailsFragment.childFragmentManager, "dialog_progress")
        }
      }
      run {
        setupEditTextListener(firstEditText)
        setupEditTextListener(secondEditText)
        setupEditTextListener(thirdEditText)
        setupEditTextListener(fourthEditText)
        setupEditTextListener(fifthEditText)
        setupEditTextListener(sixthEditText)
        setupEditTextListener(seventhEditText)
        setupEditTextListener(eighthEditText)
        setupEditTextListener(ninthEditText)
      }

      firstRecyclerView.layoutManager = LinearLayoutManager(activity)
      secondRecyclerView.layoutManager = LinearLayoutManager(activity)
      // Both lists sit inside the form's layout, so they don't take nested scrolling of their own.
      firstRecyclerView.isNestedScrollingEnabled = false
      secondRecyclerView.isNestedScrollingEnabled = false
    }
  }

  private fun setupEditTextListener(editText: EditText) {
    editText.setupClearButton(icon = R.drawable.v)
    // Only the Done action is consumed: it hides the keyboard and drops focus. Other actions
    // return false and keep their default handling.
    editText.setOnEditorActionListener { _, v, _ ->
      if (v != EditorInfo.IME_ACTION_DONE) {
        false
      } else {
        ViewUtils.hideKeyboard(activity)
        editText.clearFocus()
        true
      }
    }
  }

  /**
   * Returns null when the field matches what is stored: empty with no stored contact, or equal to
   * the stored name. Otherwise it returns the new text. For example, a stored "123" with an
   * emptied field sends "", so a cleared contact is still sent.
   */
  private fun nullIfUnchanged(newValue: String, contact: DContact?): String? =
    when {
      contact == null && newValue.isEmpty() -> null
      contact != null && newValue == contact.contactName -> null
      else -> newValue
    }

  // Contact keys: 1 e-mail, 16 mobile phone, 14 work phone, 13 Skype, 20 Viber, 21 WhatsApp, 22 Telegram.
  // Blank fields other than e-mail fall back to the mobile phone number.
  private fun submitEmployeeDetails() = binding.run {
    // Joins the two e-mail fields, undoing the split in showContent. "a@x" and "b@y" give "a@x,
    // b@y", one filled field gives that address alone, and two empty fields give "".
    val email = listOf(
      secondEditText.text.toString(),
      thirdEditText.text.toString(),
    ).filter { it.isNotEmpty() }.joinToString(", ")

    // All seven keys are always present, and null means unchanged. For example, with the fifth
    // field blank and mobile "555", key 14 gets "555", which becomes null if the stored contact 14
    // is already "555".
    presenter.saveEmployee(
      firstEditText.text.toString(),
      hashMapOf(
        1 to nullIfUnchanged(email, employee?.contacts?.get(1)),
        16 to nullIfUnchanged(fourthEditText.text.toString(), employee?.contacts?.get(16)),
        14 to nullIfUnchanged(fifthEditText.text.toString().takeIf { it.isNotBlank() } ?: fourthEditText.text.toString(), employee?.contacts?.get(14)),
        13 to nullIfUnchanged(sixthEditText.text.toString().takeIf { it.isNotBlank() } ?: fourthEditText.text.toString(), employee?.contacts?.get(13)),
        20 to nullIfUnchanged(seventhEditText.text.toString().takeIf { it.isNotBlank() } ?: fourthEditText.text.toString(), employee?.contacts?.get(20)),
        21 to nullIfUnchanged(eighthEditText.text.toString().takeIf { it.isNotBlank() } ?: fourthEditText.text.toString(), employee?.contacts?.get(21)),
        22 to nullIfUnchanged(ninthEditText.text.toString().takeIf { it.isNotBlank() } ?: fourthEditText.text.toString(), employee?.contacts?.get(22)),
      ),
      postIds,
      reportIds,
    )
    // Makes the expression-bodied function return Unit instead of the presenter call's result.
    Unit
  }

  fun onEmptyContent() {
  }

  /**
   * Hides the form while the loading message is shown.
   */
  override fun showLoading() {
    binding.contentLayout.isVisible = false
    loadingView.showLoadingMessage()
  }

  /**
   * Shown under the shared tag, so showSaved, showSaveError, showNameRequired and setAllowedUsers
   * can dismiss it.
   */
  override fun showSaving() {
    UncancelableDialogWithoutButtons.newTitledMessageInstance(
      R.string.n7,
      R.string.l7
    ).apply {
      show(this@EmployeeDetailsFragment.childFragmentManager, "dialog_progress")
    }
  }

  fun showError() {
    UncancelableDialogWithoutButtons.newTitledMessageInstance(
      R.string.m7,
      R.string.k7
    ).apply {
      show(this@EmployeeDetailsFragment.childFragmentManager, "dialog_progress")
    }
  }

  /**
   * The back stack is cleared before currentFragment is read, so the listener notified is the
   * fragment left showing afterwards.
   */
  override fun showDeleted() {
    ViewUtils.dismissDialog(childFragmentManager, "dialog_progress")

    bottomTabsNavigation?.clearBackStack()
    (bottomTabsNavigation.currentFragment as? EmployeeDetailsDialog.Listener)?.onDetailsCancelled()
  }

  override fun showError(showAction: Boolean?) {
    binding.contentLayout.isVisible = false
    // Shows the default state with its action, whose listener restarts loading through the
    // presenter.
    loadingView.showDefaultWithAction()
  }

  override fun showNameRequired() {
    ViewUtils.dismissDialog(childFragmentManager, "dialog_progress")

    InfoDialog.newTitledMessageInstance(
      R.string.L1,
      R.string.f7
    ).apply {
      show(this@EmployeeDetailsFragment.childFragmentManager, "dialog_progress")
    }
  }

  /**
   * Null parameters mean there is nothing to choose posts or reports from, so the error state is
   * shown instead.
   */
  override fun showContent(parameters: TEmployeeParameters?) {
    if (parameters == null) {
      showError(true)
      return
    }
    if (!isIgnoreContent) {
      isIgnoreContent = !isIgnoreContent
      // With limit 2, "a@x, b@y, c@z" gives "a@x" and " b@y, c@z". The second part is trimmed, so
      // the second field gets "b@y, c@z" with any further addresses.
      val contacts = employee?.contacts?.get(1)?.contactName?.split(
        ",",
        ignoreCase = true,
        limit = 2
      )
      // zip pairs each field with the value in the same position. A null value clears its field.
      binding.run {
        (listOf(firstEditText, secondEditText, thirdEditText, fourthEditText, fifthEditText, sixthEditText, seventhEditText, eighthEditText, ninthEditText) zip listOf(
          employee?.name,
          contacts?.first(),
          contacts?.getOrNull(1)?.trim(),
          employee?.contacts?.get(16)?.contactName,
          employee?.contacts?.get(14)?.contactName,
          employee?.contacts?.get(13)?.contactName,
          employee?.contacts?.get(20)?.contactName,
          employee?.contacts?.get(21)?.contactName,
          employee?.contacts?.get(22)?.contactName,
        )).forEach { (editText, text) -> editText.setText(text) }
      }
      // New sets are built from the employee's ids, so later edits don't touch the employee's own
      // lists.
      postIds = HashSet(employee?.posts?.map { it.id }.orEmpty())
      reportIds = HashSet(employee?.reports?.map { it.id }.orEmpty())
    }

    // Only the parameter posts whose ids are selected are listed. A selected id with no matching
    // parameter post stays in the set but isn't shown.
    val posts = employeeParameters?.posts?.filter { item -> postIds.contains(item.id) }.orEmpty()
    adapterPosts = EmployeeDetailsAdapter(
      items = posts,
      transform = { it.name },
      footerTitle = resources.getString(R.string.T6),
      listener = object : EmployeeDetailsAdapter.Listener<TPost> {
        override fun onFooterClick() {
          // Opens the picker with the current set. The result comes back through onPostsConfirmed.
          bottomTabsNavigation?.pushFragment(
            EmployeeDetailsPostsFragment.newInstance(
              employeeParameters,
              postIds,
            )
          )
        }

        override fun onItemRemoved(item: TPost) {
          // Edits the set in place, so a later save sends it without this post.
          postIds.remove(item.id)
        }
      }
    )
    binding.firstRecyclerView.adapter = adapterPosts

    val reports = employeeParameters?.reports?.filter { item -> reportIds.contains(item.id) }.orEmpty()
    adapterReports = EmployeeDetailsAdapter(
      items = reports,
      transform = { it.name },
      footerTitle = resources.getString(R.string.U6),
      listener = object : EmployeeDetailsAdapter.Listener<TReport> {
        override fun onFooterClick() {
          // Opens the picker with the current set. The result comes back through
          // onReportsConfirmed.
          bottomTabsNavigation?.pushFragment(
            EmployeeDetailsReportsFragment.newInstance(
              employeeParameters,
              reportIds,
            )
          )
        }

        override fun onItemRemoved(item: TReport) {
          reportIds.remove(item.id)
        }
      }
    )
    binding.secondRecyclerView.adapter = adapterReports

    binding.run {
      // The remove action is offered only when an existing employee was passed in.
      secondTextView.isVisible = employee != null
      contentLayout.isVisible = true
    }

    loadingView.hide()
  }

  override fun showSaved() {
    ViewUtils.dismissDialog(childFragmentManager, "dialog_progress")

    bottomTabsNavigation?.clearBackStack()
    (bottomTabsNavigation.currentFragment as? EmployeeDetailsDialog.Listener)?.onDetailsSaved()
  }

  override fun showSaveError() {
    ViewUtils.dismissDialog(childFragmentManager, "dialog_progress")

    InfoDialog.newTitledMessageInstance(
      R.string.L1,
      R.string.g7
    ).apply {
      show(this@EmployeeDetailsFragment.childFragmentManager, "dialog_progress")
    }
  }

  /**
   * Marks the second field, the first e-mail field, and moves focus there.
   */
  override fun showEmailInvalid() {
    binding.secondEditText.error = getString(R.string.Z6)
    binding.secondEditText.requestFocus()
  }

  /**
   * Handles at most one code, checked in the order 9, 4, 7, 8, 1, 3. Code 4 marks the e-mail
   * field, 7 the mobile field and 8 the fifth field. Other codes only close the progress dialog.
   */
  override fun setAllowedUsers(errorCodes: List<Int>) = binding.run {
    ViewUtils.dismissDialog(childFragmentManager, "dialog_progress")

    if (errorCodes.contains(9)) {
      InfoDialog.newTitledMessageInstance(
        R.string.L1,
        R.string.h7
      ).apply {
        // Shown without a tag, so a later dismissDialog by tag leaves these dialogs open.
        show(this@EmployeeDetailsFragment.childFragmentManager, null)
      }
    } else if (errorCodes.contains(4)) {
      secondEditText.error = getString(R.string.Z6)
      secondEditText.requestFocus()
    } else if (errorCodes.contains(7)) {
      fourthEditText.error = getString(R.string.a7)
      fourthEditText.requestFocus()
    } else if (errorCodes.contains(8)) {
      fifthEditText.error = getString(R.string.a7)
      fifthEditText.requestFocus()
    } else if (errorCodes.contains(1)) {
      InfoDialog.newTitledMessageInstance(
        R.string.L1,
        R.string.j7
      ).apply {
        show(this@EmployeeDetailsFragment.childFragmentManager, null)
      }
    } else if (errorCodes.contains(3)) {
      InfoDialog.newTitledMessageInstance(
        R.string.L1,
        R.string.i7
      ).apply {
        show(this@EmployeeDetailsFragment.childFragmentManager, null)
      }
    }
    Unit
  }

  override fun onYesClicked() {
    // Because currentAskDialog is saved state, the right action still runs if the fragment was
    // recreated while the dialog was open. A value of 0 does nothing.
    when (currentAskDialog) {
      1 -> presenter.removeEmployee()
      2 -> submitEmployeeDetails()
    }
  }

  /**
   * Replaces the set with the picker's result and rebuilds the list from the parameter posts.
   */
  override fun onPostsConfirmed(postIds: HashSet<Int>) {
    this.postIds = postIds

    adapterPosts?.replaceItems(employeeParameters?.posts?.filter { item -> postIds.contains(item.id) }.orEmpty())
  }

  override fun onReportsConfirmed(postIds: HashSet<Int>) {
    // The parameter holds the chosen report ids.
    this.reportIds = postIds

    adapterReports?.replaceItems(employeeParameters?.reports?.filter { item -> postIds.contains(item.id) }.orEmpty())
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Writes the @State fields, which onCreate restores.
    Icepick.saveInstanceState(this, outState)
  }
}
