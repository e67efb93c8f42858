package br.com.daldadex.iti.limits.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.utils.formatPercentage
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeLinks

/**
 * A Component that shows the fee-percentage of credit card transactions
 *
 */
class CreditCardFeeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView by lazy { findViewById(R.id.tvCreditCardRate) }
    private val subtitleView: TextView by lazy { findViewById(R.id.tvFeeTransferCreditCardTitle) }
    private val feeItiGroup: Group by lazy { findViewById(R.id.groupCreditCardIti) }
    private val otherCardsGroup: Group by lazy { findViewById(R.id.groupOtherCards) }
    private val feeItiView: TextView by lazy { findViewById(R.id.tvCreditCardItiValue) }
    private val otherCardsFeeView: TextView by lazy { findViewById(R.id.tvOtherCardsValue) }

    init {
        LayoutInflater.from(context).inflate(R.layout.limits_credit_card_fee_view, this, true)
        // Links in the title and subtitle are set up once, on the text inflated from the layout.
        titleView.makeLinks()
        subtitleView.makeLinks()

        // Starting both fees at 0.0 means the value views and group descriptions are never empty
        // before real fees arrive.
        setFeeValues(feeIti = 0.0, feeOther = 0.0)
    }

    /**
     * Set the fee-percentage values for the app's own cards and for other cards.
     * The [Double] values are formatted as percentages and set to the matching views.
     *
     * @param feeIti the fee for transactions with the app's own cards
     * @param feeOther the fee for transactions with other cards
     *
     */
    fun setFeeValues(feeIti: Double, feeOther: Double) {
        // Each fee is formatted once, and that single string feeds both the visible text and the
        // description, so what is shown and what is read aloud cannot differ.
        val formattedFeeIti = feeIti.formatPercentage()
        val formattedFeeOther = feeOther.formatPercentage()

        feeItiView.text = formattedFeeIti
        otherCardsFeeView.text = formattedFeeOther

        // The description is set on the group rather than on the value view alone.
        feeItiGroup.contentDescription = getString(R.string.limits_credit_card_iti_acs, formattedFeeIti)
        otherCardsGroup.contentDescription = getString(R.string.limits_other_cards_acs, formattedFeeOther)
    }
}
