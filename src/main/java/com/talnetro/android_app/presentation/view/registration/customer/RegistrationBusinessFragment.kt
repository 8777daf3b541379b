/*
 * Shows the step of registration where the user picks one or more business categories from eight
 * localized names before moving on to RegistrationPrincipleFragment. The registration type travels
 * as a code string in the arguments; it chooses the subtitle and is forwarded to the next screen.
 * While the view exists the selection lives in the adapter. It is copied into the Icepick-saved
 * pickedBusinesses field on save and on Next. onCreate restores that field and onActivityCreated
 * seeds a new adapter from it. onSelectionChanged switches the title color and logo between active
 * and inactive.
 */
package com.talnetro.android_app.presentation.view.registration.customer

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationBusinessBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.view.registration.RegistrationBaseFragment
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import icepick.Icepick
import icepick.State

class RegistrationBusinessFragment : RegistrationBaseFragment(R.layout.fragment_registration_business), RegistrationBusinessAdapter.Listener {

    companion object {
        /**
         * The code is stored under "ex_reg_type" and read back both in onActivityCreated and in
         * onNextClicked.
         */
        fun newInstance(registrationType: RegistrationType): RegistrationBusinessFragment {
            val args = Bundle()
            args.putString("ex_reg_type", registrationType.code)
            val fragment = RegistrationBusinessFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding(FragmentRegistrationBusinessBinding::bind)

    private lateinit var adapter: RegistrationBusinessAdapter

    @State
    @JvmField
    var pickedBusinesses: ArrayList<String>? = null

    private fun onBackClicked(v: View) {
        popBackStack(bottomTabs, activity)
    }

    /**
     * The selection is snapshotted so the list passed to the next fragment does not change with
     * later taps on this screen.
     */
    private fun onNextClicked(v: View) {
        pickedBusinesses = adapter.copyPickedBusinesses()

        // Next does nothing unless at least one business is picked and the arguments exist.
        if (pickedBusinesses!!.isNotEmpty() && arguments != null) {
            if (pickedBusinesses == null) {
                pickedBusinesses = ArrayList()
            }
            // A missing type code ends the flow with an exception instead of a default type.
            val type = arguments!!.getString("ex_reg_type")
                ?: throw NullPointerException("registrationType can't be null!!!")
            replaceFragment(
                RegistrationPrincipleFragment.newInstance(
                    RegistrationType.fromCode(type),
                    pickedBusinesses!!
                ), bottomTabs, activity
            )
        }
    }

    override fun onSelectionChanged(selectedCount: Int) {
        // With zero picked businesses the title and logo show the inactive state.
        if (selectedCount > 0) {
            binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.title_active))
            binding.logo.setImageResource(R.drawable.logo_active)
        } else {
            binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.title_inactive))
            binding.logo.setImageResource(R.drawable.logo_inactive)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            val type = arguments.getString("ex_reg_type")
            if (type != null) {
                val regType = RegistrationType.fromCode(type)
                // Only CUSTOMER_DEFAULT gets the customer subtitle, and every other type shares
                // the general one.
                val text = if (regType === RegistrationType.CUSTOMER_DEFAULT)
                    R.string.registration_business_subtitle_customer
                else
                    R.string.registration_business_subtitle
                binding.subtitleText.text = requireContext().getString(text)
            }
        }

        // The order of this list is the display order, and selections are matched against these
        // localized strings.
        val businesses = listOf(
            requireContext().getString(R.string.business_flowers),
            requireContext().getString(R.string.business_decorations),
            requireContext().getString(R.string.business_plants),
            requireContext().getString(R.string.business_buxus),
            requireContext().getString(R.string.business_gallium),
            requireContext().getString(R.string.business_eucalyptus),
            requireContext().getString(R.string.business_elements),
            requireContext().getString(R.string.business_packing)
        )

        // The adapter gets its own mutable copy, and on a first launch the field is null, so the
        // selection starts empty.
        val pickedList = pickedBusinesses?.toMutableList() ?: mutableListOf()
        adapter = RegistrationBusinessAdapter(businesses, pickedList, this)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        binding.photo.setOnClickListener { v -> onBackClicked(v) }
        binding.buttonPanel.setOnClickListener { v -> onBackClicked(v) }
        binding.footerPanel.setOnClickListener { v -> onNextClicked(v) }

        // The title and logo are set to match a restored selection before the user taps anything.
        onSelectionChanged(pickedBusinesses?.size ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restore must run before onActivityCreated reads pickedBusinesses to seed the
        // adapter.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the state is saved before onActivityCreated has created the adapter, the field keeps
        // its restored value.
        if (::adapter.isInitialized) {
            pickedBusinesses = adapter.copyPickedBusinesses()
        }
        Icepick.saveInstanceState(this, outState)
    }
}
