/*
 * Shows the user's messages in a filterable list where items can be checked and then marked read
 * or deleted in bulk through the presenter. The presenter drives the screen with showLoading,
 * showContent and showError for loading. Around actions it calls showActionProgress, then
 * showBundle or showActionError, which share one dialog tag. checkedMessages and messageToChange
 * survive recreation through Icepick; messageToChange holds a pending read or delete until
 * showBundle resolves it. An optional payload from newInstance opens one message's details the
 * first time content arrives, and showContent relies on the adapter and loading view that
 * initViews creates.
 */
package com.talnetro.android_app.presentation.view.messages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.messages.TUserMessagePayload
import com.talnetro.android_app.databinding.FragmentMessagesBinding
import com.talnetro.android_app.di.modules.MessagesModule
import com.talnetro.android_app.domain.model.messages.DMessage
import com.talnetro.android_app.domain.model.messages.DMessageBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.messages.MessagesPresenter
import com.talnetro.android_app.presentation.view.settings.SettingsFragment
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.di.components.MessagesComponent
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class MessagesFragment : MvpBaseFragment<MessagesComponent, MessagesPresenter>(R.layout.fragment_messages), MessagesView, MessagesAdapter.Listener {
    /**
     * The code goes into the second slot of messageToChange; onResume acts only on READ, and
     * showBundle re-adds a selected message only for READ.
     */
    private enum class MessageOperation(val code: Int) { READ(1), DELETE(2) }
    private val binding by viewBinding(FragmentMessagesBinding::bind)
    private lateinit var loadingView: LoadingViewContainer
    private lateinit var adapter: MessagesAdapter
    /**
     * Set by onDetailsRequested, by the payload path in showContent and by showMessage; cleared
     * only in showBundle.
     */
    @State @JvmField var messageToChange: Pair<DMessage, Int>? = null
    private var payload: TUserMessagePayload? = null
    /**
     * Saved by Icepick while payload is re-read from arguments on every onCreate, so this flag
     * keeps the payload from reopening details after recreation.
     */
    @State @JvmField var isLoadedMessagePayload = false
    @Inject @JvmField var currentUser: CurrentUser? = null
    private val dialog = "tagDialog"
    /**
     * contains and remove here depend on DMessage equality.
     */
    @State @JvmField var checkedMessages = ArrayList<DMessage>()

    private fun initViews() {
        val binding = binding
        // The retry action asks the presenter to start loading again.
        loadingView = LoadingViewContainer(requireView()).apply { setActionListener { presenter?.showLoading() } }

        //set language flag
        val locale = if (currentUser?.hasExToken() == true) {
            currentUser?.exUserLocale
        } else {
            // Without an ex token the user's own locale is used, falling back to the locale for
            // language id 2 when that is null.
            currentUser?.userLocale ?: TLanguages.getLocaleForLangId(2)
        }

        // Any id other than 1, 3 or 4 falls to language_ru; for example id 3 gives language_es.
        val flag = when (TLanguages.getLangIdForCurLocale(locale)) {
            1 -> R.drawable.language_en
            3 -> R.drawable.language_es
            4 -> R.drawable.language_cn
            else -> R.drawable.language_ru
        }
        binding.iconFirst.setImageResource(flag)
        binding.iconFirst.setOnClickListener { bottomTabsNavigation?.pushFragment(SettingsFragment()) }

        //in case of new query inside search box we should recalculate all visible elements
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The watcher is attached before the adapter is assigned further down, and reading
                // an unassigned lateinit property would throw.
                if (this@MessagesFragment::adapter.isInitialized) {
                    // A null Editable is filtered as an empty query.
                    adapter.filter(s?.toString() ?: "")
                }
            }
        })
        // Done hides the keyboard and returns true to consume the action; other actions return
        // false so default handling continues.
        binding.inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(requireActivity())
                binding.inputField.clearFocus()
                true
            } else {
                false
            }
        }

        //setup recycler
        adapter = MessagesAdapter(binding.recyclerView.context, currentUser!!, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter

        // Reads every unread item from getAllItems, whether checked or not.
        binding.textSecond.setOnClickListener { presenter.readMessages(adapter.getAllItems().filter { !it.read }) }
        binding.buttonSecond.setOnClickListener { presenter.readMessages(checkedMessages) }
        binding.buttonFirst.setOnClickListener { presenter.deleteMessages(checkedMessages) }
    }

    override fun createComponent(): MessagesComponent {
       return TalneTroApplication.getAppComponent()
                .createMessagesComponent(MessagesModule())
    }

    override fun showMessage(message: DMessage) {
        // Recording DELETE makes showBundle drop this message from the selection without re-adding
        // it.
        messageToChange = Pair(message, MessageOperation.DELETE.code)
        presenter.deleteMessages(listOf(message))
    }

    override fun showContent(content: DMessageBundle) {
        val binding = binding
        adapter.updateItems(content.messages)
        // Reapplying the current query keeps the search result after a refresh.
        adapter.filter(binding.inputField.text.toString())
        if (content.messages.isEmpty()) {
            binding.layoutFirst.setVisibility(View.GONE)
            loadingView.showMessageResNoAction(R.string.messages_empty)
        } else {
            binding.layoutFirst.setVisibility(View.VISIBLE)
            loadingView.hide()
        }
        // The selection may have been restored by Icepick, so button visibility is derived from it
        // on each refresh.
        if (checkedMessages.isEmpty()) {
            binding.buttonFirst.setVisibility(View.GONE)
            binding.buttonSecond.setVisibility(View.GONE)
        } else {
            binding.buttonFirst.setVisibility(View.VISIBLE)
            binding.buttonSecond.setVisibility(View.VISIBLE)
        }
        if (payload != null && !isLoadedMessagePayload) {
            // Set before the lookup, so a payload whose message id is absent is not searched again
            // on later refreshes.
            isLoadedMessagePayload = true
            val targetMessage = content.messages.find{ it.id == payload!!.messageId }
            if( targetMessage == null) return
            // Only an unread target is recorded, so onResume marks it read when the user comes
            // back.
            if (!targetMessage.read) {
                messageToChange = Pair(targetMessage, MessageOperation.READ.code)
            }
            bottomTabsNavigation?.pushFragment(MessageDetailsFragment.newInstance(targetMessage, currentUser?.currentLocale
                ?: TLanguages.getLocaleForLangId(2)))
        }
    }

    override fun showBundle(bundle: DMessageBundle) {
        ViewUtils.dismissDialog(parentFragmentManager, dialog)
        // A null messageToChange means a bulk action finished and the whole selection is cleared.
        // Otherwise only that message leaves the selection, and for READ a withRead(true) copy
        // takes its place. For example, a checked unread message opened in details comes back
        // still checked but read.
        if (messageToChange == null) {
            checkedMessages.clear()
            binding.buttonFirst.setVisibility(View.GONE)
            binding.buttonSecond.setVisibility(View.GONE)
        } else {
            if (checkedMessages.contains(messageToChange!!.first)) {
                checkedMessages.remove(messageToChange!!.first)
                if (messageToChange!!.second == MessageOperation.READ.code) checkedMessages.add(messageToChange!!.first.withRead(true))
            }
        }
        // Cleared before showContent so a later onResume does not repeat the read request.
        messageToChange = null
        showContent(bundle)
    }

    override fun showActionError(error: TApiError) {
        // Closes the loading dialog that showActionProgress opened under the same tag.
        ViewUtils.dismissDialog(parentFragmentManager, dialog)
        // The message joins the localized failure text with the error's additionalInfo on a second
        // line.
        val stringBuilder = resources.getString(R.string.error_operation_failed) +
                "\nLog: " + error.additionalInfo
        InfoDialog.newTitledTextInstance(R.string.error_title, stringBuilder)
            .show(parentFragmentManager, null)
    }

    override fun showLoading() {
        // The list is hidden while loadingView shows progress; showContent makes it visible again.
        binding.layoutFirst.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun showError(error: TApiError) {
        binding.layoutFirst.visibility = View.GONE
        loadingView.showApiError(error)
    }

    override fun showActionProgress() {
        // Shown under the shared tag so showBundle and showActionError can dismiss it.
        LoadingDialog.newInstanceWithMessage(R.string.loading_wait).show(parentFragmentManager, dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are kept across recreation, so the payload is read here every time and
        // isLoadedMessagePayload decides whether it is still used.
        payload = arguments?.getParcelable(TAG_PAYLOAD)
        Icepick.restoreInstanceState(this, savedInstanceState)
        // Injection happens here so currentUser is ready before onActivityCreated runs initViews.
        component.injectMessagesFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // A pending DELETE is left for showBundle; only a pending READ is sent again on resume.
        if (messageToChange == null) return
        if (messageToChange!!.second == MessageOperation.READ.code) presenter?.readMessages(listOf(messageToChange!!.first))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onDetailsRequested(message: DMessage) {
        // Only an unread message is recorded, so reading an already-read one triggers no request
        // on return.
        if (!message.read) messageToChange = Pair(message, MessageOperation.READ.code)
        bottomTabsNavigation?.pushFragment(MessageDetailsFragment.newInstance(message, currentUser?.currentLocale
            ?: TLanguages.getLocaleForLangId(2)))
    }

    override fun matchesSearch(message: DMessage): Boolean {
        // True exactly when the message is in checkedMessages.
        return checkedMessages.contains(message)
    }

    /**
     * Toggles the message in the selection; both action buttons stay visible while at least one
     * message is checked.
     */
    override fun onItemSelected(message: DMessage) {
        val binding = binding
        if (matchesSearch(message)) {
            checkedMessages.remove(message)
        } else {
            checkedMessages.add(message)
        }
        val visibility = if (checkedMessages.isEmpty()) View.GONE else View.VISIBLE
        binding.buttonFirst.setVisibility(visibility)
        binding.buttonSecond.setVisibility(visibility)
    }

    companion object {
        private const val TAG_PAYLOAD = "tagPayload"
        /**
         * The payload is stored in arguments under TAG_PAYLOAD and read back in onCreate.
         */
        fun newInstance(payload: TUserMessagePayload): MessagesFragment {
            val fragment = MessagesFragment()
            val args = Bundle()
            args.putParcelable(TAG_PAYLOAD, payload)
            fragment.arguments = args
            return fragment
        }
    }
}
