/*
 * Custom tooltip layout that reads its text and a type integer from XML attributes, inflates a
 * fixed tooltip layout into itself and shows the text in that layout's TextView. The init order
 * matters: attributes are parsed before inflation so that setupView can push the parsed text into
 * the inflated view. setText can be called later to replace the text.
 */
package itau.com.avimessenger.util.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import itau.com.avimessenger.R

class TooltipViewChat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var tooltipText: String? = ""
    private var tooltipType: Int = TYPE_MESSAGE

    init {
        setupStyleables(attrs)
        setupView()
    }

    private fun setupStyleables(attrs: AttributeSet?) {
        val tooltipArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TooltipViewChat,
            0,
            0
        )
        try {
            // During init tooltipText still holds its empty initial value, so the attribute is
            // read; a missing attribute gives null.
            if (tooltipText.isNullOrEmpty()) {
                tooltipText = tooltipArray.getString(R.styleable.TooltipViewChat_tooltipChatText)
            }

            tooltipType = tooltipArray.getInteger(R.styleable.TooltipViewChat_tooltipChatType, 0)

        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            tooltipArray.recycle()
        }
    }

    private fun setupView() {
        View.inflate(context, R.layout.tooltip_purple_arrow_down_right, this)

        setText(tooltipText)
    }

    fun setText(text: String?) {
        val tooltipTextView = findViewById<TextView>(R.id.tooltipTextView)
        // The safe call leaves the text unset when the layout has no tooltipTextView.
        tooltipTextView?.text = text
    }

    companion object {
        private const val TYPE_MESSAGE = 0
    }
}
