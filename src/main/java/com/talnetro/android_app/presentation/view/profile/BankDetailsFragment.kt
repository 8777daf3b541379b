/*
 * Shows the bank-details bundle delivered by BankDetailsPresenter, along with a loading or error
 * placeholder, a user picker and a list of managers. The presenter drives the screen through
 * showLoading, showError and showContent. showContent stores the bundle, picks the per-field
 * adapter for admins or the plain-text adapter otherwise, and fills the spinner. Both adapters
 * report taps back here through BankDetailsAdapter.Listener, which copies the text to the
 * clipboard and shows a snackbar. All three show methods use loadingView, which is set only in
 * onActivityCreated.
 */
package com.talnetro.android_app.presentation.view.profile

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TBankDetails
import com.talnetro.android_app.databinding.FragmentBankDetailsBinding
import com.talnetro.android_app.di.components.BankDetailsComponent
import com.talnetro.android_app.di.modules.BankDetailsModule
import com.talnetro.android_app.domain.model.profile.DBankDetailsBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.profile.BankDetailsPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.copyToClipboard
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.google.android.material.snackbar.Snackbar

class BankDetailsFragment(
) : MvpBaseFragment<BankDetailsComponent, BankDetailsPresenter>(
  R.layout.h0
), MvpViewLUE<DBankDetailsBundle, Throwable>,
  BankDetailsAdapter.Listener {

  private val binding by viewBinding(FragmentBankDetailsBinding::bind)
  private lateinit var loadingView: LoadingViewContainer

  private var bundle: DBankDetailsBundle? = null

  override fun createComponent(): BankDetailsComponent {
    return TalneTroApplication.getAppComponent()
      .createBankDetailsComponent(BankDetailsModule())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    component.injectBankDetailsFragment(this)
  }

  /**
   * Loading and error both hide the header image, the spinner and the scroll view, so only the
   * placeholder is visible.
   */
  override fun showLoading() {
    with(binding) {
      imageTwo.isVisible = false
      spinner.isVisible = false
      scrollView.isVisible = false
    }
    loadingView.showLoadingMessage()
  }

  override fun showError(e: Throwable) {
    with(binding) {
      imageTwo.isVisible = false
      spinner.isVisible = false
      scrollView.isVisible = false
    }
    // The action shown here runs the lambda given to createLoadingView, which calls
    // presenter.showLoading().
    loadingView.showDefaultWithAction()
  }

  override fun showContent(content: DBankDetailsBundle?) {
    // The bundle is kept so the spinner callback can compare a new pick with the currently
    // selected user.
    bundle = content
    binding.apply {
      // When isAdmin is true, each field gets its own row. When it is false or content is null,
      // the plain adapter is used, and with a null list it shows nothing.
      if (content?.isAdmin == true) {
        recyclerOne.adapter = BankDetailsFieldsAdapter(this@BankDetailsFragment).also {
          it.setItems(content.bankDetails)
        }
      } else {
        recyclerOne.adapter = BankDetailsAdapter(this@BankDetailsFragment).also {
          it.setItems(content?.bankDetails)
        }
      }
      recyclerTwo.adapter =
        ManagerContactAdapter(content?.managers ?: emptyList())
      // Users default to an empty list when usersBundle or its users are null, and each name is
      // shown trimmed.
      spinner.fillSpinnerWithoutGapOptional(
        context,
        viewResource = R.layout.B4,
        dropDownResource = R.layout.F4,
        items = content?.usersBundle?.let { it.users ?: emptyList() } ?: emptyList(),
        stringFromItem = { it.name.trim() },
        selectedItem = content?.usersBundle?.let { it.selectedUser },
        onItemSelected = {
          if (it != bundle?.usersBundle?.selectedUser) {
            // Only a pick that differs from the stored bundle's selected user reaches selectUser,
            // so choosing the current user again does not call it.
            presenter.selectUser(it)
          }
        }
      )
      // These views are made visible again after showLoading or showError hid them.
      imageTwo.isVisible = true
      spinner.isVisible = true
      scrollView.isVisible = true
    }
    loadingView.hide()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    loadingView = createLoadingView {
      presenter.showLoading()
    }
    binding.apply {
      imageOne.setOnClickListener { bottomTabsNavigation.popFragment() }
      recyclerOne.layoutManager = LinearLayoutManager(activity)
      // A change duration of zero makes updated rows redraw at once, without the change animation.
      recyclerOne.itemAnimator?.changeDuration = 0L
      recyclerOne.isNestedScrollingEnabled = false
      recyclerTwo.layoutManager = LinearLayoutManager(activity)
      recyclerTwo.isNestedScrollingEnabled = false
    }
  }

  override fun onDetailsClick(details: TBankDetails) {
    // Carriage returns are removed so the copied text matches the text the plain rows display.
    val value = if (details.value.contains("\r")) details.value.replace("\r", "") else details.value
    value.copyToClipboard(context)
    // Both handlers anchor the same confirmation message to recyclerTwo.
    Snackbar.make(binding.recyclerTwo, R.string.a1, Snackbar.LENGTH_LONG).show()
  }

  /**
   * Field values are copied exactly as given, with no carriage-return stripping.
   */
  override fun onFieldClick(key: String, value: String) {
    value.copyToClipboard(context)
    Snackbar.make(binding.recyclerTwo, R.string.a1, Snackbar.LENGTH_LONG).show()
  }
}
