/*
 * Shows an untitled dialog with a checkable list built from one Embargo, plus two actions that
 * report back to the parent fragment. onCreate reads the embargo from the arguments, gets an
 * EmbargoChangePlantationsViewModel scoped to this fragment and passes it the embargo.
 * onActivityCreated builds the adapter, observes the view model's embargoes, and submits each list
 * to the adapter. A checkbox click sends its bound item to viewModel.toggleChecked. The two click
 * targets report onSaved or onPlantationsSelected with an empty list, and both dismiss the dialog.
 * The adapter lives only as long as the view: it is created in onActivityCreated and dropped in
 * onDestroyView.
 */
package com.talnetro.android_app.presentation.view.preferences

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.view.preferences.viewmodels.EmbargoChangePlantationsViewModel
import com.talnetro.android_app.presentation.view.preferences.viewmodels.EmbargoChangePlantationsViewModel.EmbargoUI

class EmbargoChangePlantationsDialog : DialogFragment() {
    private var viewModel: EmbargoChangePlantationsViewModel? = null
    private var adapter: EmbargoChangePlantationsAdapter? = null
    private var embargo: Embargo? = null

    companion object {
        fun newInstance(embargo: Embargo): EmbargoChangePlantationsDialog {
            val dialog = EmbargoChangePlantationsDialog()
            val args = Bundle()
            args.putSerializable("embargo_row", embargo)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * ListAdapter diffs the new list against the current one using the item callback in the
     * adapter. Only rows whose index or contents changed are rebound.
     */
    private fun onItemsChanged(list: List<EmbargoUI>) {
        adapter?.submitList(list)
    }

    private fun onSaveClick(view: View) {
        val parent = parentFragment
        if (parent is Listener) {
            parent.onSaved(embargo)
        }

        dismiss()
    }

    /**
     * Reports an empty selection whatever the check boxes show, then closes.
     */
    private fun onClearClick(view: View) {
        val parent = parentFragment
        if (parent is Listener) {
            parent.onPlantationsSelected(embargo, emptyList())
        }

        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog gets its content.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter is created anew for each view. The lambda reads viewModel at click time, so
        // a click after viewModel became null is ignored.
        adapter = EmbargoChangePlantationsAdapter(
            onClickListener = { viewModel?.toggleChecked(it) }
        )

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so updates
        // never reach an adapter that onDestroyView has cleared.
        viewModel?.embargoes?.observe(viewLifecycleOwner, Observer { onItemsChanged(it) })

        view?.findViewById<RecyclerView>(R.id.U8)?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(activity)
        }

        // The question uses the plantation name and the country abr (falling back to its name,
        // then "?"). The second text shows the plantation brand, or stays empty.
        embargo?.let {
            val name = it.plantation?.name ?: "?"
            val country = it.country?.abr ?: it.country?.name ?: "?"
            val question = "$name ($country) ?"

            view?.findViewById<TextView>(R.id.He)?.text = question
            view?.findViewById<TextView>(R.id.Ph)?.text = it.plantation?.brand ?: ""
        }

        view?.findViewById<View>(R.id.jf)?.setOnClickListener { onSaveClick(it) }
        view?.findViewById<View>(R.id.Bi)?.setOnClickListener { onClearClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast gives null for a missing or mismatched argument. That null is then passed
        // to updateEmbargoes.
        embargo = arguments?.getSerializable("embargo_row") as? Embargo

        isCancelable = false

        // The view model is scoped to this fragment and built by NewInstanceFactory, which
        // requires a no-argument constructor.
        val provider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        viewModel = provider.get(EmbargoChangePlantationsViewModel::class.java)
        viewModel?.updateEmbargoes(embargo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.p, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter so the fragment does not keep the destroyed view's rows alive. A new
        // adapter is built the next time the view is created.
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart so the window wraps its content each time the dialog starts.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rows are matched by index and compared with equals. For example, toggling the item at index
     * 2 keeps its identity but changes its contents, so only that row rebinds.
     */
    private class EmbargoChangePlantationsAdapter(
        val onClickListener: (EmbargoUI) -> Unit
    ) :
        ListAdapter<EmbargoUI, EmbargoChangePlantationsAdapter.ViewHolder>(
            object : DiffUtil.ItemCallback<EmbargoUI>() {
                override fun areItemsTheSame(oldItem: EmbargoUI, newItem: EmbargoUI): Boolean {
                    return oldItem.index == newItem.index
                }

                override fun areContentsTheSame(oldItem: EmbargoUI, newItem: EmbargoUI): Boolean {
                    return oldItem == newItem
                }
            }
        ) {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private fun onItemClick(embargo: EmbargoUI, view: View) {
                onClickListener(embargo)
            }

            fun bind(embargo: EmbargoUI) {
                itemView.findViewById<TextView>(R.id.ld).text = embargo.title
                itemView.findViewById<TextView>(R.id.md).text = embargo.subtitle

                val checkBox = itemView.findViewById<CheckBox>(R.id.x)

                // Detach the listener while restoring the state so binding does not report a click
                checkBox.setOnClickListener(null)
                checkBox.isChecked = embargo.isChecked
                // The lambda captures the item from this bind, so a click reports the item as it
                // was bound, including its previous isChecked.
                checkBox.setOnClickListener { onItemClick(embargo, it) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.M2, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }

    /**
     * Implemented by the parent fragment. onSaved carries only the embargo from the arguments,
     * which may be null.
     */
    interface Listener {
        fun onPlantationsSelected(changedEmbargo: Embargo?, selectedList: List<Embargo>)

        fun onSaved(changedEmbargo: Embargo?)
    }
}
