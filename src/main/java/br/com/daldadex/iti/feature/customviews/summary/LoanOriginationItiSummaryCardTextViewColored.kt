/*
 * Shows a card with an optional rule line and a description line, both colored text views, filled
 * first from XML attributes and later from a Model through bind. Construction inflates the layout
 * and then reads the styled attributes, which can also switch on a corner radius and elevation.
 * bind updates the views and then rebuilds the card's accessibility description from their current
 * text. Model parcels a nullable rule by writing a 0/1 marker int ahead of the required
 * description.
 */
package br.com.daldadex.iti.feature.customviews.summary

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.feature.customviews.coloredText.LoanOriginationItiColoredTextView
import br.com.daldadex.iti.loanOrigination.R

class LoanOriginationItiSummaryCardTextViewColored @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context, attrs, defStyleAttr
) {

    private val ruleView by lazy {
        findViewById<LoanOriginationItiColoredTextView>(R.id.cardSimpleTextDescriptionRule)
    }

    private val descriptionView by lazy {
        findViewById<LoanOriginationItiColoredTextView>(R.id.cardSimpleTextDescription)
    }

    init {
        inflate(context, R.layout.loan_origination_view_summary_card_textview_colored, this)
        applyAttributes(attrs)
    }

    /**
     * The TypedArray is recycled in finally, so it is released even if setting text throws.
     * Attributes left out of the XML give null text and a false corner flag.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ItiSummaryCardTextViewColored,
            0,
            0
        )

        try {
            ruleView.setText(attributes?.getString(R.styleable.ItiSummaryCardTextViewColored_itiSummaryCardSimpleRuleTextValue))
            descriptionView.setText(attributes?.getString(R.styleable.ItiSummaryCardTextViewColored_itiSummaryCardSimpleTextValue))

            // Comparing with == true makes a null array behave like the flag being off.
            if (attributes?.getBoolean(
                    R.styleable.ItiSummaryCardTextViewColored_itiSummaryCardSimpleTextEnableCornerRadius,
                    false
                ) == true
            ) {
                this.radius = this.context.resources.getDimension(R.dimen.itimalia_margin_default)
                this.elevation = this.context.resources.getDimension(R.dimen.iti_s_xxs)
            }
        } finally {
            attributes?.recycle()
        }
    }

    /**
     * A null rule leaves the rule view's visibility as it was, and only a non-null rule makes the
     * view visible and binds it.
     */
    fun bind(model: Model) {
        model.textDescriptionRule?.let {
            ruleView.visibility = View.VISIBLE
            ruleView.bind(it)
        }

        descriptionView.bind(model.textDescription)
        updateContentDescription()
    }

    class Model(
        var textDescriptionRule: LoanOriginationItiColoredTextView.Model?,
        val textDescription: LoanOriginationItiColoredTextView.Model
    ) : Parcelable {

        /**
         * Writes 0 for a missing rule, or 1 followed by the rule's own fields, and then the
         * description. createFromParcel reads the marker first to decide whether a rule follows.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (textDescriptionRule == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                textDescriptionRule?.writeToParcel(parcel, flags)
            }
            textDescription.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Model) {
                return false
            }

            if (textDescriptionRule != other.textDescriptionRule) {
                return false
            }

            if (textDescription != other.textDescription) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a null value returns 0, so a Model without a rule hashes to the
            // description's hash alone.
            var result = textDescriptionRule.hashCode()
            result = 31 * result + textDescription.hashCode()
            return result
        }

        override fun toString(): String {
            return "Model(textDescriptionRule=$textDescriptionRule, textDescription=$textDescription)"
        }

        companion object CREATOR : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                return Model(
                    if (parcel.readInt() == 0)
                        null
                    else
                        LoanOriginationItiColoredTextView.Model.CREATOR.createFromParcel(parcel),
                    LoanOriginationItiColoredTextView.Model.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * With rule text "Rate" and description "2% a month", this yields "Rate 2% a month.". With
     * empty rule text it is just "2% a month.".
     */
    private fun updateContentDescription() {
        val contentDescription = when {
            ruleView.text.isNullOrEmpty() -> "${descriptionView.text}."
            else -> "${ruleView.text} ${descriptionView.text}."
        }

        setContentDescription(contentDescription)
    }
}
