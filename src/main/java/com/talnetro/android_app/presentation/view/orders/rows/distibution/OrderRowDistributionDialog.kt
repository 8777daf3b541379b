/*
 * Dialog fragment that shows how an order row is split into boxes. newInstance packs the
 * distribution, the row and the order state into the arguments, and onCreate unpacks them into
 * lateinit fields. Without those arguments the fields stay unset and onActivityCreated throws when
 * it reads them. onActivityCreated then fills the header with the sort image, the title and the
 * size, and builds the box list adapter from the distribution and the row's ordered and confirmed
 * figures. The close label dismisses the dialog.
 */
package com.talnetro.android_app.presentation.view.orders.rows.distibution

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.domain.model.orders.DOrderBoxDistributionBundle
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages

class OrderRowDistributionDialog : DialogFragment() {

    companion object {
        /**
         * The keys must match the ones read in onCreate. Because the values sit in the arguments
         * bundle, they are available again when the system recreates the fragment.
         */
        fun newInstance(distribution: DOrderBoxDistributionBundle, row: DOrderDetails.Row, orderState: String) = OrderRowDistributionDialog().apply {
            val bundle = Bundle()
            bundle.putParcelable("ex_DOrderBoxDistribution", distribution)
            bundle.putParcelable("ex_DOrderRow", row)
            bundle.putString("ex_order_state", orderState)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each !! throws if its key is missing, so all three values must be provided.
        arguments?.let {
            distribution = it.getParcelable("ex_DOrderBoxDistribution")!!
            row = it.getParcelable("ex_DOrderRow")!!
            this.orderState = it.getString("ex_order_state")!!
        }
    }

    private lateinit var distribution: DOrderBoxDistributionBundle
    private lateinit var row: DOrderDetails.Row
    private lateinit var orderState: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_view_order_details_distribution, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature only works before content is set, which is why it is called on the fresh
        // dialog before it is returned.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The full-width, wrap-height size is applied in onStart, once the dialog window exists.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // For example, abr "R" and sort name "Red" give the title "R. Red". With no abbreviation
        // the title is just "Red".
        val pre = if (row.flowerType?.abr != null) "${row.flowerType?.abr}. " else ""
        val title = "$pre${row.flowerSort.name}"
        // A drawable resource id, used only as the placeholder while the image loads.
        val type = FlowerTypesDefImages.drawableForType(row.flowerType.id)

        view?.let {
            val ivImage = it.findViewById<ImageView>(R.id.iv_image)
            val tvTitle = it.findViewById<TextView>(R.id.tv_title)
            val tvSubTitle = it.findViewById<TextView>(R.id.tv_subtitle)
            val rvBoxes = it.findViewById<RecyclerView>(R.id.rv_boxes)
            val tvClose = it.findViewById<TextView>(R.id.tv_close)

            Glide.with(this)
                    .load(row.flowerSort.imgUrl)
                    .placeholder(AppCompatResources.getDrawable(ivImage.context, type))
                    .into(ivImage)
            tvTitle.text = title
            tvSubTitle.text = row.flowerSize.name
            rvBoxes.layoutManager = LinearLayoutManager(activity)
            // Null rows become an empty list, so the adapter then shows no boxes.
            rvBoxes.adapter = OrderRowBoxDistributionAdapter(
                    rvBoxes.context,
                    distribution.rows ?: emptyList(),
                    distribution.boxCount,
                    distribution.weight,
                    row.orderedFb,
                    row.confirmed,
                    orderState
            )
            tvClose.setOnClickListener(this::onCloseClick)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }


}
