/*
 * Builds a card that inflates its own content layout and fills its text fields from caller values.
 * The text setters share a helper that ignores null or blank input, so any earlier text stays in
 * place. configureButton sets the action button's click handler, accessibility metadata, label and
 * colour in one call. Child views are looked up lazily, so each lookup happens only after the
 * constructor has inflated the layout.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.reinsertion.R
import com.elrerix.core.extensions.configureAccessibility
import com.elrerix.core.extensions.getDimension

class ItiCustomContainerCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // Inflating adds the layout's views as children of this card, and the lazy lookups below
    // depend on that; elevation and radius are read from dimension resources.
    init {
        inflate(context, R.layout.view_custom_iti_container_card, this)
        elevation = getDimension(R.dimen.card_elevation)
        radius = getDimension(R.dimen.card_radius)
        preventCornerOverlap = true
    }

    private val priceTextView: TextView by lazy { findViewById<TextView>(R.id.view_custom_container_price) }
    private val dueDateTextView: TextView by lazy { findViewById<TextView>(R.id.view_custom_container_due_date) }
    private val dueDateTitleTextView: TextView by lazy { findViewById<TextView>(R.id.view_custom_container_due_date_title) }
    private val titleTextView: TextView by lazy { findViewById<TextView>(R.id.view_custom_container_title_card) }
    private val buttonTextView by lazy { findViewById<TextView>(R.id.view_custom_container_action_button_text) }
    private val buttonAction by lazy { findViewById<ConstraintLayout>(R.id.view_custom_container_action_button) }

    fun setPrice(value: CharSequence?) {
        priceTextView.setTextIfNotBlank(value)
    }

    fun setDueDate(value: CharSequence?) {
        dueDateTextView.setTextIfNotBlank(value)
    }

    fun setDueDateTitle(value: CharSequence?) {
        dueDateTitleTextView.setTextIfNotBlank(value)
    }

    fun setTitle(value: CharSequence?) {
        titleTextView.setTextIfNotBlank(value)
    }

    fun setButtonText(value: CharSequence?) {
        buttonTextView.setTextIfNotBlank(value)
    }

    // For example, null or "  " leaves the current text untouched, while " 10 " is set as given,
    // whitespace included.
    private fun TextView.setTextIfNotBlank(sequence: CharSequence?) {
        if (sequence != null && !sequence.isBlank()) {
            text = sequence
        }
    }

    fun configureButton(
        text: String,
        colorInt: Int,
        action: (View) -> Unit
    ) {
        buttonAction.apply {
            // Announce the container as a button to accessibility services
            configureAccessibility(
                contentDescription = text,
                className = "android.widget.Button",
                clickActionLabel = text
            )
            setOnClickListener(action)
        }
        // Unlike the setters above, this assigns the text even when it is blank.
        buttonTextView.text = text
        buttonTextView.setTextColor(colorInt)
    }
}
