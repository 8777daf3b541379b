/*
 * Shows a callback-request form, checks its required fields, asks for confirmation and hands the
 * entered values to MailOrderCallbackPresenter. onCreate injects the user before onActivityCreated
 * runs setupViews, which reads currentUser to decide whether the phone row is shown and required.
 * Submitting opens a YesNoDialog. Its yes answer, handled in onYesClicked, passes the fields to
 * the presenter, which reports back through the three show* view methods. Every dialog here shares
 * the tag "dialog", so the sent and error handlers dismiss whatever dialog holds that tag before
 * showing their own.
 */
package com.talnetro.android_app.presentation.view.contacts

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentMailOrderCallbackBinding
import com.talnetro.android_app.di.components.MailOrderCallbackComponent
import com.talnetro.android_app.di.modules.MailOrderCallbackModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.contacts.MailOrderCallbackPresenter
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.UncancelableDialogWithoutButtons
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setRequiredHint
import com.talnetro.android_app.utils.isMasterUser
import javax.inject.Inject

class MailOrderCallbackFragment :
    MvpBaseFragment<MailOrderCallbackComponent, MailOrderCallbackPresenter>(R.layout.fragment_mail_order_callback),
    MailOrderCallbackView, YesNoDialog.YesNoDialogListener {

    /**
     * Filled by the component's inject call in onCreate. setupViews and submitCallback dereference
     * it with !!, so injection has to happen before either of them runs.
     */
    @JvmField
    @Inject
    var currentUser: CurrentUser? = null
    private val binding by viewBinding(FragmentMailOrderCallbackBinding::bind)

    /**
     * Sets the required-error text only when the field is empty. A filled field keeps whatever
     * error it already has.
     */
    private fun showRequiredError(view: EditText) {
        if (TextUtils.isEmpty(view.text.toString())) {
            view.error = getString(R.string.requiredError)
        }
    }

    private fun setupViews() {
        binding.etNameFMOC.setRequiredHint(resources.getString(R.string.nameHint))
        binding.etCompanyFMOC.setRequiredHint(resources.getString(R.string.companyHint))
        binding.etCountryFMOC.setRequiredHint(resources.getString(R.string.countryHint))
        binding.etTownFMOC.setRequiredHint(resources.getString(R.string.townHint))
        binding.etMailFMOC.setRequiredHint(resources.getString(R.string.mailHint))
        // Master users get no phone row at all. Everyone else sees phone marked as required, which
        // matches the check in submitCallback.
        if (currentUser!!.isMasterUser) {
            binding.linearLayout1.visibility = View.GONE
        } else {
            binding.etPhoneFMOC.setRequiredHint(resources.getString(R.string.phoneHint))
        }
        // The back arrow pops this fragment through the bottom tab navigation, if one is present.
        // The submit text starts validation.
        binding.imageView1.setOnClickListener { bottomTabsNavigation?.popFragment() }
        binding.textView1.setOnClickListener { submitCallback() }
    }

    override fun createComponent(): MailOrderCallbackComponent {
        return TalneTroApplication.getAppComponent().createMailOrderCallbackComponent(
            MailOrderCallbackModule()
        )
    }

    /**
     * Runs after the user confirms. The first six values are passed as plain strings even when
     * blank. The last four become null when empty, so an empty phone field is sent as null rather
     * than as an empty string.
     */
    override fun onYesClicked() {
        presenter!!.sendOrderCallback(
            binding.etTownFMOC.text.toString(),
            binding.editText1.text.toString(),
            binding.etCompanyFMOC.text.toString(),
            binding.etNameFMOC.text.toString(),
            binding.etCountryFMOC.text.toString(),
            binding.etMailFMOC.text.toString(),
            if (TextUtils.isEmpty(binding.etPhoneFMOC.text)) null else binding.etPhoneFMOC.text.toString(),
            if (TextUtils.isEmpty(binding.editText9.text)) null else binding.editText9.text.toString(),
            if (TextUtils.isEmpty(binding.editText10.text)) null else binding.editText10.text.toString(),
            if (TextUtils.isEmpty(binding.editText7.text)) null else binding.editText7.text.toString()
        )
    }

    /**
     * A non-master user must fill all six fields, phone included, to reach the confirmation
     * dialog. Otherwise every empty field gets an error and nothing is sent.
     */
    fun submitCallback() {
        // Master users skip the required-field check.
        if (currentUser!!.isMasterUser ||
            !TextUtils.isEmpty(binding.etNameFMOC.text) &&
            !TextUtils.isEmpty(binding.etCompanyFMOC.text) &&
            !TextUtils.isEmpty(binding.etCountryFMOC.text) &&
            !TextUtils.isEmpty(binding.etTownFMOC.text) &&
            !TextUtils.isEmpty(binding.etPhoneFMOC.text) &&
            !TextUtils.isEmpty(binding.etMailFMOC.text)
        ) {
            YesNoDialog.newInstance(
                R.string.dialogTitle,
                R.string.confirmMessage
            ).show(parentFragmentManager, "dialog")
        } else {
            // Each of the six fields is checked in turn without stopping at the first, so every
            // missing field is flagged at once.
            showRequiredError(binding.etNameFMOC)
            showRequiredError(binding.etCompanyFMOC)
            showRequiredError(binding.etCountryFMOC)
            showRequiredError(binding.etTownFMOC)
            showRequiredError(binding.etPhoneFMOC)
            showRequiredError(binding.etMailFMOC)
        }
    }

    override fun onNoClicked() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    /**
     * Dismisses the dialog under the shared tag, such as the one from showCallbackProgress, then
     * shows the failure message under the same tag.
     */
    override fun showCallbackError() {
        val d = parentFragmentManager.findFragmentByTag("dialog") as DialogFragment?
        d?.dismiss()
        InfoDialog.newTitledMessageInstance(R.string.dialogTitle, R.string.callbackInfoMessage)
            .show(parentFragmentManager, "dialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component?.injectMailOrderCallbackFragment(this)
    }

    override fun showCallbackProgress() {
        UncancelableDialogWithoutButtons.newTitledMessageInstance(
            R.string.dialogTitle,
            R.string.callbackWaitMessage
        ).show(parentFragmentManager, "dialog")
    }

    /**
     * Same swap as showCallbackError, but ends with the confirmation that the callback was sent.
     */
    override fun showCallbackSent() {
        val d = parentFragmentManager.findFragmentByTag("dialog") as DialogFragment?
        d?.dismiss()
        InfoDialog.newTitledMessageInstance(R.string.dialogTitle, R.string.callbackSentMessage)
            .show(parentFragmentManager, "dialog")
    }

    companion object {
    }
}
