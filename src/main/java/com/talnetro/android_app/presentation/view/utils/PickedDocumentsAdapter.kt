/*
 * Lists picked document URIs by a short file name, removes a document when its row is tapped, and
 * then tells the Listener. The adapter edits the same mutable list it was given. addDocument only
 * appends, so the caller must notify the adapter for the new row to appear.
 */
package com.talnetro.android_app.presentation.view.utils

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R

class PickedDocumentsAdapter(
    private val documents: MutableList<Uri>,
    private var listener: Listener
) : RecyclerView.Adapter<PickedDocumentsAdapter.ViewHolder>() {

    interface Listener {
        fun onDocumentRemoved(document: Uri, adapter: PickedDocumentsAdapter)
    }

    fun addDocument(uri: Uri) {
        documents.add(uri)
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bind(uri: Uri) {
            val docSplit = uri.lastPathSegment?.split(".")
            // Drop the extension when the name has more than one dot
            val docType = when {
                // Example: "report.final.pdf" splits into three parts and becomes "report.final";
                // "a.pdf" gives "a"; a null last segment gives "???".
                docSplit?.size ?: 0 > 2 -> docSplit?.subList(0, docSplit.size - 1)?.joinToString(".")
                else -> docSplit?.firstOrNull()
            } ?: "???"
            // Only the text after the last '/' is shown.
            rootView.findViewById<TextView>(R.id.documentName)?.text = docType.split("/").lastOrNull() ?: "?"
            rootView.setOnClickListener {
                removeDocument(this@PickedDocumentsAdapter, uri, it)
            }
        }

        /**
         * Removes the first equal Uri and rebinds every row before calling the listener, so the
         * listener sees the list without it.
         */
        private fun removeDocument(adapter: PickedDocumentsAdapter, uri: Uri, view: View) {
            adapter.documents.remove(uri)
            adapter.notifyDataSetChanged()
            adapter.listener.onDocumentRemoved(uri, adapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_picked_document, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(documents[position])
    }

    override fun getItemCount(): Int {
        return documents.size
    }
}
