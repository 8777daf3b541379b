/*
 * Collects a feedback message and passes it to MailCommentsPresenter.sendComment. Submit runs
 * validateForm. If the form passes, a YesNoDialog asks for confirmation, and onYesClicked reads
 * every field and sends them. The presenter then reports through showCommentProgress,
 * showCommentSent or showCommentError, each of which swaps the dialog held under the shared
 * "dialog" tag. The is_error flag set by newInstance is read into hasError in onCreate, before
 * onViewCreated runs setupUI, which uses the flag to choose the title and which layouts to hide.
 */
package com.talnetro.android_app.presentation.view.contacts

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentMailCommentBinding
import com.talnetro.android_app.di.components.MailCommentsComponent
import com.talnetro.android_app.di.modules.MailCommentsModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.contacts.MailCommentsPresenter
import com.talnetro.android_app.presentation.view.profile.UserProfileValidationPatterns
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.UncancelableDialogWithoutButtons
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setRequiredHint
import com.talnetro.android_app.utils.isMaster
import javax.inject.Inject

class MailCommentsFragment : MvpBaseFragment<MailCommentsComponent, MailCommentsPresenter>(R.layout.fragment_mail_comment),
                             MailCommentsView, YesNoDialog.YesNoDialogListener {
    /**
     * Injected in onCreate. setupUI and validateForm dereference it with !!, so it must be set
     * before either runs.
     */
    @JvmField
    @Inject
    var currentUser: CurrentUser? = null

    private val binding: FragmentMailCommentBinding by viewBinding(FragmentMailCommentBinding ::bind)
    /**
     * Comes from the "is_error" argument. When true, it switches the title to user_mail_title and,
     * for a signed-in user, also hides linearLayout1.
     */
    private var hasError: Boolean = false

    /**
     * Sets the required-field error only on an empty field; a non-empty field is left as it is.
     */
    private fun showFieldError(editText: EditText) {
        val input = editText.text.toString()
        if (TextUtils.isEmpty(input)) {
            editText.error = getString(R.string.required_field)
        }
    }

    /**
     * Empty gives required_field, and non-empty text that fails the pattern gives invalid_mail. It
     * runs after showFieldError, so its message is the one left on the mail field.
     */
    private fun validateMailField() {
        if (TextUtils.isEmpty(binding.etMailFMC.text.toString())) {
            binding.etMailFMC.error = getString(R.string.required_field)
        } else if (!isMailValid) {
            binding.etMailFMC.error = getString(R.string.invalid_mail)
        }
    }

    /**
     * The whole text must match EMAIL_PATTERN, not just part of it.
     */
    private val isMailValid: Boolean
        get() = UserProfileValidationPatterns.EMAIL_PATTERN.matcher(binding.etMailFMC.text.toString()).matches()

    private fun setupUI() {
        binding.imageView1.setOnClickListener { onCloseClick(it) }
        binding.textView1.setOnClickListener { onSubmitClick(it) }

        val user = currentUser!!
        // Guests keep the default theme list. A signed-in user with role 2 or 3 gets a dedicated
        // list, and any other role keeps the default.
        var contentRes = R.array.mail_comments_theme_titles
        // if user is signed in
        if (user.hasToken()) {
            binding.linearLayout2.visibility = View.GONE
            // When an ex token is present, its role takes precedence over the user's own role.
            val role = if(user.hasExToken()) user.exUserRole else user.userRole

            if (role == 2) {
                contentRes = R.array.mail_comments_theme_titles_purchaser
            } else if (role == 3) {
                contentRes = R.array.mail_comments_theme_titles_customer
            }
        }
        val content = resources.getStringArray(contentRes)

        val adapter = ArrayAdapter(activity!!, R.layout.support_simple_spinner_dropdown_item, content)
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.spinner1.adapter = adapter
        binding.spinner1.setSelection(0)
        binding.spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // The chosen theme title is copied into editText6, whose text onYesClicked sends along
            // with the other fields.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.editText6.setText(content[position])
            }
        }

        // These five fields are exactly the ones that the non-master branch of validateForm
        // requires to be non-blank.
        binding.etNameFMC.setRequiredHint(resources.getString(R.string.place_of_document_creation))
        binding.etCompanyFMC.setRequiredHint(resources.getString(R.string.surname))
        binding.etTownFMC.setRequiredHint(resources.getString(R.string.telephone))
        binding.etMailFMC.setRequiredHint(resources.getString(R.string.mail))
        binding.etCommentFMC.setRequiredHint(resources.getString(R.string.text))
        binding.textView3.text = resources.getString(if (hasError) R.string.user_mail_title else R.string.mail_title)

        // With hasError and a token, linearLayout1 is hidden as well, on top of linearLayout2,
        // which was already hidden above.
        if (hasError) {
            if (currentUser!!.hasToken()) {
                binding.linearLayout2.visibility = View.GONE
                binding.linearLayout1.visibility = View.GONE
            }
        }
    }

    private fun onCloseClick(v: View) {
        // Clears the whole back stack rather than popping only this screen.
        bottomTabsNavigation?.clearBackStack()
    }

    private fun onSubmitClick(v: View) {
        validateForm()
    }

    override fun createComponent(): MailCommentsComponent = TalneTroApplication.getAppComponent().createMailCommentsComponent(
        MailCommentsModule())

    override fun onYesClicked() {
        // The arguments are positional, so their order must match sendComment's parameters. The
        // eighth argument is always "", and the last three send null instead of an empty string
        // when their fields are empty.
        presenter!!.sendComment(binding.etTownFMC.text.toString(),
                              binding.etCommentFMC.text.toString(),
                              binding.etCompanyFMC.text.toString(),
                              binding.etNameFMC.text.toString(),
                              binding.editText6.text.toString(),
                              binding.etMailFMC.text.toString(),
                              binding.editText10.text.toString(),
                              "",
                              if (TextUtils.isEmpty(binding.editText8.text)) null else binding.editText8.text.toString(),
                              if (TextUtils.isEmpty(binding.editText9.text)) null else binding.editText9.text.toString(),
                              if (TextUtils.isEmpty(binding.editText5.text)) null else binding.editText5.text.toString())
    }

    /**
     * A master user only needs a non-blank comment. Everyone else needs all five fields non-blank
     * and a mail that matches the pattern. On success the confirmation dialog is shown and the
     * method returns early; otherwise every field is flagged.
     */
    fun validateForm() {
        if (isMaster(currentUser!!)) {
            if (binding.etCommentFMC.text.toString().isNotBlank()) {
                // The shared "dialog" tag lets showCommentSent and showCommentError find and dismiss
                // this dialog later.
                YesNoDialog.newInstance(R.string.title_send_message, R.string.send_question).show(parentFragmentManager, "dialog")
                return
            }
        } else {
            if (binding.etCommentFMC.text.toString()
                    .isNotBlank() && binding.etNameFMC.text.toString().isNotBlank() && binding.etCompanyFMC.text.toString()
                    .isNotBlank() && binding.etTownFMC.text.toString().isNotBlank() && binding.etMailFMC.text.toString()
                    .isNotBlank() && isMailValid) {
                YesNoDialog.newInstance(R.string.title_send_message, R.string.send_question).show(parentFragmentManager, "dialog")
                return
            }
        }

        // Reached only when validation fails; each empty field gets the required error.
        showFieldError(binding.etNameFMC)
        showFieldError(binding.etCompanyFMC)
        showFieldError(binding.etTownFMC)
        showFieldError(binding.etMailFMC)
        showFieldError(binding.etCommentFMC)
        validateMailField()
    }

    /**
     * Dismisses whatever dialog currently holds the tag, normally the progress dialog, and then
     * reuses the same tag for the result dialog.
     */
    override fun showCommentSent() {
        (parentFragmentManager.findFragmentByTag("dialog") as DialogFragment?)?.dismiss()
        InfoDialog.newTitledMessageInstance(R.string.title_send_message, R.string.sent_successful).show(parentFragmentManager, "dialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectMailCommentsFragment(this)

        // A missing arguments bundle or a missing key both give false.
        hasError = arguments?.getBoolean("is_error", false) ?: false
    }

    override fun showCommentProgress() {
        // This dialog cannot be cancelled by the user, so it stays up until showCommentSent or
        // showCommentError dismisses it by tag.
        UncancelableDialogWithoutButtons.newTitledMessageInstance(R.string.title_send_message, R.string.send_in_progress)
            .show(parentFragmentManager, "dialog")
    }

    override fun showCommentError() {
        (parentFragmentManager.findFragmentByTag("dialog") as DialogFragment?)?.dismiss()
        // The failure path ends with an info dialog showing check_your_email_for_further_details.
        InfoDialog.newTitledMessageInstance(R.string.title_send_message, R.string.check_your_email_for_further_details)
            .show(parentFragmentManager, "dialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    companion object {
        /**
         * The flag is stored in the fragment's arguments, which the FragmentManager restores on
         * recreation, so hasError survives it.
         */
        fun newInstance(isError: Boolean): MailCommentsFragment {
            val arguments = Bundle()
            arguments.putBoolean("is_error", isError)

            return MailCommentsFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
