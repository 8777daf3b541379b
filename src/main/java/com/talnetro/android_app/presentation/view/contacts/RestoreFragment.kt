/*
 * Collects an email, an optional phone and, for one role, a label, then asks MailRestorePresenter
 * to send a restore request for the chosen role. The selected role lives in sUserRole. Icepick
 * restores it in onCreate and saves it in onSaveInstanceState, so the spinner and label field
 * built in onActivityCreated reflect it after recreation. Pressing the card runs validateFields,
 * which recolours each field and lets the request through only when all checks pass. Progress,
 * success and error dialogs share dialogTag, so each result dismisses the dialog under that tag
 * before showing its own.
 */
package com.talnetro.android_app.presentation.view.contacts

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.databinding.FragmentRestoreBinding
import com.talnetro.android_app.di.components.MailRestoreComponent
import com.talnetro.android_app.di.modules.MailRestoreModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.contacts.MailRestorePresenter
import com.talnetro.android_app.presentation.view.profile.UserProfileValidationPatterns
import com.talnetro.android_app.presentation.view.utils.ErrorDialog
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.UncancelableDialogWithoutButtons
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State

class RestoreFragment : MvpBaseFragment<MailRestoreComponent, MailRestorePresenter>(R.layout.fragment_restore),
    MailRestoreView {

    @JvmField
    var currentUser: CurrentUser? = null

    /**
     * Selected role id, kept across recreation by Icepick. 2 is the default and the only role that
     * shows and requires the label field.
     */
    @JvmField
    @State
    var sUserRole = 2

    /**
     * Role ids in spinner order. Each one needs a matching branch in roleTitle, or it is titled
     * "?".
     */
    private val roleIds = listOf(2, 3, 7, 4, 5)
    private val dialogTag = "dialog_restore"
    private val binding by viewBinding(FragmentRestoreBinding::bind)

    /**
     * The Done key hides the keyboard and clears focus, and returning true consumes the action.
     * Any other action returns false and falls through to default handling.
     */
    private fun setupDoneAction(editText: EditText) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(activity)
                editText.clearFocus()
                true
            } else {
                false
            }
        }
    }

    private fun setupFields() {
        setupDoneAction(binding.etEmail)
        setupDoneAction(binding.etPhone)
        setupDoneAction(binding.etLabel)
        // The spinner starts on sUserRole. Picking an entry stores the new id and re-runs
        // updateRoleViews, so the label row appears only for role 2.
        binding.spinner.fillSpinnerWithoutGapOptional(
            requireContext(),
            null,
            R.layout.spinner_item_avatars,
            R.layout.custom_spinner_item,
            roleIds,
            this::roleTitle,
            sUserRole
        ) { x ->
            sUserRole = x!!
            updateRoleViews()
        }
        // Also called here so the initial or restored role sets the label visibility before the
        // user picks anything.
        updateRoleViews()
        binding.materialCardView1.setOnClickListener {
            if (validateFields()) {
                // The label is sent only for role 2 and is null otherwise. The third and fifth
                // arguments are always null.
                presenter.sendRestoreRequest(
                    if (sUserRole == 2) binding.etLabel.text.toString() else null,
                    binding.etEmail.text.toString(),
                    null,
                    binding.etPhone.text.toString(),
					null,
					sUserRole
                )
            }
        }
    }

    private fun validateFields(): Boolean {
        // An empty phone is accepted, because the else branch yields true. A non-empty phone must
        // fully match PHONE_PATTERN, so an entry like "abc" fails and turns the field red.
        val phoneValid =
            if (binding.etPhone.text.toString().isNotEmpty()) {
                UserProfileValidationPatterns.PHONE_PATTERN
					.matcher(binding.etPhone.text)
					.matches()
            } else {
                binding.etPhone.text.isEmpty()
            }
        setFieldValid(binding.etPhone, phoneValid)
        // Email is mandatory and must fully match EMAIL_PATTERN.
        val emailValid = binding.etEmail.text.toString().isNotEmpty() &&
            UserProfileValidationPatterns.EMAIL_PATTERN
				.matcher(binding.etEmail.text)
				.matches()
        setFieldValid(binding.etEmail, emailValid)
        // Only role 2 requires the label. For other roles it always counts as valid, which also
        // resets its colours to normal.
        val roleValid = if (sUserRole == 2) {
            binding.etLabel.text.isNotEmpty()
        } else true
        setFieldValid(binding.etLabel, roleValid)
        // All three setFieldValid calls run before this line, so every field is recoloured even
        // when an earlier one fails.
        return phoneValid && emailValid && roleValid
    }

    private fun setFieldValid(editText: EditText, valid: Boolean) {
        // Without an attached activity there is no context for resolving colours, so the field is
        // left unchanged.
        val act = activity ?: return
        editText.setTextColor(
            ContextCompat.getColor(
                act,
                if (valid) R.color.greyish_brown else R.color.mdtp_red
            )
        )
        editText.setHintTextColor(
            ContextCompat.getColor(
                act,
                if (valid) R.color.grey else R.color.mdtp_red
            )
        )
        editText.setBackgroundResource(if (valid) R.drawable.et_bg else R.drawable.et_bg_error)
    }

    private fun updateRoleViews() {
        val roleVisibility = if (sUserRole == 2) View.VISIBLE else View.GONE
        binding.textView2.visibility = roleVisibility
        binding.etLabel.visibility = roleVisibility
    }

    private fun roleTitle(role: Int?): String {
        return when (role) {
            2 -> resources.getString(R.string.role2Title)
            3 -> resources.getString(R.string.role3Title)
            7 -> resources.getString(R.string.role7Title)
            4 -> resources.getString(R.string.role4Title)
            5 -> resources.getString(R.string.role5Title)
            else -> "?"
        }
    }

    override fun createComponent(): MailRestoreComponent {
        return TalneTroApplication.getAppComponent().createMailRestoreComponent(MailRestoreModule())
    }

    /**
     * Dismisses whatever dialog holds dialogTag, such as the one from showRestoreProgress, then
     * shows the success message under the same tag.
     */
    override fun showRestored() {
        (
            parentFragmentManager.findFragmentByTag(
                dialogTag
            ) as? DialogFragment
            )?.dismiss()
        InfoDialog.newTitledMessageInstance(R.string.restoreTitle, R.string.restoreInfoMessage)
            .show(parentFragmentManager, dialogTag)
    }

    override fun showRestoreError() {
        (
            parentFragmentManager.findFragmentByTag(
                dialogTag
            ) as? DialogFragment
            )?.dismiss()
        // Same swap as showRestored, but shows the error message.
        ErrorDialog.newInstance(resources.getString(R.string.restoreErrorMessage)).show(parentFragmentManager, dialogTag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.imageView1.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        // With an ex token, the flag follows exUserLocale. Otherwise it follows userLocale,
        // falling back to the locale for language id 2 when there is no user or no locale.
        val userLocale = if (currentUser?.hasExToken() == true) {
            currentUser?.exUserLocale
        } else {
            currentUser?.userLocale ?: TLanguages.getLocaleForLangId(2)
        }
        val langId = TLanguages.getLangIdForCurLocale(userLocale)
        // Ids 1, 3 and 4 have their own flags. Any other id shows the English flag.
        binding.imageView2.setImageResource(
            when (langId) {
                1 -> R.drawable.flag_rus
                3 -> R.drawable.flag_net
                4 -> R.drawable.flag_tur
                else -> R.drawable.flag_eng
            }
        )
        setupFields()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores sUserRole before onActivityCreated builds the spinner and label visibility from
        // it.
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectRestoreFragment(this)
    }

    override fun showRestoreProgress() {
        UncancelableDialogWithoutButtons.newTitledMessageInstance(
            R.string.dialogTitle,
            R.string.restoredMessage
        ).show(parentFragmentManager, dialogTag)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores sUserRole so the next onCreate can restore it.
        Icepick.saveInstanceState(this, outState)
    }
}
