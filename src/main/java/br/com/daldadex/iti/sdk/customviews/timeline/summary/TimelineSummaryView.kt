/*
 * Shows a transaction summary card: init inflates view_timeline_summary into this layout, and each
 * show call puts a currency-formatted amount into a row's text and spoken description. A row is
 * filled and made visible only when isNullOrZero is false for the amount. Show calls never hide a
 * row; only setPaymentLayout hides the total row. Callers therefore choose which rows appear
 * through the methods they call.
 */
package br.com.daldadex.iti.sdk.customviews.timeline.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNullOrZero
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrencyFormat

class TimelineSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access, which comes after init has inflated the layout, so the
     * child views already exist.
     */
    private val transferValue: TextView by lazy { findViewById(R.id.tvTransferValue) }
    private val transferValueGroup: ConstraintLayout by lazy { findViewById(R.id.clSummaryGroup) }
    private val transferViewGroup: View by lazy { findViewById(R.id.transferViewGroup) }
    private val feeValue: TextView by lazy { findViewById(R.id.tvFeeValue) }
    private val feeViewGroup: View by lazy { findViewById(R.id.feeViewGroup) }
    private val totalTitle: TextView by lazy { findViewById(R.id.tvTotalTitle) }
    private val total: TextView by lazy { findViewById(R.id.tvTotalValue) }
    private val totalValueGroup: Group by lazy { findViewById(R.id.totalValueGroup) }
    private val divisionOne: View by lazy { findViewById(R.id.divisionOne) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_timeline_summary, this, true)
    }

    fun showTransferValue(transferValue: Double?) {
        // A null or zero amount leaves the row untouched, keeping whatever visibility and text it
        // already had.
        if (!transferValue.isNullOrZero()) {
            transferValueGroup.setVisible(true)
            transferViewGroup.contentDescription =
                getString(R.string.transfer_value) + " " + transferValue?.toCurrencyFormat()
            this.transferValue.text = transferValue?.toCurrencyFormat()
        }
    }

    fun showFeeValue(feeValue: Double?) {
        if (!feeValue.isNullOrZero()) {
            // The fee row uses the same container as the transfer row, so a fee on its own also
            // reveals that container.
            transferValueGroup.setVisible(true)
            feeViewGroup.contentDescription =
                getString(R.string.fee_value_card) + " " + feeValue?.toCurrencyFormat()
            // The prefix marks the fee as added: 5.0 appears as "+ " followed by its currency
            // text.
            this.feeValue.text = "+ " + feeValue?.toCurrencyFormat()
        }
    }

    fun showFinalValue(finalValue: Double?){
        if(!finalValue.isNullOrZero()){
            totalValueGroup.setVisible(true)
            totalValueGroup.describeGroup(R.string.final_value to (finalValue ?: 0.toDouble()))
            total.text = finalValue?.toCurrencyFormat()
        }
    }

    fun showPaymentValue(paymentValue: Double?, paymentType: String?) {
        // Only phone and QR code payments show the final value
        when {
            // equals on a nullable String is false when paymentType is null, so a null type goes
            // to setPaymentLayout.
            paymentType.equals("PHONEC") || paymentType.equals("QRCODE") -> {
                if (!paymentValue.isNullOrZero()) {
                    totalValueGroup.setVisible(true)
                    totalValueGroup.describeGroup(R.string.final_value to (paymentValue ?: 0.toDouble()))
                    total.text = paymentValue?.toCurrencyFormat()
                }
            }
            else -> setPaymentLayout()
        }
    }

    /**
     * This lets the caller replace the total row's label with any string resource.
     */
    fun setTotalTitleText(@StringRes titleId: Int) {
        totalTitle.text = getString(titleId)
    }

    /**
     * The label comes from the view's getString extension and is joined to the formatted amount
     * with a space.
     */
    private fun Group.describeGroup(pair:Pair<Int, Double>){
        this.contentDescription = getString(pair.first) + " " + pair.second.toCurrencyFormat()
    }

    /**
     * It also hides a total that showFinalValue or showPaymentValue has already revealed.
     */
    fun setPaymentLayout(){
        divisionOne.setVisible(true)
        totalValueGroup.visibility = View.GONE
    }

    companion object
}
