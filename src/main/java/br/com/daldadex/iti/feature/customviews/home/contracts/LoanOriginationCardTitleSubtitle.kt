/*
 * Renders a card with a title and a contract status line, and switches to an error color and
 * warning icon when the status is overdue. The init block inflates the layout into the card before
 * the property initializers read views. bind then sets the texts, colors and accessibility hint
 * from a Model. Status strings are matched exactly against the StatusType values. Any other string
 * gets the default status text and an empty accessibility label.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.colorOf
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultStatusText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.stringOf
import com.elrerix.core.extensions.setAccessibilityInfo
import com.elrerix.ititextviewicon.ItiTextViewIcon

class LoanOriginationCardTitleSubtitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Must stay above descriptionColors, because initializers run in declaration order and reading
     * that field forces the lazy view lookup, which needs the inflated layout.
     */
    init {
        inflate(context, R.layout.loan_origination_card_contract_view, this)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    private val titleView: TextView by lazy { findViewById(R.id.title) }
    private val descriptionView: TextView by lazy { findViewById(R.id.description) }
    private val iconDescription: ItiTextViewIcon by lazy { findViewById(R.id.icon_description) }
    // The layout's description colors, for a recycled card after an overdue contract.
    private val descriptionColors = descriptionView.textColors

    /**
     * A null model leaves the card unchanged. Example: subtitle "OVERDUE" shows the overdue title
     * in the error color with the warning icon, while "UP_TO_DATE" restores the saved colors and
     * clears the icon text.
     */
    fun bind(model: Model?) {
        model?.let {
            val title = it.getTitle()
            val subtitle = it.getSubtitle()
            titleView.text = title
            descriptionView.text = this.context.let { it1 ->
                subtitle.resolveTitle(
                    it1
                )
            }
            // Both branches set the description color and the icon text, so no styling from an
            // earlier bind survives.
            if (subtitle == StatusType.OVERDUE.status) {
                applyOverdueStyle()
            } else {
                descriptionView.setTextColor(descriptionColors)
                iconDescription.text = ""
            }
            updateAccessibility(title, subtitle)
        }
    }

    private fun applyOverdueStyle() {
        descriptionView.setTextColor(colorOf(R.color.itimalia_error_dark))
        iconDescription.apply {
            setText(resources.getText(R.string.itimalia_icon_warning))
            setTextColor(colorOf(R.color.itimalia_error_dark))
        }
    }

    /**
     * The comparison is exact and case-sensitive, so "overdue" in lower case falls through to the
     * default text.
     */
    private fun String.resolveTitle(context: Context): String {
        return when (this) {
            StatusType.UP_TO_DATE.status -> context.getString(R.string.loan_origination_contract_up_to_date_title)
            StatusType.OVERDUE.status -> context.getString(R.string.loan_origination_contract_overdue_title)
            else -> defaultStatusText()
        }
    }

    /**
     * The hint reads label, title, then the same status text shown on screen. For an unknown
     * status the label is empty, so the hint starts with a space followed by the title.
     */
    private fun updateAccessibility(title: String, subtitle: String) {
        val accessibilityStatusLabel = when (subtitle) {
            StatusType.UP_TO_DATE.status -> stringOf(R.string.loan_origination_from_accessibility_up_to_date_contract)
            StatusType.OVERDUE.status -> stringOf(R.string.loan_origination_from_accessibility_overdue_contract)
            else -> ""
        }

        // The whole card is announced as a button
        setAccessibilityInfo(
            className = "android.widget.Button",
            hint = "$accessibilityStatusLabel $title, ${subtitle.resolveTitle(context)}"
        )
    }

    /**
     * Both fields default to empty strings, which match no status.
     */
    data class Model(
        private val title: String = "",
        private val subtitle: String = "",
    ) {
        fun getTitle(): String = title

        fun getSubtitle(): String = subtitle
    }

    private enum class StatusType(val status: String) {
        UP_TO_DATE("UP_TO_DATE"),
        OVERDUE("OVERDUE")
    }
}
