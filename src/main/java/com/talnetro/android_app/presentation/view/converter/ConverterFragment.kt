/*
 * Shows a crypto-to-USD conversion screen. The presenter delivers a TCryptoExchangeBundle through
 * showContent, which stores the exchange link and has showExchange fill the text fields with the
 * USD amount, two percentage charges with their USD values, and the final USD figure. Edits to the
 * input field go back to the presenter through updatePrice, or the amount fields are reset to zero
 * when the number is not positive. loadingView switches between a loading message, an error view
 * whose action calls presenter.showLoading, and the scroll view holding the content. Component
 * injection happens in onCreate, and click and editor listeners are attached in onActivityCreated.
 */
package com.talnetro.android_app.presentation.view.converter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.converter.TCryptoExchange
import com.talnetro.android_app.data.network.model.converter.TCryptoExchangeBundle
import com.talnetro.android_app.databinding.FragmentConverterBinding
import com.talnetro.android_app.di.components.ConverterComponent
import com.talnetro.android_app.di.modules.ConverterModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.converter.ConverterPresenter
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.jakewharton.rxbinding2.widget.RxTextView

import icepick.State

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class ConverterFragment : MvpBaseFragment<ConverterComponent, ConverterPresenter>(R.layout.fragment_converter), MvpViewLUE<TCryptoExchangeBundle, Boolean> {

    private val binding by viewBinding(FragmentConverterBinding::bind)

    private lateinit var loadingView: LoadingViewContainer

    /**
     * Set in showContent. Until then, or when the result has no link, it has no http(s) prefix, so
     * tapping text6 only shows a toast.
     */
    private var exchangeLink = ""

    /**
     * Last amount acted on, kept across recreation by Icepick. It starts at 1.0 to match the
     * "1.00" written into an empty input field, so that starting text triggers nothing.
     */
    @JvmField
    @State
    var btcCount = 1.0

    private val infoDialogTag = "dialog_show_info"

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun showExchange(exchange: TCryptoExchange): Disposable {
        with(binding) {
            // Gray is used when the fragment has no context.
            val color = if (context != null) {
                ContextCompat.getColor(context!!, R.color.converter_exchange_name)
            } else {
                Color.GRAY
            }

            val details = resources.getString(R.string.converter_exchange_prefix) + " "
            val spanDetails = SpannableStringBuilder(details)

            val spanExhangeName = SpannableString(exchange.exchange_name ?: "")
            // The same null-to-empty fallback as the line above keeps the span end equal to the
            // text length.
            spanExhangeName.setSpan(ForegroundColorSpan(color), 0, (exchange.exchange_name ?: "").length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanDetails.append(spanExhangeName)

            val spanDescription = SpannableString(" " + resources.getString(R.string.converter_exchange_suffix))
            spanDetails.append(spanDescription)
            text6.setText(spanDetails, TextView.BufferType.SPANNABLE)

            text5.setText("${exchange.USD} USD")

            text2.setText("${exchange.K1} % ${resources.getString(R.string.converter_k1_label)}")
            text4.setText("${exchange.K2} % ${resources.getString(R.string.converter_k2_label)}")


            // Only positive charges get a "- " prefix, e.g. K1_USD 12.50 shows "- 12.50 USD". Null
            // or zero get no sign.
            val minusSign1 = if ((exchange.K1_USD ?: BigDecimal.ZERO) > BigDecimal.ZERO) "- " else ""
            val minusSign2 = if ((exchange.K2_USD ?: BigDecimal.ZERO) > BigDecimal.ZERO) "- " else ""

            text1.setText("$minusSign1${exchange.K1_USD} USD")
            text3.setText("$minusSign2${exchange.K2_USD} USD")
            text8.setText("${exchange.USD_get} USD")


            // Puts the cursor after any existing text.
            inputField.setSelection(inputField.text.length)

            // Each edit is handled 125 ms later on the main thread.
            return RxTextView.afterTextChangeEvents(inputField)
                .delay(125, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A comma counts as the decimal point, so "0,5" becomes 0.5. Empty or
                    // unparsable text becomes 0.0.
                    val inputValue = inputField.text.toString().replace(",", ".").toDoubleOrNull() ?: 0.0
                    // Repeated values are skipped. From 1.0, typing "2" calls updatePrice(2.0).
                    // Clearing the field sets btcCount to 0.0 and shows zeros once, and further
                    // empty edits do nothing.
                    if (inputValue > 0 && inputValue != btcCount) {
                        btcCount = inputValue
                        presenter?.updatePrice(inputValue)
                    } else if (inputValue <= 0 && inputValue != btcCount) {
                        btcCount = inputValue
                        showZeroValues()
                    }
                }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun showZeroValues() {
        with(binding) {
            text5.setText("0 USD")
            text1.setText("0.0 USD")
            text3.setText("0.0 USD")
            text8.setText("0.0 USD")
        }
    }

    private fun setupListeners() {
        with(binding) {
            // Replaces the container built in onCreateView with one on the binding root, with the
            // same retry action.
            loadingView = LoadingViewContainer(root)
            loadingView.setActionListener {
                presenter?.showLoading()
            }

            text6.setOnClickListener {
                // Only http or https links are opened, through an ACTION_VIEW intent.
                if (!exchangeLink.startsWith("https://") && !exchangeLink.startsWith("http://")) {
                    Toast.makeText(context, "Invalid Url", Toast.LENGTH_SHORT).show()
                } else {
                    val webpage: Uri = Uri.parse(exchangeLink)
                    val intent = Intent(Intent.ACTION_VIEW, webpage)
                    startActivity(intent)
                }
            }

            // The default is written only into an empty field, so text restored with the view is
            // kept.
            if (inputField.text.isEmpty()) {
                inputField.setText("1.00")
            }

            // Done hides the keyboard and consumes the action. Other actions are left to the
            // default handling.
            inputField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(activity)
                    inputField.clearFocus()
                    true
                } else {
                    false
                }
            }

            icon2.setOnClickListener {
                // Every occurrence of the fixed test URL in the info text, matched ignoring case,
                // becomes the current exchange link.
                val finalText = resources.getString(R.string.converter_info_text).replace("https://www.test.com/", exchangeLink, true)
                // The tag lookup stops repeated taps from stacking several dialogs.
                if (childFragmentManager.findFragmentByTag(infoDialogTag) == null) {
                    InfoDialog.newHtmlTextInstance(R.string.converter_info_title, finalText).show(childFragmentManager, infoDialogTag)
                }
            }

            icon1.setOnClickListener {
                bottomTabsNavigation?.popFragment()
            }
        }
    }


    override fun showContent(content: TCryptoExchangeBundle) {
        // A bundle without a result is shown as an error with a retry action.
        if (content.result == null) {
            showError(true)
            return
        }
        // The link is stored before the views are filled, so the text6 click and info dialog use
        // this exchange.
        exchangeLink = content.result.exchange_link ?: ""
        showExchange(content.result)
        loadingView.hide()
        binding.scrollView.visibility = View.VISIBLE
    }

    override fun createComponent(): ConverterComponent {
        return TalneTroApplication.getAppComponent().createConverterComponent(ConverterModule())
    }

    override fun showError(withAction: Boolean?) {
        // Shows the default error view with its action, whatever withAction holds, and hides the
        // content.
        loadingView.showDefaultWithAction()
        binding.scrollView.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before any listener can call presenter.
        component.injectConverterFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mainView = inflater.inflate(R.layout.fragment_converter, container, false)
        // Creating the container here lets showLoading, showContent or showError run before
        // setupListeners replaces it.
        loadingView = LoadingViewContainer(mainView)
        loadingView.setActionListener {
            presenter?.showLoading()
        }
        return mainView
    }

    override fun showLoading() {
        // The content stays hidden until showContent makes it visible again.
        loadingView.showLoadingMessage()
        binding.scrollView.visibility = View.GONE
    }

}
