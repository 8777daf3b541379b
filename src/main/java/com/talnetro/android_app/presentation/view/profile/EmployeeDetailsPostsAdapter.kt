/*
 * Lists posts with a checkbox each and keeps the ids of checked posts in a set that the caller
 * supplies and this adapter changes in place. Tapping either the row or its checkbox flips the
 * selection and informs the listener. Every row is then rebound so each checkbox matches the set.
 */
package com.talnetro.android_app.presentation.view.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TPost

class EmployeeDetailsPostsAdapter(
    private val posts: List<TPost>,
    private var selectedPostIds: HashSet<Int>,
    private val listener: Listener?
) : RecyclerView.Adapter<EmployeeDetailsPostsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        val obj = posts[position]
        val id = obj.id

        val isSelected = selectedPostIds.contains(id)

        val textView = itemView.findViewById<TextView>(R.id.item_name)
        textView.text = obj.name

        val checkBox = itemView.findViewById<AppCompatCheckBox>(R.id.check_box)
        // The listener is detached before setting isChecked. Otherwise the listener left on a
        // recycled view would fire and toggle the id of whichever post that view showed before.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = isSelected
        // isSelected is captured at bind time. It stays current because every toggle ends in a
        // full rebind that captures it afresh.
        checkBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, _ ->
            toggleSelection(id, isSelected)
        })

        itemView.setOnClickListener {
            toggleSelection(id, isSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = R.layout.item_employee_details_selectable
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    private fun toggleSelection(id: Int, oldSelection: Boolean) {
        if (oldSelection) {
            selectedPostIds.remove(id)

            listener?.onPostUnselected(id)
        } else {
            selectedPostIds.add(id)

            listener?.onPostSelected(id)
        }
        // Example: id 7 is absent, so a tap adds 7, calls onPostSelected(7), and the rebind shows
        // that box checked.
        notifyDataSetChanged()
    }

    interface Listener {
        fun onPostUnselected(id: Int)

        fun onPostSelected(id: Int)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
