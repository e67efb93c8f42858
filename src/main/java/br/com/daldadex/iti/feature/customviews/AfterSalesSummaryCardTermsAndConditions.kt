/*
 * Inflates a rounded card and fills it from a parcelable model, hiding any text view whose string
 * is empty and building the card's content description from the shown texts. enable and disable
 * switch the enabled state, clickability and opacity together. The footer is not a constructor
 * argument; it is set on the model through setFooter before bind.
 */
package br.com.daldadex.iti.feature.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import br.com.daldadex.iti.loanAftersales.R

/**
 * A card with a title (or text), an optional subtitle, terms and footer, and an icon. Disabled
 * cards take no clicks.
 */
class AfterSalesSummaryCardTermsAndConditions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val icon: TextView by lazy { findViewById(R.id.cardTermsAndConditionsIcon) }
    private val title: TextView by lazy { findViewById(R.id.cardTermsAndConditionsTitle) }
    private val subtitle: TextView by lazy { findViewById(R.id.cardTermsAndConditionsSubtitle) }
    private val terms: TextView by lazy { findViewById(R.id.cardTermsAndConditionsTerms) }
    private val footer: TextView by lazy { findViewById(R.id.cardTermsAndConditionsFooter) }

    init {
        inflate(context, R.layout.after_sales_view_summary_card_terms_and_conditions, this)
        radius = context.resources.getDimension(R.dimen.card_radius)
    }

    fun bind(model: Model) {
        // An empty title falls back to text, so a title of "" with text "Fees" shows "Fees".
        title.text = model.title.ifEmpty { model.text }
        show(subtitle, model.subtitle)
        show(terms, model.terms)
        show(footer, model.footer)
        show(icon, model.icon)
        // The icon text is left out. With title "Fees", subtitle "" and terms "Daily", the
        // description is "Fees, Daily".
        contentDescription = listOf(title.text, model.subtitle, model.terms, model.footer)
            .filter { it.isNotEmpty() }.joinToString(", ")
    }

    fun enable() = setEnabledState(true)

    fun disable() = setEnabledState(false)

    private fun setEnabledState(enabled: Boolean) {
        isEnabled = enabled
        isClickable = enabled
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private fun show(view: TextView, text: String) {
        view.text = text
        // Empty strings become GONE through isVisible, so the view takes no space.
        view.isVisible = text.isNotEmpty()
    }

    class Model(
        val title: String = "",
        val subtitle: String = "",
        val terms: String = "",
        val text: String = "",
        val icon: String = ""
    ) : Parcelable {
        var footer: String = ""
            private set

        /**
         * A null footer is stored as an empty string, which bind then hides.
         */
        fun setFooter(footer: String?) {
            this.footer = footer.orEmpty()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            listOf(title, subtitle, terms, text, icon, footer).forEach(parcel::writeString)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                // Reads the six strings in the order writeToParcel wrote them, and a null read
                // becomes an empty string.
                val values = List(6) { parcel.readString().orEmpty() }
                // The first five go to the constructor by position, and the footer is restored
                // through setFooter.
                return Model(values[0], values[1], values[2], values[3], values[4]).apply { setFooter(values[5]) }
            }

            override fun newArray(size: Int): Array<Model?> = arrayOfNulls(size)
        }
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
