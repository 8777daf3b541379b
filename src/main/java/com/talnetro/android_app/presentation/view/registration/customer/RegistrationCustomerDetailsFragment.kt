/*
 * Collects the customer's fourth registration step and hands it, with the earlier steps'
 * arguments, to RegistrationRequestFragment. The step holds a free-text field, three yes/no
 * toggles, an optional order example and a list of picked document URIs. The registration type,
 * picked businesses and contacts come in as arguments from newInstance and are read back only when
 * the footer is tapped. The toggles, documents and order example are Icepick @State fields:
 * onCreate restores them before setupViews runs in onActivityCreated and draws them. Documents
 * come from the system chooser through onActivityResult and are copied into both pickedDocs and
 * the list adapter.
 */
package com.talnetro.android_app.presentation.view.registration.customer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationCustomerDetailsBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationContacts
import com.talnetro.android_app.presentation.model.registration.RegistrationCustomerDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.view.news.NewsDetailsFragment
import com.talnetro.android_app.presentation.view.registration.RegistrationBaseFragment
import com.talnetro.android_app.presentation.view.registration.RegistrationRequestFragment
import com.talnetro.android_app.presentation.view.utils.FileUtils
import com.talnetro.android_app.presentation.view.utils.PickedDocumentsAdapter
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.addFragment
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import com.talnetro.android_app.presentation.view.utils.setColoredSpan
import com.talnetro.android_app.presentation.view.utils.setupDoneInput
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State

class RegistrationCustomerDetailsFragment : RegistrationBaseFragment(R.layout.fragment_registration_customer_details), PickedDocumentsAdapter.Listener {
    companion object {

        /**
         * Argument keys; the type is stored as its code string and turned back into a
         * RegistrationType with fromCode when the next step is opened.
         */
        private const val ARG_REGISTRATION_TYPE = "ex_reg_type_det"
        private const val ARG_PICKED_BUSINESSES = "ex_reg_p_bus_det"
        private const val ARG_CONTACTS = "ex_reg_p_cont_det"

        // Request code of the document chooser
        private const val FILE_PICKER_CODE = 2584

        /**
         * Contacts must be present, since the footer click throws when ARG_CONTACTS cannot be read
         * back.
         */
        fun newInstance(type: RegistrationType, pickedBusinesses: ArrayList<String>, contacts: RegistrationContacts): RegistrationCustomerDetailsFragment {

            val args = Bundle().apply {
                putString(ARG_REGISTRATION_TYPE, type.code)
                putStringArrayList(ARG_PICKED_BUSINESSES, pickedBusinesses)
                putParcelable(ARG_CONTACTS, contacts)
            }

            val fragment = RegistrationCustomerDetailsFragment()
            fragment.setArguments(args)

            return fragment
        }
    }

    @JvmField
    @State
    var isAskDemo = false
    @JvmField
    @State
    var isAskLogistic = false
    @JvmField
    @State
    var isAskPrice = false
    /**
     * The documents sent with the request; the adapter works on its own copy, so adding a document
     * has to update both lists.
     */
    @JvmField
    @State
    var pickedDocs = arrayListOf<Uri>()
    /**
     * An empty string means no order example, and updateOrderVisibility switches the layouts on
     * exactly that test.
     */
    @JvmField
    @State
    var orderExample = ""

    private val binding: FragmentRegistrationCustomerDetailsBinding by viewBinding(FragmentRegistrationCustomerDetailsBinding::bind)

    /**
     * Assigned in setupViews; onActivityResult and addPickedDocument use it, so they rely on
     * setupViews having run first.
     */
    private lateinit var adapter: PickedDocumentsAdapter

    @SuppressLint("SetTextI18n")
    private fun setupViews() {

        binding.searchEdit.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideKeyboard(getActivity())
                return@OnEditorActionListener true
            }
            false
        })

        binding.titleText.text = "4. ${getResources().getString(R.string.registration_customer_step_four)}"

        // Each check box image is first drawn from the restored flag, then each click flips the
        // flag and redraws: the city row drives isAskLogistic, the company row isAskPrice and the
        // country row isAskDemo.
        binding.cityImage.setImageResource(if (isAskLogistic) R.drawable.ic_baseline_check_box_24 else R.drawable.ic_baseline_check_box_outline_blank_24)
        binding.cityLayout.setOnClickListener {
            isAskLogistic = !isAskLogistic
            binding.cityImage.setImageResource(if (isAskLogistic) R.drawable.ic_baseline_check_box_24 else R.drawable.ic_baseline_check_box_outline_blank_24)
        }

        binding.companyImage.setImageResource(if (isAskPrice) R.drawable.ic_baseline_check_box_24 else R.drawable.ic_baseline_check_box_outline_blank_24)
        binding.companyLayout.setOnClickListener {
            isAskPrice = !isAskPrice
            binding.companyImage.setImageResource(if (isAskPrice) R.drawable.ic_baseline_check_box_24 else R.drawable.ic_baseline_check_box_outline_blank_24)
        }

        binding.countryImage.setImageResource(if (isAskDemo) R.drawable.ic_baseline_check_box_24 else R.drawable.ic_baseline_check_box_outline_blank_24)
        binding.countryLayout.setOnClickListener {
            isAskDemo = !isAskDemo
            binding.countryImage.setImageResource(if (isAskDemo) R.drawable.ic_baseline_check_box_24 else R.drawable.ic_baseline_check_box_outline_blank_24)
        }

        // Colors only the part of addressText that matches the pick-document string; for example,
        // if that phrase starts at index 7 and is 4 characters long the span covers 7 to 11, and
        // when indexOf returns -1 nothing is colored while the click still opens the picker.
        val orderExampleText = getResources().getString(R.string.registration_pick_document)
        val textToColorize = binding.addressText.text
        val indexOfColor = textToColorize.indexOf(orderExampleText)
        if (indexOfColor > -1) {
            binding.addressText.setColoredSpan(indexOfColor, indexOfColor + orderExampleText.length, getResources().getString(R.string.registration_pick_document_span), R.color.colorAccent)
        }
        binding.addressText.setOnClickListener {
            pickDocuments()
        }

        binding.backImage.setOnClickListener {
            popBackStack(getBottomTabs(), getActivity())
        }
        binding.bottomLayout.setOnClickListener {
            popBackStack(getBottomTabs(), getActivity())
        }

        binding.footerLayout.setOnClickListener {
            // The details are built from the text and state fields at tap time, so every change
            // made before the tap is included.
            val details = RegistrationDetails.ofCustomerDetails(
                RegistrationCustomerDetails(
                    binding.searchEdit.text.toString(),
                    isAskLogistic, pickedDocs, orderExample, isAskDemo, isAskPrice
                )
            )

            // A missing business list becomes an empty list and a missing type falls back to
            // OTHER, but missing contacts throw instead of continuing.
            val pickedBusinesses = getArguments()?.getStringArrayList(ARG_PICKED_BUSINESSES) ?: arrayListOf<String>()
            val contacts = getArguments()?.getParcelable<RegistrationContacts>(ARG_CONTACTS)
            if (contacts != null) {
                val type = RegistrationType.fromCode(getArguments()?.getString(ARG_REGISTRATION_TYPE)
                    ?: RegistrationType.OTHER.code)
                replaceFragment(
                    RegistrationRequestFragment.newInstance(
                        type,
                        pickedBusinesses, contacts, details
                    ), getBottomTabs(), getActivity()
                )
            } else throw NullPointerException("contacts can't be null!")

        }

        // Both rows add the order-example screen on top of this one, seeded with the current
        // example, so this fragment stays in place and onResume refreshes it on return.
        binding.emailText.setOnClickListener {
            addFragment(RegistrationOrderExampleFragment.newInstance(orderExample), getBottomTabs(), getActivity())
        }
        binding.phoneText.setOnClickListener {
            addFragment(RegistrationOrderExampleFragment.newInstance(orderExample), getBottomTabs(), getActivity())
        }
        // Clearing resets the example to empty, which brings the prompt row back and hides the
        // filled one.
        binding.clearImage.setOnClickListener {
            orderExample = ""
            setOrderExample(orderExample)
        }

        binding.searchEdit.setupDoneInput()
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(getActivity())
                return@setOnEditorActionListener true
            }
            false
        }

        // The adapter starts from a copy of the restored documents, and the list stays hidden
        // while there are none.
        adapter = PickedDocumentsAdapter(pickedDocs.toMutableList(), this)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setVisibility(if (pickedDocs.isEmpty()) View.GONE else View.VISIBLE)
        binding.recyclerView.setNestedScrollingEnabled(false)

        // The span runs from index 0 to the character count of the price-policy string, regardless
        // of what else commentText shows.
        val clickedText = (getResources().getString(R.string.registration_price_policy))
        binding.commentText.setColoredSpan(
            0,
            clickedText.count(),
            (getResources().getString(R.string.registration_price_policy_span)),
            R.color.colorAccent
        )
        binding.commentText.setOnClickListener {
            val title = getResources().getString(R.string.registration_price_policy_title)
            // Every " -" sequence is removed from the policy text before it is shown in the news
            // details screen.
            val body =
                (getResources().getString(R.string.registration_price_policy)).replace(" -", "")
            replaceFragment(
                NewsDetailsFragment.newInstance(223, title, body, "08-10-2012", false),
                getBottomTabs(), getActivity()
            )
        }

        // Applies the restored example so the layouts match the state on first display.
        setOrderExample(orderExample)
    }

    /**
     * Stores the example and switches the layouts to match; the clear button calls it with an
     * empty string.
     */
    fun setOrderExample(example: String) {
        orderExample = example
        updateOrderVisibility()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    /**
     * Runs the visibility switch again so the screen matches orderExample whenever it comes back
     * into view.
     */
    override fun onResume() {
        super.onResume()
        updateOrderVisibility()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // A multiple selection arrives in clipData and is checked first; a single selection
            // arrives in data.data. Each URI is kept only if FileUtils allows it, and the list is
            // refreshed and shown in both branches. Other request codes, cancelled results or
            // empty intents go straight to super.
            requestCode == FILE_PICKER_CODE && resultCode == Activity.RESULT_OK && data?.clipData != null -> {
                data.clipData?.run {
                    for (i in 0 until itemCount) {
                        val uri = getItemAt(i).uri
                        if (isDocumentAllowed(uri)) {
                            addPickedDocument(uri)
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                binding.recyclerView.setVisibility(View.VISIBLE)
                updateOrderTextColor()
            }

            requestCode == FILE_PICKER_CODE && resultCode == Activity.RESULT_OK && data?.data != null -> {
                data.data?.run {
                    if (isDocumentAllowed(this)) {
                        addPickedDocument(this)
                    }
                }
                adapter.notifyDataSetChanged()
                binding.recyclerView.setVisibility(View.VISIBLE)
                updateOrderTextColor()
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun pickDocuments() {
        launchFilePicker()
    }

    private fun launchFilePicker() {
        val supportedMimeTypes = FileUtils.supportedMimeTypes
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            putExtra(Intent.EXTRA_MIME_TYPES, supportedMimeTypes)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(
            Intent.createChooser(intent, getResources().getString(R.string.registration_pick_document)),
            FILE_PICKER_CODE
        )
    }

    private fun isDocumentAllowed(uri: Uri): Boolean {
        // Returns false when the fragment has no context, so nothing is added while it is
        // detached.
        return getContext()?.let { with(FileUtils) { it.isAllowedFile(uri) } } ?: false
    }

    /**
     * Adds the URI to both pickedDocs and the adapter so the two lists stay in step.
     */
    private fun addPickedDocument(uri: Uri) {
        pickedDocs.add(uri)
        adapter.addDocument(uri)
    }

    /**
     * Drops the URI from the saved list, refreshes the adapter that reported the removal and hides
     * the list once it is empty.
     */
    override fun onDocumentRemoved(uri: Uri, adapter: PickedDocumentsAdapter) {
        pickedDocs.remove(uri)
        adapter.notifyDataSetChanged()
        binding.recyclerView.setVisibility(if (pickedDocs.isEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * With no example the prompt text is shown and the filled layout hidden, otherwise the
     * reverse; phoneLayout and emailText are accessed with safe calls.
     */
    private fun updateOrderVisibility() {
        if (orderExample.isEmpty()) {
            binding.phoneLayout?.setVisibility(View.GONE)
            binding.emailText?.setVisibility(View.VISIBLE)
        } else {
            binding.phoneLayout?.setVisibility(View.VISIBLE)
            binding.emailText?.setVisibility(View.GONE)
        }
        updateOrderTextColor()
    }

    private fun updateOrderTextColor() {
        // The next text is set to the accent color on every call, whatever the current state.
        val color = R.color.colorAccent
        binding.nextText.setTextColor(ContextCompat.getColor(binding.nextText.context, color))
    }

    /**
     * The restore has to happen here, before onActivityCreated calls setupViews, or the views
     * would be drawn from default values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

}
