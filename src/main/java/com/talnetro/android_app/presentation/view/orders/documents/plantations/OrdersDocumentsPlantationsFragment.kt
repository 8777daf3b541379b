/*
 * Shows the documents for one plantation and customer pair, both restored from the fragment
 * arguments in onCreate and kept in fields. The presenter drives the screen through showLoading,
 * showContent and showError, and showContent replaces the stored pair and builds a new adapter for
 * the items. The header rows push picker fragments, and openPlantationDocument feeds the picked
 * user back into presenter.reloadContent. Tapping a document opens a three-entry language menu,
 * and the chosen entry copies a short localized summary to the clipboard.
 */
package com.talnetro.android_app.presentation.view.orders.documents.plantations

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentOrdersDocumentsPlantationsBinding
import com.talnetro.android_app.di.components.OrdersDocumentsPlantationsComponent
import com.talnetro.android_app.di.modules.OrdersDocumentsPlantationsModule
import com.talnetro.android_app.domain.model.orders.DOrderPlantationDocument
import com.talnetro.android_app.domain.model.orders.DOrderPlantationDocumentBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.orders.documents.plantations.OrdersDocumentsPlantationsPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.copyToClipboard
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

class OrdersDocumentsPlantationsFragment :
	MvpBaseFragment<OrdersDocumentsPlantationsComponent, OrdersDocumentsPlantationsPresenter>(R.layout.fragment_orders_documents_plantations), OrdersDocumentsPlantationsView,
	OrdersDocumentsPlantationsAdapter.Listener {

	/**
	 * Current selection, replaced by showContent and passed to the pickers and to reloadContent.
	 */
	private var customer: TUser? = null
	private var plantation: TUser? = null

	// UI references.
	private val binding by viewBinding(FragmentOrdersDocumentsPlantationsBinding::bind)

	private lateinit var loadingView: LoadingViewContainer

	/**
	 * Builds three lines (country with DAE status, cargo, buy period). Only the labels are
	 * translated into the chosen language; names and dates stay as stored. Returns without copying
	 * when the fragment has no activity.
	 */
	private fun copyDocumentInfo(document: DOrderPlantationDocument, langId: Int) {
		val context = activity ?: return
		val lang = TLanguages.getLocaleForLangId(langId)
		val clipboardStringBuilder = StringBuilder()
		val country = document.documentGroup?.city?.country
		// The country abbreviation is preferred over its name, and "???" is used when both are
		// missing.
		val sourceString = getLocalizedString(context, R.string.copy_country_label, lang) +
				" ${country?.abr ?: (country?.name ?: "???")}" +
				" - ${getLocalizedString(context, if (document.docHasDAE) R.string.with_dae else R.string.without_dae, lang).lowercase(Locale.getDefault())}\n"
		clipboardStringBuilder.append(sourceString)
		clipboardStringBuilder.append(getLocalizedString(context, R.string.copy_cargo_label, lang)).append(" ")
			.append((document.cargo?.name ?: "???").lowercase(Locale.getDefault())).append("\n")
		clipboardStringBuilder.append(getLocalizedString(context, R.string.copy_period_label, lang)).append(" ").append(
			"${document.buyFrom?.let { formatDate(it, "dd-MM-yyyy") } ?: "???"} - ${
				document.buyTo?.let {
					formatDate(
						it,
						"dd-MM-yyyy"
					)
				} ?: "???"
			}")
		clipboardStringBuilder.toString().copyToClipboard(this.context)
		Snackbar.make(binding.recyclerView, R.string.copied_to_clipboard, Snackbar.LENGTH_LONG).show()
	}

	/**
	 * Copies the current configuration before setting the locale, so the activity's own resources
	 * keep their language while only this lookup is translated.
	 */
	private fun getLocalizedString(context: Activity, stringId: Int, language: String): String {
		val resConfig = Configuration(context.resources.configuration)
		resConfig.setLocale(Locale(language))
		return context.createConfigurationContext(resConfig).resources.getString(stringId)
	}

	/**
	 * Role 2 swaps in a new customer and keeps the plantation, role 3 swaps in a new plantation
	 * and keeps the customer, and any other role is ignored.
	 */
	override fun openPlantationDocument(user: TUser?, role: Int) {
		when (role) {
			2 -> presenter.reloadContent(plantation, user)
			3 -> presenter.reloadContent(user, customer)
		}
	}

	@SuppressLint("SetTextI18n", "DefaultLocale")
	override fun showContent(content: DOrderPlantationDocumentBundle) {
		binding.let {
			customer = content.customer
			plantation = content.plantation
			// With no plantation the title is the plain heading followed by a trailing space.
			it.textView3.text = "${resources.getString(R.string.documents_title)} ${plantation?.name?.uppercase(Locale.getDefault()) ?: ""}"
			it.textView2.text = content.plantation?.name ?: "???"
			it.textView1.text = content.customer?.name ?: resources.getString(R.string.customer_placeholder)
			val context = this.context
			// A detached fragment has no context, so the list is left unchanged in that case.
			if (context != null) {
				it.recyclerView.adapter = OrdersDocumentsPlantationsAdapter(content.items, this, context)
			}
			it.layoutThree.visibility = View.VISIBLE
			loadingView.hide()
		}
	}

	override fun createComponent(): OrdersDocumentsPlantationsComponent {
		return TalneTroApplication.getAppComponent().createOrdersDocumentsPlantationsComponent(
			OrdersDocumentsPlantationsModule(
				plantation,
				customer
			)
		)
	}

	override fun showError(hideProgressBar: Boolean?) {
		// Hides the content and shows the loading container's error state with its action.
		binding.layoutThree.visibility = View.GONE
		loadingView.showDefaultWithAction()
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The loading view's action calls presenter.showLoading, so it serves as the retry after
		// an error.
		loadingView = createLoadingView { presenter.showLoading() }

		binding.let {
			it.imageView1.setOnClickListener { bottomTabsNavigation.clearBackStack() }

			// The plantation picker gets the current customer, which may be null.
			it.layoutTwo.setOnClickListener {
				bottomTabsNavigation.pushFragment(
					OrdersDocumentsPlantationsPickerFragment.newInstance(
						customer
					)
				)
			}

			// The customer picker needs a plantation, so this handler expects plantation to be set
			// and throws if it is null.
			it.layoutOne.setOnClickListener {
				bottomTabsNavigation.pushFragment(
					OrdersDocumentsCustomersPickerFragment.newInstance(
						plantation!!
					)
				)
			}

			it.recyclerView.layoutManager = LinearLayoutManager(activity)
		}


	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Arguments are read before component is used for injection, so createComponent sees the
		// restored plantation and customer.
		customer = arguments?.getParcelable(
			ARG_CUSTOMER_USER
		)
		plantation = arguments?.getParcelable(
			ARG_PLANTATION_USER
		)
		component.injectOrdersDocumentsPlantationsFragment(this)
	}

	override fun showLoading() {
		binding.let {
			// Resets the title to the plain heading while loading.
			it.textView3.text = resources.getString(R.string.documents_title)
			it.layoutThree.visibility = View.GONE
			loadingView.showLoadingMessage()
		}
	}

	override fun onDocumentClick(document: DOrderPlantationDocument, view: View) {
		// Menu entries follow the order of copy_language_options and map to language ids 2, 1 and
		// 3, so the first entry copies with id 2.
		val actions = resources.getStringArray(R.array.copy_language_options)
		val popupMenu = context?.let { PopupMenu(it, view, Gravity.END) }
		popupMenu!!.menu.add(actions[0]).setOnMenuItemClickListener {
			copyDocumentInfo(document, 2)
			true
		}
		popupMenu.menu.add(actions[1]).setOnMenuItemClickListener {
			copyDocumentInfo(document, 1)
			true
		}
		popupMenu.menu.add(actions[2]).setOnMenuItemClickListener {
			copyDocumentInfo(document, 3)
			true
		}

		popupMenu.show()
	}

	companion object {
		private const val ARG_PLANTATION_USER = "ex_plantation_arg"
		private const val ARG_CUSTOMER_USER = "ex_customer_arg"
		/**
		 * A null user is left out of the bundle, so onCreate reads it back as null.
		 */
		fun newInstance(
			plantation: TUser?,
			customer: TUser?
		): OrdersDocumentsPlantationsFragment {
			val fragment = OrdersDocumentsPlantationsFragment()
			val argument = Bundle()
			if (plantation != null) {
				argument.putParcelable(
					ARG_PLANTATION_USER, plantation)
			}
			if (customer != null) {
				argument.putParcelable(
					ARG_CUSTOMER_USER, customer)
			}
			fragment.arguments = argument
			return fragment
		}
	}
}
