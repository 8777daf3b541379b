/*
 * This menu screen loads the user profile through a ProfilePresenter, fills a spinner with its
 * users and opens the coordination screens. The presenter drives the view through showLoading,
 * showContent and showError, which switch between the loading container and section1. The chosen
 * user lives in an Icepick @State field that is saved and restored around recreation. It falls
 * back to the bundle's selected user only when nothing was restored or chosen yet.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentCoordinationMenuBinding
import com.talnetro.android_app.di.components.ProfileComponent
import com.talnetro.android_app.di.modules.ProfileModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.profile.ProfileBundle
import com.talnetro.android_app.presentation.presenter.profile.ProfilePresenter
import com.talnetro.android_app.presentation.view.profile.ProfileView
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State

class CoordinationMenuFragment : MvpBaseFragment<ProfileComponent, ProfilePresenter>(R.layout.fragment_coordination_menu), ProfileView {

	/**
	 * Icepick saves and restores this field; it stays null until it is restored or first filled by
	 * showContent.
	 */
	@State
	@JvmField
	var user: TUser? = null

	private val binding: FragmentCoordinationMenuBinding by viewBinding(FragmentCoordinationMenuBinding::bind)
	private lateinit var loadingView: LoadingViewContainer

	private fun onUserSelected(user: TUser) {
		// The field is reassigned only when the new user differs by TUser equality.
		if (user != this.user) {
			this.user = user
		}
	}

	private fun userName(user: TUser): String {
		return user.name.trim()
	}

	private fun onRetryClicked(v: View) {
		presenter?.showLoading()
	}

	/**
	 * The confirm icon clears the whole tab back stack instead of pushing a screen.
	 */
	private fun onConfirmClicked(v: View) {
		bottomTabsNavigation.clearBackStack()
	}

	override fun showProfile(bundle: ProfileBundle?) {
	}

	override fun createComponent(): ProfileComponent {
		return TalneTroApplication.getAppComponent()
			.createProfileComponent(ProfileModule())
	}

	override fun showContent(bundle: ProfileBundle?) {
		with(binding) {
			if (bundle == null) {
				// A null bundle is handled like a load failure and shows the error state with its
				// retry action.
				showError(true)
				return
			}

			// Keeping an existing value means a restored or already chosen user is not reset to
			// the bundle's selection on each reload.
			if (user == null) {
				user = bundle.usersBundle.selectedUser
			}

			spinner.fillSpinnerWithoutGapOptional(
				context,
				items = bundle.usersBundle.users ?: emptyList(),
				selectedItem = user,
				stringFromItem = { userName(it) },
				viewResource = R.layout.spinner_row,
				dropDownResource = R.layout.spinner_row_default,
				onItemSelected = { onUserSelected(it) }
			)

			loadingView.hide()
			section1.visibility = View.VISIBLE
		}
	}

	override fun showError(keepOnScreen: Boolean) {
		with(binding) {
			// Both the error state and the loading state hide section1, so the menu never shows
			// behind a status message.
			loadingView.showDefaultWithAction()
			section1.isGone = true
		}
	}

	override fun showLoading() {
		with(binding) {
			loadingView.showLoadingMessage()
			section1.isGone = true
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_coordination_menu, container, false)
		// setupUi later reassigns this field with the base class's createLoadingView, so this
		// container and its listener apply only until onActivityCreated runs.
		loadingView = LoadingViewContainer(view)
		loadingView.setActionListener { onRetryErrorClicked(it) }
		return view
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		component.injectCoordinationMenuFragment(this)
		// Restoring after injection puts the saved user back into the field before any showContent
		// call reads it.
		Icepick.restoreInstanceState(this, savedInstanceState)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupUi()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		Icepick.saveInstanceState(this, outState)
	}

	private fun setupUi() {
		// Both this retry callback and the error action only ask the presenter to show loading
		// again.
		loadingView = createLoadingView { onRetryClicked(it) }
		with(binding) {
			icon1.setOnClickListener { onConfirmClicked(it) }
			// section3 opens CCoordinationFragment with true and section2 opens it with false;
			// what the flag selects is decided inside that fragment.
			section3.setOnClickListener { openCoordinationList(it) }
			section2.setOnClickListener { openCoordinationDetails(it) }
		}
	}

	private fun openCoordinationList(v: View) {
		bottomTabsNavigation.pushFragment(CCoordinationFragment.newInstance(true))
	}

	private fun openCoordinationDetails(v: View) {
		bottomTabsNavigation.pushFragment(CCoordinationFragment.newInstance(false))
	}

	private fun onRetryErrorClicked(v: View) {
		presenter?.showLoading()
	}
}
