/*
 * Inflates a card with one message text view and sets its text from the constructor's string
 * resource id if one is given, otherwise from the XML message attribute. It then sets the corner
 * radius from a dimension resource.
 */
package com.elrerix.itiemptycardview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.elrerix.core.extensions.applyStyledAttributes

/**
 * A view showing an empty state within a card.
 */
class ItiEmptyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    /** Sets the initial message in this view. */
    @StringRes messageId: Int? = null
) : CardView(context, attrs, defStyleAttr) {

    private val messageView by lazy { findViewById<TextView>(R.id.tvMessage) }

    init {
        // Must come before applyAttributes, which writes into the lazily found text view.
        inflate(context, R.layout.view_empty_card, this)
        applyAttributes(attrs, messageId)
        // Set after inflation and attributes, so this dimension replaces any corner radius given
        // in XML.
        radius = resources.getDimension(R.dimen.itiemptycardview_radius)
    }

    /** Sets the message in the empty card view. */
    fun setMessage(title: String?) {
        messageView.text = title
    }

    private fun applyAttributes(attrs: AttributeSet?, @StringRes messageId: Int?) {
        context.applyStyledAttributes(attrs, R.styleable.ItiEmptyCardView) {
            // The constructor id wins over the XML attribute, e.g. a code-created view ignores any
            // styled message.
            val message = if (messageId != null) {
                context.getString(messageId)
            } else {
                getString(R.styleable.ItiEmptyCardView_message)
            }
            setMessage(message)
        }
    }
}
