/*
 * Collects a broker's registration input (two required text fields plus any number of picked
 * documents) and hands it to the contacts step. Picked document URIs live in pickedDocs, which
 * Icepick saves and restores across recreation. setupViews, run from onActivityCreated after
 * onCreate has restored that list, seeds the adapter from it. Documents come back from the system
 * chooser opened by launchFilePicker, are filtered through FileUtils in onActivityResult, and are
 * appended to both pickedDocs and the adapter; onDocumentRemoved takes them out again.
 */
package com.talnetro.android_app.presentation.view.registration.producer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationBrokerBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationBrokerDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.view.registration.RegistrationBaseFragment
import com.talnetro.android_app.presentation.view.registration.RegistrationContactsFragment
import com.talnetro.android_app.presentation.view.utils.FileUtils
import com.talnetro.android_app.presentation.view.utils.PickedDocumentsAdapter
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import com.talnetro.android_app.presentation.view.utils.setColoredSpan
import com.talnetro.android_app.presentation.view.utils.setTextColorRes
import com.talnetro.android_app.presentation.view.utils.setupDoneInput
import icepick.Icepick
import icepick.State

class RegistrationBrokerFragment
    : RegistrationBaseFragment(R.layout.fragment_registration_broker),
        PickedDocumentsAdapter.Listener {
    // Bound lazily to the fragment's view, so it must only be touched between view creation and
    // destruction. Every method below that uses it assumes the view exists.
    private val binding by viewBinding(FragmentRegistrationBrokerBinding::bind)

    // Assigned in setupViews. Callbacks that use it must therefore arrive after onActivityCreated,
    // or they throw an uninitialized-property error.
    private lateinit var adapter: PickedDocumentsAdapter

    // @JvmField exposes this as a plain field so Icepick can read and write it. The list may hold
    // duplicates, because nothing checks before adding.
    @JvmField
    @State
    var pickedDocs: ArrayList<Uri> = arrayListOf()

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores pickedDocs before onActivityCreated builds the adapter from it, so previously
        // picked documents reappear after recreation.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // With EXTRA_ALLOW_MULTIPLE the chooser may return several items in clipData, or a single
        // item in data. clipData is checked first, so if both are set only clipData is used.
        val clipData = data?.clipData
        val uriData = data?.data
        when {
            requestCode == REQ_CHOOSE_FROM_GALLERY && resultCode == Activity.RESULT_OK && clipData != null -> {
                // Each URI is filtered on its own. For example, three picked files with one
                // rejected by isValidDocument add two entries.
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    if (isValidDocument(uri)) {
                        addPickedDocument(uri)
                    }
                }

                // The list is shown even if every item was rejected. In that case the recycler
                // becomes visible with no new rows.
                adapter.notifyDataSetChanged()
                binding.recyclerView.visibility = View.VISIBLE
                updateNextButton()
            }

            requestCode == REQ_CHOOSE_FROM_GALLERY && resultCode == Activity.RESULT_OK && uriData != null -> {
                when {
                    isValidDocument(uriData) -> addPickedDocument(uriData)
                }
                adapter.notifyDataSetChanged()
                binding.recyclerView.visibility = View.VISIBLE
                updateNextButton()
            }
        }
        // Cancelled results and other request codes skip both branches and only reach super.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQ_CHOOSE_FROM_GALLERY_PERMISSION ->
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED -> launchFilePicker()
                }
        }
    }

    override fun onDocumentRemoved(
        uri: Uri,
        adapter: PickedDocumentsAdapter,
    ) {
        // remove drops only the first matching URI, so a duplicate pick leaves one copy behind.
        // The next-button state is not recomputed here.
        pickedDocs.remove(uri)
        adapter.notifyDataSetChanged()
        binding.recyclerView.visibility = if (pickedDocs.isEmpty()) View.GONE else View.VISIBLE
    }

    // Both lists must be updated together. The adapter was built from a copy of pickedDocs, so
    // adding to one does not change the other.
    private fun addPickedDocument(uri: Uri) {
        pickedDocs.add(uri)
        adapter.addDocument(uri)
    }

    private fun pickDocuments() {
        launchFilePicker()
    }

    private fun launchFilePicker() {
        val mimeTypes = FileUtils.supportedMimeTypes
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        // The broad type is narrowed by EXTRA_MIME_TYPES. CATEGORY_OPENABLE limits results to URIs
        // that can be opened as streams.
        galleryIntent.type = "*/*"
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
        // Plain assignment replaces any flags set earlier on this intent.
        galleryIntent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(
            Intent.createChooser(
                galleryIntent,
                getString(R.string.N7),
            ),
            REQ_CHOOSE_FROM_GALLERY,
        )
    }

    // Returns false when the fragment is detached (null context), so no document is accepted then.
    private fun isValidDocument(uri: Uri): Boolean = context?.let { with(FileUtils) { it.isAllowedFile(uri) } } ?: false

    // Only changes the colour and icon. The real non-empty check is repeated in onNextClick. It is
    // refreshed on Done, after documents are picked and once at setup, not on every keystroke.
    private fun updateNextButton() {
        if (binding.etCountries.text
                .toString()
                .isNotEmpty() &&
            binding.etFlowers.text.toString().isNotEmpty()
        ) {
            binding.tvNext.setTextColorRes(R.color.colorPrimary300)
            binding.logo.setImageResource(R.drawable.ic_user_added)
        } else {
            binding.tvNext.setTextColorRes(R.color.colorGray800)
            binding.logo.setImageResource(R.drawable.ic_user_to_be_added)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        binding.footerText.text = "1. ${getString(R.string.e8)}"
        // The span range 0 to 1 lines up with the leading asterisk of the composed label.
        binding.tvCountries.setColoredSpan(0, 1, "* ${getString(R.string.u7)}", R.color.colorGray600)
        binding.tvFlowers.setColoredSpan(0, 1, "* ${getString(R.string.v7)}", R.color.colorGray600)

        binding.etCountries.setupDoneInput()
        binding.etCountries.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(requireActivity())
                updateNextButton()
                true
            } else {
                false
            }
        }

        binding.etFlowers.setupDoneInput()
        binding.etFlowers.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(requireActivity())
                updateNextButton()
                true
            } else {
                false
            }
        }

        // toMutableList gives the adapter its own list, which is why addPickedDocument and
        // onDocumentRemoved keep both in step.
        adapter =
            PickedDocumentsAdapter(
                documents =
                    pickedDocs
                        .toMutableList(),
                listener = this,
            )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.visibility = if (pickedDocs.isEmpty()) View.GONE else View.VISIBLE
        binding.recyclerView.isNestedScrollingEnabled = false

        // Highlight the attach prompt and the contact address in the hint text
        val span = getString(R.string.t7)
        val clickedString = getString(R.string.N7)
        // Both indices are searched in the label's current text. If either is -1, the label keeps
        // its existing text unstyled.
        val startString = binding.titleText.text.indexOf(clickedString)
        val urlString = "info@sales.example"
        val startUrl = binding.titleText.text.indexOf(urlString)
        if (startString > -1 && startUrl > -1) {
            val spannable = SpannableString(span)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.titleText.context, R.color.colorPrimary300)),
                startString,
                startString + clickedString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.titleText.context, R.color.colorPrimary300)),
                startUrl,
                startUrl + urlString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.titleText.text = spannable
        }

        binding.titleText.setOnClickListener(this::onAttachClick)

        val backOnClickListener = View.OnClickListener { onBackClick() }
        binding.photo.setOnClickListener(backOnClickListener)
        binding.buttonPanel.setOnClickListener(backOnClickListener)

        binding.footerPanel.setOnClickListener { onNextClick() }

        updateNextButton()
    }

    private fun onAttachClick(view: View) = pickDocuments()

    // bottomTabs is supplied by RegistrationBaseFragment and is also passed to replaceFragment in
    // onNextClick.
    private fun onBackClick() = popBackStack(bottomTabs, requireActivity())

    private fun onNextClick() {
        val countries = binding.etCountries.text.toString()
        val flowers = binding.etFlowers.text.toString()
        // Silently does nothing when either field is empty, matching the grey state that
        // updateNextButton shows.
        if (countries.isEmpty() || flowers.isEmpty()) return
        val role = RegistrationType.BROKER
        replaceFragment(
            RegistrationContactsFragment.newInstance(
                type = role,
                pickedBusinesses = arrayListOf(getString(R.string.e8)),
                details = RegistrationDetails.ofBrokerDetails(RegistrationBrokerDetails(countries, flowers, pickedDocs)),
            ),
            bottomTabs,
            requireActivity(),
        )
    }

    companion object {
        /**
         * Request codes only need to differ from each other so that onActivityResult and
         * onRequestPermissionsResult can tell their callbacks apart.
         */
        private const val REQ_CHOOSE_FROM_GALLERY = 2584
        private const val REQ_CHOOSE_FROM_GALLERY_PERMISSION = 1210
    }
}
