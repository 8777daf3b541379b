/*
 * Collects the breeder's required flowers text and optional attached documents, then opens the
 * contacts step with both. Picked document URIs live in pickedDocs, which Icepick saves and
 * restores, while the adapter gets its own list copied from it when the views are set up. The
 * system picker returns one or many URIs to onActivityResult, and each one passes a FileUtils
 * check before it is kept. Moving on needs a non-empty flowers field, and the next button's colour
 * is refreshed after Done and after picking files.
 */
package com.talnetro.android_app.presentation.view.registration.producer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationBreederBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationBreederDetails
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

/**
 * Marks picker results in onActivityResult; results with any other request code go straight to
 * super.
 */
private const val NEW_DOCS_REQUEST = 2584

class RegistrationBreederFragment : RegistrationBaseFragment(R.layout.fragment_registration_breeder),
	PickedDocumentsAdapter.Listener {

	private val binding: FragmentRegistrationBreederBinding by viewBinding(FragmentRegistrationBreederBinding::bind)

	@JvmField
	@State
	var pickedDocs = arrayListOf<Uri>()

	private lateinit var adapter: PickedDocumentsAdapter

	@SuppressLint("SetTextI18n")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupViews()
	}

	@SuppressLint("SetTextI18n")
	private fun setupViews() {
		binding.hintText.text = "1. ${getString(R.string.breederStepTitle)}"
		// The range 0 to 1 colours only the leading asterisk.
		binding.tvFlowers.setColoredSpan(
			0,
			1,
			"* ${getString(R.string.flowersRequired)}",
			R.color.colorDanger
		)

		binding.etFlowers.run {
			setupDoneInput()
			setOnEditorActionListener { pView, actionId, pEvent -> handleEditorAction(pView, actionId, pEvent) }
		}

		// toMutableList gives the adapter a separate list, so every add must update both lists, as
		// addPickedDoc does.
		adapter = PickedDocumentsAdapter(pickedDocs.toMutableList(), this)
		binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
		binding.recyclerView.adapter = adapter
		binding.recyclerView.visibility = if (pickedDocs.isEmpty()) View.GONE else View.VISIBLE
		binding.recyclerView.isNestedScrollingEnabled = false

		val attachDocumentsLabel = getString(R.string.attachDocumentsLink)
		val titleStr = getString(R.string.attachDocuments)
		// indexOf returns -1 when the title is not in the layout text, and the span is then
		// skipped; a title found at index 10 with length 16 colours 10 to 26.
		val spanStartIndx = binding.tvAdvice.text.indexOf(titleStr)
		if (spanStartIndx > -1)
			binding.tvAdvice.setColoredSpan(
				spanStartIndx,
				spanStartIndx + titleStr.length,
				attachDocumentsLabel,
				R.color.colorPrimary
			)
		binding.tvAdvice.setOnClickListener { handleAdviceClick(it) }

		val onHelpClickListener = View.OnClickListener { handleHelpClick(it) }
		binding.photo.setOnClickListener(onHelpClickListener)
		binding.buttonPanel.setOnClickListener(onHelpClickListener)

		binding.footerPanel.setOnClickListener { handleNextClick(it) }
		updateNextButton()
	}

	private fun addPickedDoc(uri: Uri) {
		pickedDocs.add(uri)
		adapter.addDocument(uri)
	}

	private fun tryPickDocuments() {
		// Does nothing while the fragment is detached.
		context ?: return
		launchFilePicker()
	}

	private fun launchFilePicker() {
		val mimeTypes = FileUtils.supportedMimeTypes
		val intent = Intent(Intent.ACTION_GET_CONTENT)
		// The wildcard type, narrowed by EXTRA_MIME_TYPES, lets the picker offer only supported
		// types, and multiple selection means results may arrive as clipData.
		intent.type = "*/*"
		intent.addCategory(Intent.CATEGORY_OPENABLE)
		intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
		intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
		startActivityForResult(Intent.createChooser(intent, getString(R.string.attachDocuments)), NEW_DOCS_REQUEST)
	}

	/**
	 * With no context the URI is rejected, so nothing is added.
	 */
	private fun isAcceptableDocument(uri: Uri): Boolean {
		return context
			?.let { with(FileUtils) { it.isAllowedFile(uri) } }
			?: false
	}

	private fun handleEditorAction(pView: TextView, actionId: Int, pEvent: KeyEvent?): Boolean {
		return if (actionId == EditorInfo.IME_ACTION_DONE) {
			// скрываем клавиатуру
			ViewUtils.hideKeyboard(requireActivity())
			updateNextButton()
			true
		} else
			false
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		val clipData = data?.clipData
		val singleData = data?.data

		// Multi-select results come in clipData and single picks in data; clipData is checked
		// first, so a result carrying both is added only once. The list is shown even if every URI
		// was rejected.
		when {
			requestCode == NEW_DOCS_REQUEST && resultCode == Activity.RESULT_OK && clipData != null -> {
				for (i in 0 until clipData.itemCount) {
					val uri = clipData.getItemAt(i).uri
					if (isAcceptableDocument(uri))
						addPickedDoc(uri)
				}
				adapter.notifyDataSetChanged()
				binding.recyclerView.visibility = View.VISIBLE
				updateNextButton()
			}
			requestCode == NEW_DOCS_REQUEST && resultCode == Activity.RESULT_OK && singleData != null -> {
				if (isAcceptableDocument(singleData))
					addPickedDoc(singleData)
				adapter.notifyDataSetChanged()
				binding.recyclerView.visibility = View.VISIBLE
				updateNextButton()
			}
		}

		super.onActivityResult(requestCode, resultCode, data)
	}

	private fun handleAdviceClick(view: View) {
		tryPickDocuments()
	}

	private fun handleHelpClick(view: View) {
		// The photo and button panel both pop the back stack instead of moving forward.
		popBackStack(bottomTabs, requireActivity())
	}

	private fun handleNextClick(pView: View) {
		val comment = binding.etFlowers.text.toString()
		// Any non-blank or blank but non-empty text counts, since nothing is trimmed; only an
		// empty field stops navigation.
		if (comment.isEmpty()) return

		// pickedDocs is passed as is, so the next step gets the URIs accepted so far.
		val data = RegistrationBreederDetails(comment, pickedDocs)
		val fragment =
			RegistrationContactsFragment.newInstance(
				RegistrationType.BREEDER,
				arrayListOf(getString(R.string.breederStepTitle)),
				RegistrationDetails.ofBreederDetails(data)
			)

		replaceFragment(fragment, bottomTabs, requireActivity())
	}

	/**
	 * Only changes colours and the logo; handleNextClick does its own emptiness check, so a grey
	 * button can still be tapped with no effect.
	 */
	private fun updateNextButton() {
		val isValid = binding.etFlowers.text.toString().isNotEmpty()
		if (isValid) {
			binding.tvNext.setTextColorRes(R.color.colorPrimary)
			binding.logo.setImageResource(R.drawable.ic_logo_green)
		} else {
			binding.tvNext.setTextColorRes(R.color.colorBodyText)
			binding.logo.setImageResource(R.drawable.ic_logo_gray)
		}
	}

	/**
	 * The list is hidden again once the last document is removed.
	 */
	override fun onDocumentRemoved(uri: Uri, adapter: PickedDocumentsAdapter) {
		pickedDocs.remove(uri)
		adapter.notifyDataSetChanged()
		binding.recyclerView.visibility = if (pickedDocs.isEmpty()) View.GONE else View.VISIBLE
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Restoring here fills pickedDocs before onActivityCreated builds the adapter from it.
		Icepick.restoreInstanceState(this, savedInstanceState)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		Icepick.saveInstanceState(this, outState)
	}
}
