/*
 * A card view that inflates its own layout and shows a loan model's title, subtitle, a labelled
 * amount and an action row. The child views are looked up lazily, so the first lookup happens only
 * after init has inflated the layout. bind writes the texts first and the accessibility
 * descriptions second, because the combined description reads back the text views just filled.
 * setActionListener is independent of bind and sets up the action row's click and spoken label.
 */
package br.com.daldadex.iti.feature.customviews.openloan

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValue
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility

import kotlinx.parcelize.Parcelize

class LoanOriginationItiOpenUnavailableLoanCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private val titleView: TextView by lazy { findViewById(R.id.tvTitle) }
    private val titleValueView: TextView by lazy { findViewById(R.id.tvTitleValue) }
    private val valueView: TextView by lazy { findViewById(R.id.tvValue) }
    private val subtitleView: TextView by lazy { findViewById(R.id.tvSubtitle) }
    private val layoutAction: LinearLayout by lazy { findViewById(R.id.layoutAction) }
    private val valueConstraint: ConstraintLayout by lazy { findViewById(R.id.valueConstraint) }

    init {
        inflate(context, R.layout.loan_origination_open_unavailable_card_view, this)
    }

    // Reads the label and the value together as one accessibility node
    private fun updateCombinedDescription() {
        // Relies on bindText having run first; for example, textValue "Limit" gives "Limit: "
        // followed by the formatted amount.
        val combinedDescription = "${titleValueView.text}: ${valueView.text}"
        valueConstraint.contentDescription = combinedDescription
    }

    private fun applyContentDescriptions(model: Model) {
        titleView.contentDescription = model.title
        subtitleView.contentDescription = model.subTitle
        updateCombinedDescription()
    }

    /**
     * A null model changes nothing, so the card keeps any texts and descriptions from an earlier
     * bind.
     */
    fun bind(model: Model?) {
        model?.let {
            bindText(model)
            applyContentDescriptions(model)
        }
    }

    fun setActionListener(action: () -> Unit) {
        layoutAction.setOnClickListener { action() }
        layoutAction.contentDescription = layoutAction.getString(R.string.loan_origination_understand_how_it_works)
        layoutAction.setAccessibility()
    }

    private fun bindText(model: Model) {
        titleView.text = model.title
        subtitleView.text = model.subTitle
        titleValueView.text = model.textValue
        // The Double goes through formatValue before display, so the default 0.0 is also shown as
        // a formatted amount.
        valueView.text = model.value.formatValue()
    }

    /**
     * Parcelable so it can travel in a Bundle, and because every field has a default, Model()
     * means empty texts and a zero amount.
     */
    @Parcelize
    data class Model(
        val title: String = "",
        val subTitle: String = "",
        val textValue: String = "",
        val value: Double = 0.0
    ) : Parcelable
}
