/*
 * Shows one of two fixed sheet states by setting the title, message and confirm text from the
 * chosen ViewState's string resources. The host sets the close and confirm actions, both through
 * the debounced click listener.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.setDebouncedOnClickListener
import com.daldadex.iti.features.creditcard.R

/**
 * The virtual card exclusion sheet: it asks to confirm the exclusion, or tells that the card was
 * excluded.
 */
class CardExclusionInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Each state is a fixed set of three string resource ids; adding a state means adding an
     * object with its own three strings.
     */
    sealed class ViewState(val titleRes: Int, val messageRes: Int, val confirmRes: Int) {
        object ConfirmVirtualCardExclusion : ViewState(
            R.string.credit_card_virtual_card_exclusion_title,
            R.string.credit_card_virtual_card_exclusion_message,
            R.string.credit_card_virtual_card_exclusion_confirm
        )

        object ConfirmVirtualCardSuccess : ViewState(
            R.string.credit_card_virtual_card_exclusion_success_title,
            R.string.credit_card_virtual_card_exclusion_success_message,
            R.string.credit_card_virtual_card_exclusion_success_confirm
        )
    }

    /**
     * The views are found lazily because property initialisers run before init inflates the
     * layout, so a direct findViewById here would return null.
     */
    private val closeButton: TextViewIcon by lazy { findViewById(R.id.iconCardExclusionCloseButton) }
    private val title: TextView by lazy { findViewById(R.id.tvCardExclusionTitle) }
    private val message: TextView by lazy { findViewById(R.id.tvCardExclusionMessage) }
    private val confirmButton: Button by lazy { findViewById(R.id.btCardExclusionConfirm) }

    init {
        inflate(context, R.layout.view_card_exclusion_info, this)
    }

    /**
     * Can be called again on the same view, for example to switch from the confirmation text to
     * the success text after the exclusion.
     */
    fun setupView(state: ViewState) {
        title.setText(state.titleRes)
        message.setText(state.messageRes)
        confirmButton.setText(state.confirmRes)
    }

    fun setOnCloseClick(action: () -> Unit) {
        closeButton.setDebouncedOnClickListener { action() }
    }

    fun setOnConfirmClick(action: () -> Unit) {
        confirmButton.setDebouncedOnClickListener { action() }
    }
}
