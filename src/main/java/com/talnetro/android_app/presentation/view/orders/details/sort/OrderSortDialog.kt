/*
 * Shows five spinners, each picking one sorting criterion, starting from the list passed in
 * through newInstance. The list lives in OrderSortViewModel. Picking in a spinner calls
 * updateSorting, and every change to the list rebuilds all five spinners from it. The three action
 * texts either dismiss without reporting, or report the current list or an empty list to a parent
 * fragment that implements Callback before dismissing.
 */
package com.talnetro.android_app.presentation.view.orders.details.sort

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.auth.SyncSettingsOrderSortingMainTableItem
import com.talnetro.android_app.databinding.DialogSortOrderBinding
import kotlin.LazyThreadSafetyMode

/**
 * Dialog for choosing up to five sorting criteria of order items.
 */
class OrderSortDialog : DialogFragment(R.layout.dialog_sort_order) {

    /**
     * Inflated on first use. onCreate reaches it first through setupListeners, and onCreateView
     * returns that same root. NONE means no locking, so it is only safe to read on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogSortOrderBinding.inflate(layoutInflater) }
    /**
     * On API 33 and up the typed getter is used. Missing arguments give an empty list.
     */
    private val initialPreferences by lazy {
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(KEY_PREFERENCES, SyncSettingsOrderSortingMainTableItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<SyncSettingsOrderSortingMainTableItem>(KEY_PREFERENCES)
        }

        return@lazy list ?: emptyList()
    }

    private lateinit var viewModel: OrderSortViewModel

    /**
     * Indexes 0 to 3 map to the first four spinners, and every other index maps to the fifth.
     */
    private fun spinnerAt(index: Int): Spinner {
        return when (index) {
            0 -> binding.spinnerOne
            1 -> binding.spinnerTwo
            2 -> binding.spinnerThree
            3 -> binding.spinnerFour
            else -> binding.spinnerFive
        }
    }

    /**
     * A null list means cancel, and nothing is reported. Without a parent fragment implementing
     * Callback, a given list is dropped and the dialog only closes.
     */
    private fun finish(preferences: List<SyncSettingsOrderSortingMainTableItem>? = null) {
        if (preferences != null) {
            val listener = (parentFragment as? Callback)
            if (listener != null) {
                // there is a parent fragment, use it
                listener.onSortingSelected(preferences)
            }
        }
        this.dismiss()
    }

    private fun setupListeners() {
        with(binding) {
            textOne.setOnClickListener { finish() }
            // Reports the view model's current list. If that value is null, no callback is made.
            textTwo.setOnClickListener { finish(viewModel.preferences.value) }
            textFour.setOnClickListener { finish(emptyList()) }
        }
    }

    private fun setupViews(preferences: List<SyncSettingsOrderSortingMainTableItem>) {
        // Each spinner gets a fresh adapter, and its loop index is the index passed to
        // updateSorting.
        repeat(5) { index ->
            with(spinnerAt(index)) {
                val items = viewModel.defaultSortings()
                adapter = OrderSortAdapter(items) { item ->
                    viewModel.updateSorting(index, item)
                }
                // Spinner i shows the i-th preference. Its position is shifted by one for the
                // empty row, so an item not found in the defaults gives indexOf -1 and selects the
                // empty row. Passing false skips the animation.
                val item = preferences.getOrNull(index)
                if (item != null) {
                    val i = items.indexOf(item)
                    setSelection(i + 1, false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.themeDefault)
        isCancelable = true

        viewModel = ViewModelProvider(this)[OrderSortViewModel::class.java]
        // The arguments are applied on first creation, or when the view model holds no list yet,
        // so edits kept by a retained view model are not reset.
        if (savedInstanceState == null || viewModel.preferences.value == null) {
            viewModel.setPreferences(initialPreferences)
        }
        // Runs on each change while the dialog is at least started. A choice made in any spinner
        // comes back here and repositions all five spinners.
        viewModel.preferences.observe(this) { preferences ->
            setupViews(preferences)
        }

        setupListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    interface Callback {
        fun onSortingSelected(preferences: List<SyncSettingsOrderSortingMainTableItem>)
    }

    companion object {
        /**
         * The list is copied into an ArrayList because the bundle stores parcelable lists only as
         * that type. KEY_PREFERENCES links it to initialPreferences.
         */
        fun newInstance(
            preferences: List<SyncSettingsOrderSortingMainTableItem>
        ): OrderSortDialog {
            val frag = OrderSortDialog()
            val args = Bundle()
            args.putParcelableArrayList(
                KEY_PREFERENCES,
                ArrayList(preferences)
            )
            frag.arguments = args
            return frag
        }

        private const val KEY_PREFERENCES = "preferences"
    }
}
