/*
 * Shows a registration principles screen whose layout depends on the registration type passed in
 * the arguments. setupViews reads the type code and the picked-business list, shows one of two
 * view groups, and wires the tap targets. Those targets either pop back, open news detail or news
 * principle screens through replaceFragment on bottomTabs, or continue to
 * RegistrationContactsFragment with the same type and list. Both arguments must have been set by
 * newInstance; otherwise setupViews throws when the activity is created.
 */
package com.talnetro.android_app.presentation.view.registration.customer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationPrincipleBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.view.news.NewsDetailsFragment
import com.talnetro.android_app.presentation.view.news.NewsPrincipleFragment
import com.talnetro.android_app.presentation.view.registration.RegistrationBaseFragment
import com.talnetro.android_app.presentation.view.registration.RegistrationContactsFragment
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment

class RegistrationPrincipleFragment : RegistrationBaseFragment(R.layout.fragment_registration_principle) {

    private val binding by viewBinding(FragmentRegistrationPrincipleBinding::bind)

    @SuppressLint("SetTextI18n")
    private fun setupViews() = binding.apply {
        // Both arguments are required and a missing one throws at setup, so this fragment must be
        // built through newInstance.
        val typeCode = arguments?.getString("ex_reg_type") ?: throw NullPointerException("cannot be null!")
        val pickedBusinesses = arguments?.getStringArrayList("ex_reg_p_bus") ?: throw NullPointerException("cannot be null!")
        val type = RegistrationType.fromCode(typeCode)

        // For CUSTOMER_DEFAULT the group named for the default customer is hidden and the other
        // one shown; any other type gets the reverse.
        if (type == RegistrationType.CUSTOMER_DEFAULT) {
            viewForCustomerDefault.visibility = View.GONE
            viewForCustomerNotDefault.visibility = View.VISIBLE
        } else {
            viewForCustomerDefault.visibility = View.VISIBLE
            viewForCustomerNotDefault.visibility = View.GONE
        }
        // A literal "2. " is prepended to the localized string, which is why the SetTextI18n lint
        // is suppressed.
        tvBodyNew.text = "2. ${resources.getString(R.string.principle_text_10)}"

        // Two separate views share this listener, so both of them pop the screen.
        val backListener = View.OnClickListener { navigateBack() }
        principleIv1.setOnClickListener(backListener)
        ivOpen1.setOnClickListener(backListener)
        ivOpen2.setOnClickListener { openFirstNews() }
        ivOpen3.setOnClickListener { openSecondNews() }
        ivOpen4.setOnClickListener { openThirdNews() }
        ivOpenPrinciple.setOnClickListener { openNewsPrinciple() }
        ivOpen5.setOnClickListener { openNewsPrincipleFlagged() }
        ivOpenNot5.setOnClickListener { openNewsPrincipleDefault() }
        // The type and list captured here at setup are forwarded unchanged to the contacts step.
        btContinueDefault.setOnClickListener { openContacts(type, pickedBusinesses) }
    }

    private fun navigateBack() {
        popBackStack(bottomTabs, activity)
    }

    /**
     * Each "- " occurrence is removed from the content, for example "- a - b" becomes "a b". The
     * three news openers share the same title and differ only in the string and fixed values they
     * pass.
     */
    private fun openFirstNews() {
        val title = resources.getString(R.string.registration_title_text_2)
        val content = resources.getString(R.string.smart_panel_of_news_item_2).replace("- ", "")
        openFragment(NewsDetailsFragment.newInstance(332, title, content, "31-08-2016", false))
    }

    private fun openSecondNews() {
        val title = resources.getString(R.string.registration_title_text_2)
        val content = resources.getString(R.string.smart_panel_of_news_item_3).replace("- ", "")
        openFragment(NewsDetailsFragment.newInstance(153, title, content, "23-12-2010", false))
    }

    private fun openThirdNews() {
        val title = resources.getString(R.string.registration_title_text_2)
        val content = resources.getString(R.string.smart_panel_of_news_item_11).replace("- ", "")
        openFragment(NewsDetailsFragment.newInstance(310, title, content, "11-01-2017", false))
    }

    /**
     * This opener and openNewsPrincipleDefault both pass false, while openNewsPrincipleFlagged
     * passes true.
     */
    private fun openNewsPrinciple() {
        openFragment(NewsPrincipleFragment.newInstance(false))
    }

    private fun openNewsPrincipleFlagged() {
        openFragment(NewsPrincipleFragment.newInstance(true))
    }

    private fun openNewsPrincipleDefault() {
        openFragment(NewsPrincipleFragment.newInstance(false))
    }

    private fun openContacts(type: RegistrationType, pickedBusinesses: ArrayList<String>) {
        openFragment(
                RegistrationContactsFragment.newInstance(
                        type,
                        pickedBusinesses
                )
        )
    }

    /**
     * Every forward navigation on this screen goes through this helper, using the same bottomTabs
     * and activity pair as the back navigation.
     */
    private fun openFragment(fragment: Fragment) = replaceFragment(fragment, bottomTabs, activity)

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    companion object {

        /**
         * The type is stored by its code and turned back into a RegistrationType by fromCode in
         * setupViews. These keys must match the ones read there.
         */
        fun newInstance(type: RegistrationType, pickedBusinesses: ArrayList<String>): RegistrationPrincipleFragment {
            val bundle = Bundle().apply {
                putString("ex_reg_type", type.code)
                putStringArrayList("ex_reg_p_bus", pickedBusinesses)
            }
            return RegistrationPrincipleFragment().apply {
                arguments = bundle
            }
        }
    }
}
