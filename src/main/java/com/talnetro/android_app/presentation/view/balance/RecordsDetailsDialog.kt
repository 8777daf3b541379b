/*
 * Shows one balance record in a dialog fragment. newInstance puts the record into the arguments
 * under ARG_RECORD. createComponent passes it to the DI module, and onCreate injects the fragment.
 * onActivityCreated binds the views and fills them from the record. The MvpViewLUE callbacks then
 * fill the bank and receiver rows from TBalanceRecordDetails and switch the loading container.
 * CLAIM and INVOICE records can be sent on to a parent fragment that implements
 * RecordsDetailsListener. View references live from onActivityCreated until onDestroyView clears
 * them.
 */
package com.talnetro.android_app.presentation.view.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.balance.TBalanceRecordDetails
import com.talnetro.android_app.data.network.model.balance.TBalanceTypeOperation
import com.talnetro.android_app.di.components.RecordsDetailsComponent
import com.talnetro.android_app.di.modules.RecordsDetailsModule
import com.talnetro.android_app.domain.model.balance.DBalanceRecord
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.balance.RecordsDetailsPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class RecordsDetailsDialog : MvpBaseDialogFragment<RecordsDetailsComponent,RecordsDetailsPresenter>(), MvpViewLUE<TBalanceRecordDetails, Boolean> {
	private var customerNameView: TextView? = null
	private var dateView: TextView? = null
	private var operationNameView: TextView? = null
	private var statusView: TextView? = null
	private var amountView: TextView? = null
	private var feeView: TextView? = null
	private var commentView: TextView? = null
	private var noteView: TextView? = null
	private var feeRow: View? = null
	private var noteRow: View? = null
	private var commentRow: View? = null

	private var closeButtonImage: ImageView? = null
	private var cancelButton: Button? = null
	private var actionButton: Button? = null

	private var bankRow: View? = null
	private var bankNameView: TextView? = null

	private var receiverRow: View? = null
	private var receiverNameView: TextView? = null

	private var progressView: View? = null
	private lateinit var loadingView: LoadingViewContainer

	/**
	 * Every field stays nullable, so an id missing from the layout leaves its field null, and the
	 * later ?. calls skip that view.
	 */
	private fun bindViews(view: View) {
		customerNameView = view.findViewById(R.id.Ca)
		dateView = view.findViewById(R.id.Aa)
		operationNameView = view.findViewById(R.id.Da)
		statusView = view.findViewById(R.id.Ha)
		amountView = view.findViewById(R.id.Ia)
		feeView = view.findViewById(R.id.Ba)
		commentView = view.findViewById(R.id.za)
		noteView = view.findViewById(R.id.Ga)
		feeRow= view.findViewById(R.id.Cm)
		noteRow= view.findViewById(R.id.ao)
		commentRow= view.findViewById(R.id.Il)
		closeButtonImage= view.findViewById(R.id.Z2)
		cancelButton= view.findViewById(R.id.l)
		actionButton= view.findViewById(R.id.k)
		bankRow= view.findViewById(R.id.pl)
		bankNameView = view.findViewById(R.id.xa)
		receiverRow = view.findViewById(R.id.Nn)
		receiverNameView= view.findViewById(R.id.Ea)
		progressView= view.findViewById(R.id.pm)
	}

	/**
	 * Drops the references once the view hierarchy is destroyed, so the fragment keeps no dead
	 * views; onActivityCreated binds them again when a new view is created.
	 */
	private fun clearViews() {
		customerNameView = null
		dateView = null
		operationNameView = null
		statusView = null
		amountView = null
		feeView = null
		commentView = null
		noteView = null
		feeRow = null
		noteRow = null
		commentRow = null

		closeButtonImage = null
		cancelButton = null
		actionButton = null

		bankRow = null
		bankNameView = null

		receiverRow = null
		receiverNameView = null

		progressView = null
	}

	/**
	 * If the fragment has no arguments, the module receives null instead of a record.
	 */
	override fun createComponent(): RecordsDetailsComponent {
		return TalneTroApplication.getAppComponent()
				.createRecordsDetailsComponent(RecordsDetailsModule(arguments?.getParcelable(ARG_RECORD)))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// This runs before onCreateView, which installs a listener that uses presenter.
		component.injectRecordsDetailsDialog(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.X, container, false)
		// loadingView is lateinit and assigned only here, so showLoading, showContent and
		// showError must not run before onCreateView.
		loadingView = LoadingViewContainer(view)
		// The container's action calls presenter's showLoading again; while presenter is null the
		// tap does nothing.
		loadingView.setActionListener { presenter?.showLoading() }
		return view
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// arguments!! throws when no bundle was set. A missing record returns early, leaving every
		// view unbound and empty.
		val record = arguments!!.getParcelable<DBalanceRecord>(ARG_RECORD) ?: return
		// operation can be null; notifyListener and the checks below then treat it as neither
		// CLAIM nor INVOICE.
		val operation = TBalanceTypeOperation.balanceTypeOperation(record.operation.id)

		val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
		val decimalFormat = DecimalFormat()
		val colorUnconfirmed = ContextCompat.getColor(activity!!, R.color.p)
		val colorConfirmed = ContextCompat.getColor(activity!!, R.color.e)
		// Only non-negative amounts get an explicit plus; DecimalFormat writes the minus itself.
		// For example 12.5 gives "+12.5 $", -3 gives "-3 $" and zero gives "+0 $".
		val delta = if (record.usdDelta >= BigDecimal.ZERO) "+" + decimalFormat.format(record.usdDelta) + " $" else decimalFormat.format(record.usdDelta) + " $"

		bindViews(requireView())
		customerNameView?.let {
			// The slaveCustomer name wins over the customer name; when both are null the text is
			// set to null.
			val customerName = record.slaveCustomer?.name?.trim()
					?: record.customer?.name?.trim()
			it.text = customerName
		}
		dateView?.text = if (record.date != null) dateFormat.format(record.date!!) else "???"
		operationNameView?.text = record.operation.shortName?.trim()
				?: record.operation.name.trim()
		statusView?.text = getString(if (record.confirmed) R.string.o else R.string.p)
		amountView?.text = delta
		amountView?.setTextColor(if (record.confirmed) colorConfirmed else colorUnconfirmed)
		// Tapping the amount sends the record on just like the action button; for other operations
		// nothing happens.
		amountView?.setOnClickListener { notifyListener(record, operation) }

		feeView?.text = decimalFormat.format(record.fb ?: BigDecimal.ZERO)
		// The row is shown only when record.fb is non-null and not equal to BigDecimal.ZERO.
		feeRow?.visibility = if (record.fb != null && record.fb != BigDecimal.ZERO) View.VISIBLE else View.GONE

		commentView?.text = record.comment
		noteView?.text = record.sender ?: ""
		// The note row shows record.sender and hides when it is null or empty; the comment row
		// follows the same rule for record.comment.
		noteRow?.visibility = if (!record.sender.isNullOrEmpty()) View.VISIBLE else View.GONE
		commentRow?.visibility = if (!record.comment.isNullOrEmpty()) View.VISIBLE else View.GONE

		closeButtonImage?.setOnClickListener { dismiss() }
		cancelButton?.setOnClickListener { dismiss() }
		actionButton?.setOnClickListener {
			when (operation) {
				TBalanceTypeOperation.CLAIM, TBalanceTypeOperation.INVOICE -> notifyListener(record, operation)
				else -> {}
			}
		}

		// The button is visible only for the two operations its click handler acts on, so a
		// visible button always has an effect.
		actionButton?.visibility = if (operation == TBalanceTypeOperation.CLAIM || operation == TBalanceTypeOperation.INVOICE)
			View.VISIBLE
		else
			View.GONE
	}

	override fun onDestroyView() {
		super.onDestroyView()

		clearViews()
	}

	/**
	 * Only the parent fragment is asked. When the dialog is shown from an activity, or the parent
	 * does not implement the interface, the cast yields null and nothing is sent.
	 */
	private fun notifyListener(record: DBalanceRecord, operation: TBalanceTypeOperation?) {
		when (operation) {
			TBalanceTypeOperation.INVOICE -> {
				val listener = parentFragment as? RecordsDetailsListener?
				listener?.onInvoiceRequested(record)
			}
			TBalanceTypeOperation.CLAIM -> {
				val listener = parentFragment as? RecordsDetailsListener?
				listener?.onClaimRequested(record)
			}
			else -> {}
		}
	}

	override fun showLoading() {
		// INVISIBLE keeps the view's layout space while loading; showContent and showError make it
		// VISIBLE again.
		progressView?.visibility = View.INVISIBLE
		loadingView.showLoadingMessage()
	}

	override fun showContent(d: TBalanceRecordDetails?) {
		// The bank row hides both when the details are null and when they have no bankReceiver.
		bankRow?.visibility = if (d?.bankReceiver == null) View.GONE else View.VISIBLE
		bankNameView?.text = d?.bankReceiver?.name ?: ""
		receiverRow?.visibility = if (!d?.receiverName.isNullOrEmpty()) View.VISIBLE else View.GONE
		receiverNameView?.text = d?.receiverName?.trim() ?: ""
		progressView?.visibility = View.VISIBLE
		loadingView.hide()
	}

	/**
	 * Only the bank row is reset here; the receiver row keeps whatever state it had.
	 */
	override fun showError(d: Boolean?) {
		progressView?.visibility = View.VISIBLE
		bankRow?.visibility = View.GONE
		bankNameView?.text = ""
		loadingView.hide()
	}

	override fun onStart() {
		super.onStart()
		val configuration = resources.configuration

		// On small screens the dialog takes the full width
		if (dialog != null
				&& configuration.smallestScreenWidthDp < 600) {
			dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		}
	}

	interface RecordsDetailsListener {
		fun onInvoiceRequested(d: DBalanceRecord?)
		fun onClaimRequested(d: DBalanceRecord?)
	}

	companion object {
		/**
		 * This key ties together newInstance, createComponent and onActivityCreated.
		 */
		const val ARG_RECORD: String = "rc"

		fun newInstance(record: DBalanceRecord): RecordsDetailsDialog {
			val bundle = Bundle()
			bundle.putParcelable(ARG_RECORD, record)
			val fragment = RecordsDetailsDialog()
			fragment.arguments = bundle
			return fragment
		}
	}
}
