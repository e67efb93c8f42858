/*
 * Shows a clickable row whose label comes either from the buttonArrowText XML attribute or from
 * setupButtonArrow, and reports itself to accessibility as a button. buttonText is the single
 * source for both the visible and the announced text, so each change is followed by updateText and
 * updateAccessibility. The click listener is installed once in init and reads onAction at click
 * time, so the action can be set or swapped later.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.itibuttonarrow

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import com.elrerix.core.extensions.readStyledAttributes
import com.elrerix.core.extensions.setAccessibilityInfo

class ItiButtonArrow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val BUTTON_CLASS_NAME = "android.widget.Button"
    }

    private var onAction: (() -> Unit)? = null
    private val textView: TextView by lazy { findViewById(R.id.tv_button_arrow) }
    private var buttonText = ""

    init {
        inflate(context, R.layout.view_iti_button_arrow, this)

        context.readStyledAttributes(
            attrs,
            R.styleable.ItiButtonArrow
        ) {
            // A missing attribute yields null, which becomes an empty label.
            buttonText = getString(R.styleable.ItiButtonArrow_buttonArrowText) ?: ""
        }

        setupClickListener()
        updateText()
        updateAccessibility()
    }

    fun setupButtonArrow(
        buttonText: String,
        action: () -> Unit
    ) {
        this.buttonText = buttonText
        this.onAction = action
        updateText()
        updateAccessibility()
    }

    fun setOnButtonArrowAction(action: () -> Unit) {
        this.onAction = action
    }

    private fun updateText() {
        textView.text = buttonText
    }

    private fun updateAccessibility() {
        setAccessibilityInfo(className = BUTTON_CLASS_NAME, textToRead = buttonText)
    }

    private fun setupClickListener() {
        setOnClickListener {
            onAction?.invoke()
        }
    }
}
