/*
 * Runs a non-cancelable dialog where the user either picks an employee from a loaded list or types
 * a name, and passes the choice to the parent fragment when that fragment implements Callback. The
 * presenter moves the dialog between the loading, error and content states through the MvpViewLUE
 * methods. showContent builds a fresh adapter with this dialog as its listener. Both choice paths
 * call onCustomerChosen and then dismiss, and a typed name arrives with a null employee.
 */
package com.talnetro.android_app.presentation.view.contacts.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.databinding.DialogCallBackCustomersBinding
import com.talnetro.android_app.di.components.CallbackCustomersComponent
import com.talnetro.android_app.di.modules.CallbackCustomersModule
import com.talnetro.android_app.domain.model.profile.DEmployee
import com.talnetro.android_app.domain.model.profile.DEmployeesBundle
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.contacts.callback.CallbackCustomersPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer

class CallbackCustomersDialog : MvpBaseDialogFragment<CallbackCustomersComponent,
        CallbackCustomersPresenter>(),
        MvpViewLUE<DEmployeesBundle, Boolean>,
        CallbackCustomersAdapter.Listener {

    interface Callback {

        fun onCustomerChosen(name: String?, employee: DEmployee?)
    }

    /**
     * The binding is inflated on first access, so onCreateView and the later setup share one
     * instance. NONE skips synchronization, so the binding must be touched from one thread only.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        DialogCallBackCustomersBinding.inflate(layoutInflater)
    }
    private val binding: DialogCallBackCustomersBinding by bindingLazy
    private lateinit var loadingView: LoadingViewContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().injectCallbackCustomersDialog(this)
        isCancelable = false
    }

    override fun createComponent(): CallbackCustomersComponent {
        return TalneTroApplication.getAppComponent()
                .createCallbackCustomersComponent(CallbackCustomersModule())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            // The retry action asks the presenter to show loading again. If presenter is null, the
            // tap does nothing.
            loadingView = LoadingViewContainer(root).also {
                it.setActionListener {
                    presenter?.showLoading()
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            headerText.setOnClickListener { dismiss() }
            cancelButton.setOnClickListener { dismiss() }
            hintText.setOnClickListener {
                // Empty text sets a single-space error, which marks the input layout as in error
                // with no visible message. Text made only of whitespace passes this check.
                if (commentInput.text.toString() == "") {
                    inputLayout.error = " "
                } else {
                    inputLayout.error = null
                    (parentFragment as? Callback)?.onCustomerChosen(commentInput.text.toString(), null)
                    dismiss()
                }
            }
            // This button reports nothing to the parent. It only hides contentLayout and shows
            // buttonLayout.
            sendButton.setOnClickListener {
                contentLayout.visibility = View.GONE
                buttonLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The loading argument is not read. This state hides the list and the send button and shows
     * the default message with its retry action.
     */
    override fun showError(loading: Boolean?) {
        with(binding) {
            recyclerView.visibility = View.INVISIBLE
            sendButton.visibility = View.INVISIBLE
            loadingView.showDefaultWithAction()
            footerLayout.visibility = View.VISIBLE
        }

    }

    override fun showLoading() {
        with(binding) {
            recyclerView.visibility = View.INVISIBLE
            sendButton.visibility = View.INVISIBLE
            loadingView.showLoadingMessage()
            footerLayout.visibility = View.VISIBLE
        }
    }

    override fun showContent(bundle: DEmployeesBundle?) {
        with(binding) {
            // Employees without a name are not listed
            recyclerView.adapter = CallbackCustomersAdapter(bundle?.employees?.filter { it.name.isNotEmpty() } ?: emptyList(), this@CallbackCustomersDialog)
            loadingView.hide()
            footerLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            sendButton.visibility = View.VISIBLE
        }
    }

    override fun onEmployeeSelected(employee: DEmployee) {
        (parentFragment as? Callback)?.onCustomerChosen(employee.name.trim(), employee)
        dismiss()
    }
}
