/*
 * A FrameLayout that inflates its own layout on construction and gives callers two click hooks
 * plus a visibility toggle for the primary button. It can only be built with an AttributeSet.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import br.com.daldadex.iti.creditcard.databinding.TrackingViewBinding

class TrackingView(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * Passing true attaches the inflated layout as a child of this view.
     */
    private val binding: TrackingViewBinding = TrackingViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Each call replaces the button's earlier listener.
     */
    fun setPrimaryButtonClickListener(click: () -> Unit) {
        binding.primaryButton.setOnClickListener { click() }
    }

    fun setSecondaryButtonClickListener(click: () -> Unit) {
        binding.secondaryButton.setOnClickListener { click() }
    }

    fun setPrimaryButtonVisibility(isVisible: Boolean) {
        // GONE also frees the button's layout space.
        binding.primaryButton.visibility = if (isVisible) VISIBLE else GONE
    }
}
