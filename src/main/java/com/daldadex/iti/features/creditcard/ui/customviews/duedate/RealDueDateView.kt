/*
 * Custom layout that inflates the due-date info view into itself, marks its title as an
 * accessibility heading and lets callers set the message with a separate spoken description.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.duedate

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.creditcard.R

class RealDueDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val titleView by lazy { findViewById<TextView>(R.id.tvRealDueDateTitle) }
    private val messageView by lazy { findViewById<TextView>(R.id.tvRealDueDateMessage) }

    init {
        // This call comes first, since titleView is looked up lazily and exists only after
        // inflation.
        inflate(context, R.layout.view_real_due_date_info, this)
        setupAccessibility()
    }

    /**
     * Screen readers read contentDescription instead of the visible text, so messageAccessibility
     * is what gets spoken.
     */
    fun setupView(messageText: String, messageAccessibility: String) {
        messageView.apply {
            text = messageText
            contentDescription = messageAccessibility
        }
    }

    private fun setupAccessibility() {
        titleView.setAccessibilityHeading()
    }
}
