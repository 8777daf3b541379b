/*
 * Glide target that waits for a drawable to finish loading, puts it into the detail screen's image
 * view, then reveals three layouts and hides the fragment's loading view. Clearing the load does
 * nothing.
 */
package com.talnetro.android_app.presentation.view.market

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talnetro.android_app.databinding.FragmentMarketPropositionsDetails1Binding

class ContentImageTarget(private val binding: FragmentMarketPropositionsDetails1Binding,
                              private val fragment: MarketPropositionDetailsFragment): CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {

        binding.imageView2.setImageDrawable(resource)
        // These layouts become visible only once the image has arrived, so the screen appears
        // together with its picture.
        binding.relativeLayout10.visibility = View.VISIBLE
        binding.relativeLayout9.visibility = View.VISIBLE
        binding.relativeLayout.visibility = View.VISIBLE


        // The loading view is hidden here, when a resource is delivered.
        fragment.loadingView.hide()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Not used
    }
}
