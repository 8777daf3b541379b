/*
 * Collects the plantation step of producer registration: a required flowers field, hectares,
 * countries, and two separate lists of attached document URIs, one for flower documents and one
 * for box documents. Tapping textView1 or textView2 sets isPickDocsFlower and opens a system
 * content picker. onActivityResult then passes each returned URI through isFileAllowed and addFile
 * into whichever list that flag selects, and refreshes the matching RecyclerView. The flag and
 * both lists are saved and restored through Icepick, and setupViews builds the adapters from them.
 * The next control proceeds only when the flowers field is non-empty, and it hands everything to
 * the contacts fragment.
 */
package com.talnetro.android_app.presentation.view.registration.producer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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
import com.talnetro.android_app.databinding.FragmentRegistrationPlantationBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationPlantationDetails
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
import com.talnetro.android_app.presentation.view.utils.setOnDoneAction
import com.talnetro.android_app.presentation.view.utils.setTextColorRes
import com.talnetro.android_app.presentation.view.utils.setupDoneInput
import icepick.Icepick
import icepick.State
import timber.log.Timber

class RegistrationPlantationFragment : RegistrationBaseFragment(R.layout.fragment_registration_plantation), PickedDocumentsAdapter.Listener {

    private val binding by viewBinding(FragmentRegistrationPlantationBinding::bind)

    /**
     * Records which list the pending picker result belongs to. It is saved with the instance state
     * because the picker activity may outlive this fragment instance.
     */
    @State
    @JvmField
    var isPickDocsFlower: Boolean = false
    /**
     * URIs attached as flower documents, shown in recyclerView2 and passed on to the next step.
     */
    @State
    @JvmField
    var pickedDocsFlower: ArrayList<Uri> = ArrayList()
    /**
     * URIs attached as box documents, shown in recyclerView1.
     */
    @State
    @JvmField
    var pickedDocsBoxes: ArrayList<Uri> = ArrayList()

    /**
     * Assigned only in setupViews, so onActivityResult, addFile and onDocumentRemoved depend on
     * setupViews having run first.
     */
    private lateinit var adapterFlowers: PickedDocumentsAdapter
    private lateinit var adapterBoxes: PickedDocumentsAdapter


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the @State fields after the superclass has stored its own state.
        Icepick.saveInstanceState(this, outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring here, before onActivityCreated calls setupViews, lets the adapters and list
        // visibility be built from the restored URIs.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // Only results for request code 2584 with RESULT_OK are handled. A multi-select result
        // arrives as clipData and takes this branch. A single pick carrying only data takes the
        // second branch. If both are present, only clipData is read.
        if (requestCode == 2584
            && resultCode == Activity.RESULT_OK && resultData?.clipData != null) {
            // Multiple files
            resultData.clipData?.let {
                val count = it.itemCount
                // Each item is checked on its own. For example, picking three files where one has
                // an unsupported type adds two.
                for (i in 0 until count) {
                    val uri = it.getItemAt(i).uri!!
                    if (isFileAllowed(uri)) {
                        addFile(uri)
                    }
                }
            }
            // Flower documents live in recyclerView2 and box documents in recyclerView1, so the
            // flag picks both the adapter and the view.
            if (isPickDocsFlower) {
                adapterFlowers.notifyDataSetChanged()
                binding.recyclerView2.visibility = View.VISIBLE
            } else {
                adapterBoxes.notifyDataSetChanged()
                binding.recyclerView1.visibility = View.VISIBLE
            }
            // The next button depends only on etFlowers, so documents do not change its look.
            updateNextButton()
        } else if (requestCode == 2584
            && resultCode == Activity.RESULT_OK && resultData?.data != null) {
            // Single file
            val uri = resultData.data!!
            if (isFileAllowed(uri)) {
                addFile(uri)
            }
            if (isPickDocsFlower) {
                adapterFlowers.notifyDataSetChanged()
                binding.recyclerView2.visibility = View.VISIBLE
            } else {
                adapterBoxes.notifyDataSetChanged()
                binding.recyclerView1.visibility = View.VISIBLE
            }
            updateNextButton()
        }
        // The superclass sees every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, resultData)
    }

    override fun onDocumentRemoved(documentUri: Uri, adapter: PickedDocumentsAdapter) {
        // The list is chosen by adapter identity, and any adapter other than adapterFlowers is
        // treated as the boxes list. remove drops only the first equal URI, and the list is hidden
        // once it becomes empty.
        if (adapter == adapterFlowers) {
            Timber.d("removeFile from Flowers")
            pickedDocsFlower.remove(documentUri)
            adapterFlowers.notifyDataSetChanged()
            binding.recyclerView2.visibility = if (pickedDocsFlower.isEmpty()) View.GONE else View.VISIBLE
        } else {
            Timber.d("removeFile from Boxes")
            pickedDocsBoxes.remove(documentUri)
            adapterBoxes.notifyDataSetChanged()
            binding.recyclerView1.visibility = if (pickedDocsBoxes.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Each adapter was built from a copy of its list, so the fragment list and the adapter must
     * both be updated. The same file picked twice is added twice.
     */
    private fun addFile(uri: Uri) {
        if (isPickDocsFlower) {
            Timber.d("addFile to Flowers")
            pickedDocsFlower.add(uri)
            adapterFlowers.addDocument(uri)
        } else {
            Timber.d("addFile to Boxes")
            pickedDocsBoxes.add(uri)
            adapterBoxes.addDocument(uri)
        }
    }

    private fun openDocumentPicker() {
        launchFilePicker()
    }

    private fun launchFilePicker() {
        val mimeTypes = FileUtils.supportedMimeTypes

        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        // 2584 is the request code handled in onActivityResult
        startActivityForResult(Intent.createChooser(intent, requireContext().getString(R.string.registration_attach)), 2584)
    }

    private fun isFileAllowed(uri: Uri) : Boolean {
        // Returns false when the fragment has no context, so the URI is dropped rather than
        // checked.
        return context?.let { with(FileUtils) { it.isAllowedFile(uri) } } ?: false
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs every time the activity is created for this fragment, rebuilding the adapters and
        // listeners from the current @State lists.
        setupViews()

    }

    /**
     * Changes only colours and the arrow image, not clickability. The click handler on
     * relativeLayout2 repeats the empty check.
     */
    private fun updateNextButton() {
        if (binding.etFlowers.text.toString().isNotEmpty()) {
            binding.tvNext.setTextColorRes(R.color.colorWhite)
            binding.imageView2.setImageResource(R.drawable.arrow_button_day_background_white)
        } else {
            binding.tvNext.setTextColorRes(R.color.colorWhite_50)
            binding.imageView2.setImageResource(R.drawable.arrow_button_day_background_whie50per)
        }
    }

    private fun setupViews() {
        binding.textView5.text = "1. " + requireContext().getString(R.string.registration_plantation)
        // The span over index 0 to 1 colours the leading asterisk orange, marking the field as
        // required.
        binding.tvFlowers.setColoredSpan(0, 1, "* " + requireContext().getString(R.string.registration_flowers),
            R.color.orange)
        binding.etFlowers.setupDoneInput()
        // Pressing Done here hides the keyboard and refreshes the next button. This is the only
        // place typing in etFlowers updates it. Returning true consumes the action.
        binding.etFlowers.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(requireActivity())
                updateNextButton()
                true
            } else false
        }
        binding.etHectares.setOnDoneAction(requireActivity())
        binding.etCountries.setupDoneInput()
        binding.etCountries.setOnDoneAction(requireActivity())
        // 1.
        val fullString1 = requireContext().getString(R.string.registration_flower_documents)
        val last1OfString = requireContext().getString(R.string.registration_attach)
        // The offsets come from the text textView1 already shows but are applied to fullString1.
        // They line up only when both hold the same string. Both spans are set only when both
        // substrings are found, since indexOf returns -1 otherwise.
        val indexOfEmail1 = binding.textView1.text.indexOf(last1OfString)
        val start1OfEmail = binding.textView1.text.indexOf("support@company.example")
        if (indexOfEmail1 > -1 && start1OfEmail > -1) {
            val spannableString = SpannableString(fullString1).also {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the
                // white colour.
                it.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.textView1.context, R.color.colorWhite)), indexOfEmail1, indexOfEmail1 + last1OfString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.textView1.context, R.color.colorWhite)), start1OfEmail, start1OfEmail + "support@company.example".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.textView1.text = spannableString
        }
        // 2.
        val fullString2 = requireContext().getString(R.string.registration_box_documents)
        val last2OfString = requireContext().getString(R.string.registration_attach)
        val indexOfEmail2 = binding.textView2.text.indexOf(last2OfString)
        val start2OfEmail = binding.textView2.text.indexOf("support@company.example")
        if (indexOfEmail2 > -1 && start2OfEmail > -1) {
            val spannableString2 = SpannableString(fullString2).also {
                it.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.textView2.context, R.color.colorWhite)), indexOfEmail2, indexOfEmail2 + last2OfString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.textView2.context, R.color.colorWhite)), start2OfEmail, start2OfEmail + "support@company.example".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.textView2.text = spannableString2
        }
        // RecyclerViews
        adapterFlowers = PickedDocumentsAdapter(pickedDocsFlower.toMutableList(), this)
        // Both adapters start from copies of the restored lists, and each list is hidden while it
        // has no URIs.
        adapterBoxes = PickedDocumentsAdapter(pickedDocsBoxes.toMutableList(), this)
        binding.recyclerView2.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView2.adapter = adapterFlowers
        binding.recyclerView2.visibility = if (pickedDocsFlower.isEmpty()) View.GONE else View.VISIBLE
        // Turns off the list's own nested scrolling.
        binding.recyclerView2.isNestedScrollingEnabled = false
        binding.recyclerView1.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView1.adapter = adapterBoxes
        binding.recyclerView1.visibility = if (pickedDocsBoxes.isEmpty()) View.GONE else View.VISIBLE
        binding.recyclerView1.isNestedScrollingEnabled = false

        binding.textView1.setOnClickListener {
            // The flag must be set before the picker opens so the later result lands in the right
            // list.
            isPickDocsFlower = true
            openDocumentPicker()
        }
        binding.textView2.setOnClickListener {
            isPickDocsFlower = false
            openDocumentPicker()
        }

        binding.relativeLayout2.setOnClickListener {
            // Builds a PLANTATION registration carrying the three text fields and both URI lists,
            // with the plantation label as the only category.
            if (binding.etFlowers.text.toString().isEmpty()) return@setOnClickListener
            replaceFragment(RegistrationContactsFragment.newInstance(
                RegistrationType.PLANTATION,
                arrayListOf(requireContext().getString(R.string.registration_plantation)),
                RegistrationDetails.ofPlantationDetails(
                    RegistrationPlantationDetails(
                    binding.etFlowers.text.toString(),
                    binding.etHectares.text.toString(),
                    binding.etCountries.text.toString(),
                    pickedDocsFlower,
                    pickedDocsBoxes))
            ), bottomTabs, requireActivity())
        }

        // Handle back click
        binding.imageView1.setOnClickListener { popBackStack(bottomTabs, requireActivity()) }
        // Both the back image and this layout pop the same back stack.
        binding.relativeLayout1.setOnClickListener { popBackStack(bottomTabs, requireActivity()) }

        // Sets the initial look of the next button from any text already restored into etFlowers.
        updateNextButton()
    }


}
