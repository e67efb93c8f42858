/*
 * A composite view that inflates the fee and receipt layout and fills its text views from string
 * setters. Each setter stores its value in a backing field and writes it into the matching view.
 * Some setters then recompute the visibility of the header, title, description or debit-caixa
 * group from the stored strings. The init block runs those visibility helpers once while every
 * field is still empty, so those parts start hidden until a setter gives them text. setLoading
 * swaps shimmer placeholders against the value text views.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationtaxview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visibleIf
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.setVisible
import com.elrerix.icon.ItiIcon

class AccreditationTaxesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each child lookup is lazy, so it resolves on first use; init inflates the layout before any
     * of them is touched, and a lookup made before inflation would find no view and fail.
     */
    private val receiptValue: AppCompatTextView by lazy { findViewById(R.id.tv_receipt_value) }
    private val receivementLabel: AppCompatTextView by lazy { findViewById(R.id.tv_label_receivement) }
    private val debitValue: AppCompatTextView by lazy { findViewById(R.id.tv_debit_value) }
    private val labelDebitFee: AppCompatTextView by lazy { findViewById(R.id.tv_label_debit_fee) }
    private val creditInCashFeeValue: AppCompatTextView by lazy { findViewById(R.id.tv_credit_incash_fee_value) }
    private val labelCreditInCashFee: AppCompatTextView by lazy { findViewById(R.id.tv_label_credit_incash_fee) }
    private val creditInstallmentFeeValue: AppCompatTextView by lazy { findViewById(R.id.tv_credit_installment_fee_value) }
    private val labelCreditInstallmentFee: AppCompatTextView by lazy { findViewById(R.id.tv_label_credit_installment_fee) }
    private val feeInstallmentValue: AppCompatTextView by lazy { findViewById(R.id.tv_fee_installment_value) }
    private val groupDebit: ConstraintLayout by lazy { findViewById(R.id.cl_group_debit) }
    private val groupDebitCaixa: ConstraintLayout by lazy { findViewById(R.id.cl_group_debit_caixa) }
    private val labelReceivementAndFee: AppCompatTextView by lazy { findViewById(R.id.tv_label_receivement_and_fee) }
    private val lineHeaderView: View by lazy { findViewById(R.id.line_header_view) }
    private val taxesHeader: AppCompatTextView by lazy { findViewById(R.id.tv_taxes_header) }
    private val iconTitle: ItiIcon by lazy { findViewById(R.id.icon_title) }
    private val feeDisclaimer: AppCompatTextView by lazy { findViewById(R.id.tv_fee_disclaimer) }
    private val taxesDescription: AppCompatTextView by lazy { findViewById(R.id.tv_taxes_description) }
    private val debitCaixaValue: AppCompatTextView by lazy { findViewById(R.id.tv_debit_caixa_value) }
    private val labelDebitCaixaFee: AppCompatTextView by lazy { findViewById(R.id.tv_label_debit_caixa_fee) }
    private val receiptDivider: View by lazy { findViewById(R.id.divider_receipt_value) }

    /**
     * The shimmer placeholders are only toggled by setLoading, always all together.
     */
    private val shimmerLoadingReceipt: ShimmerFrameLayout by lazy { findViewById(R.id.loading_info_shimmer_receipt) }
    private val shimmerLoadingDebit: ShimmerFrameLayout by lazy { findViewById(R.id.loading_info_shimmer_debit) }
    private val shimmerLoadingDebitCaixa: ShimmerFrameLayout by lazy { findViewById(R.id.loading_info_shimmer_debit_caixa) }
    private val shimmerLoadingCreditInCashFee: ShimmerFrameLayout by lazy { findViewById(R.id.loading_info_shimmer_credit_incash_fee) }
    private val shimmerLoadingFeeInstallment: ShimmerFrameLayout by lazy { findViewById(R.id.loading_info_shimmer_fee_installment) }

    /**
     * These hold the last value passed to each setter. Only the header, title, icon, description
     * and debit-caixa strings are read back by the visibility helpers; the rest just mirror what
     * was written to their view.
     */
    private var cardHeaderText = emptyString()
    private var cardTitleText = emptyString()
    private var receiptText = emptyString()
    private var receivementLabelText = emptyString()
    private var debitText = emptyString()
    private var labelDebitText = emptyString()
    private var creditInCashFeeText = emptyString()
    private var labelCreditInCashFeeText = emptyString()
    private var feeInstallmentText = emptyString()
    private var creditInstallmentFeeText = emptyString()
    private var labelCreditInstalmentFeeText = emptyString()
    private var disclaimerText = emptyString()
    private var iconHeaderText = emptyString()
    private var descriptionText = emptyString()
    private var labelDebitCaixaText = emptyString()
    private var debitCaixaValueText = emptyString()

    /**
     * The layout must be inflated before the helpers below, since they access the lazy views. With
     * every field empty here, the header line, header text, debit-caixa group, description, title
     * and icon all end up hidden.
     */
    init{
        inflate(context, R.layout.view_taxes_accreditation, this)

        updateVisibility()
        updateTaxesHeader(cardHeaderText)
        updateDebitCaixaVisibility(debitCaixaValueText)
        updateDescriptionVisibility()
    }

    fun setCardHeaderText(value: String) {
        cardHeaderText = value
        updateTaxesHeader(cardHeaderText)
    }

    fun setCardTitleText(value: String) {
        cardTitleText = value
        updateCardTitle(cardTitleText)
    }

    /**
     * Uses isNotEmpty, so a title of only spaces is shown here, while updateVisibility's
     * isNotBlank check would hide it; updateVisibility runs only from init, so later titles follow
     * this rule.
     */
    private fun updateCardTitle(cardTitleText: String) {
        if (cardTitleText.isNotEmpty()) {
            labelReceivementAndFee.text = cardTitleText
            labelReceivementAndFee.show()
            labelReceivementAndFee.focusForAccessibility()
        } else {
            labelReceivementAndFee.gone()
        }
    }

    fun setReceiptText(value: String) {
        receiptText = value
        receiptValue.text = receiptText
    }

    fun setReceivementLabel(value: String) {
        receivementLabelText = value
        receivementLabel.text = receivementLabelText
    }

    /**
     * Any call, even with an empty string, makes the debit group visible, and nothing in this
     * class hides it again.
     */
    fun setDebitText(value: String) {
        debitText = value
        groupDebit.visibleIf(true)
        debitValue.text = debitText
    }

    fun setLabelDebitText(value: String) {
        labelDebitText = value
        labelDebitFee.text = labelDebitText
    }

    fun setCreditInCashFeeText(value: String) {
        creditInCashFeeText = value
        creditInCashFeeValue.text = creditInCashFeeText
    }

    fun setLabelCreditInCashFee(value: String) {
        labelCreditInCashFeeText = value
        labelCreditInCashFee.text = labelCreditInCashFeeText
    }

    fun setFeeInstallmentText(value: String) {
        feeInstallmentText = value
        feeInstallmentValue.text = feeInstallmentText
    }

    fun setCreditInstallmentFeeText(value: String) {
        creditInstallmentFeeText = value
        creditInstallmentFeeValue.text = creditInstallmentFeeText
    }

    fun setLabelCreditInstalmentFee(value: String) {
        labelCreditInstalmentFeeText = value
        labelCreditInstallmentFee.text = labelCreditInstalmentFeeText
    }

    fun setDisclaimerText(value: String) {
        disclaimerText = value
        feeDisclaimer.text = disclaimerText
    }

    /**
     * The icon is shown regardless of the value, and the header line is hidden. Order matters with
     * setCardHeaderText: calling setCardHeaderText("Taxas") after this shows the line again, while
     * calling this afterwards leaves it hidden.
     */
    fun setIconHeader(value: String) {
        iconHeaderText = value
        iconTitle.text = iconHeaderText
        iconTitle.show()
        lineHeaderView.gone()
    }

    /**
     * The text is written first and visibility rechecked, so an empty description hides the view
     * again.
     */
    fun setDescriptionText(value: String) {
        descriptionText = value
        taxesDescription.text = descriptionText
        updateDescriptionVisibility()
    }

    /**
     * Visibility follows only this argument. For example, setDebitCaixaValue("1,5%") followed by
     * setLabelDebitCaixa("") hides the whole group, because the last call wins.
     */
    fun setLabelDebitCaixa(value: String) {
        labelDebitCaixaText = value
        labelDebitCaixaFee.text = labelDebitCaixaText
        updateDebitCaixaVisibility(labelDebitCaixaText)
    }

    /**
     * Same last-call-wins rule as setLabelDebitCaixa, checked against the value instead of the
     * label.
     */
    fun setDebitCaixaValue(value: String) {
        debitCaixaValueText = value
        debitCaixaValue.text = debitCaixaValueText
        updateDebitCaixaVisibility(debitCaixaValueText)
    }

    /**
     * The parameter is whichever debit-caixa string the caller just set, not both stored strings
     * together.
     */
    private fun updateDebitCaixaVisibility(result: String) {
        groupDebitCaixa.visibleIf(result.isNotEmpty())
    }

    /**
     * A non-empty header shows both the divider line and the header text; an empty one hides both,
     * including a line that setIconHeader may already have hidden.
     */
    private fun updateTaxesHeader(result: String) {
        if (result.isNotEmpty()) {
            lineHeaderView.show()
            taxesHeader.text = result
            taxesHeader.show()
            taxesHeader.focusForAccessibility()
        } else {
            lineHeaderView.gone()
            taxesHeader.gone()
        }
    }

    // Shows the card title and the header icon only when they have text
    private fun updateVisibility() {
        // isNotBlank hides strings that are empty or whitespace only, such as "  ".
        labelReceivementAndFee.visibleIf(cardTitleText.isNotBlank())
        iconTitle.visibleIf(iconHeaderText.isNotBlank())
    }

    /**
     * Empty means hidden; a description of only spaces still counts as content and stays visible.
     */
    private fun updateDescriptionVisibility() {
        taxesDescription.visibleIf(descriptionText.isNotEmpty())
    }

    /**
     * Only the value views and the description and disclaimer are swapped; labels stay as they
     * are. Visibility is set directly from the flag, so setLoading(false) shows the description
     * and values whatever text they hold, overriding the earlier empty check on the description.
     */
    fun setLoading(showLoading: Boolean) {
        shimmerLoadingReceipt.setVisible(showLoading)
        shimmerLoadingDebit.setVisible(showLoading)
        shimmerLoadingDebitCaixa.setVisible(showLoading)
        shimmerLoadingCreditInCashFee.setVisible(showLoading)
        shimmerLoadingFeeInstallment.setVisible(showLoading)
        taxesDescription.setVisible(!showLoading)
        feeInstallmentValue.setVisible(!showLoading)
        feeDisclaimer.setVisible(!showLoading)
        creditInstallmentFeeValue.setVisible(!showLoading)
        creditInCashFeeValue.setVisible(!showLoading)
        debitCaixaValue.setVisible(!showLoading)
        receiptValue.setVisible(!showLoading)
        debitValue.setVisible(!showLoading)
    }

    /**
     * The divider is driven only by this flag and by no other setter or loading state.
     */
    fun setReceiptDividerVisible(isVisible: Boolean) {
        receiptDivider.visibleIf(isVisible)
    }
}
