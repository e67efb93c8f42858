/*
 * Inflates view_credit_card_help and exposes three click hooks, close and two options, each wired
 * through the debounced click listener so that the host decides what every button does.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.setDebouncedOnClickListener
import com.daldadex.iti.features.creditcard.R

/** The credit card help sheet: back to the hub, or the help screen. */
class HelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * The views are looked up lazily because these properties are initialised before init inflates
     * the layout.
     */
    private val closeButton: TextViewIcon by lazy { findViewById(R.id.iconHelpCloseButton) }
    private val firstOption: Button by lazy { findViewById(R.id.btHelpFirstOption) }
    private val secondOption: Button by lazy { findViewById(R.id.btHelpSecondOption) }

    init {
        inflate(context, R.layout.view_credit_card_help, this)
    }

    /**
     * Nothing is wired until these setters are called, so they must follow construction.
     */
    fun setOnCloseClick(action: () -> Unit) {
        closeButton.setDebouncedOnClickListener { action() }
    }

    fun setOnFirstOptionClick(action: () -> Unit) {
        firstOption.setDebouncedOnClickListener { action() }
    }

    fun setOnSecondOptionClick(action: () -> Unit) {
        secondOption.setDebouncedOnClickListener { action() }
    }
}
