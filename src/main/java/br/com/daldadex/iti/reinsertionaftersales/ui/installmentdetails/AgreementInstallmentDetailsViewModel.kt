/*
 * Builds the rows of an installment details screen from the state held by the provider.
 * loadDetails takes one of two paths. When the provider holds an installment list, it posts six
 * rows covering the first two installments to installmentItems. Otherwise it posts a due-date row
 * plus value rows for the current installment to dueItems, and the installment's status and
 * discount decide which value rows appear. Every value is read through a getter on each access, so
 * the provider's state at the moment of the call decides the output.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.installmentdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementInstallment
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementInstallmentDetailsItemVO
import br.com.daldadex.iti.reinsertionaftersales.extensions.formatLongDate
import br.com.daldadex.iti.reinsertionaftersales.extensions.formatShortDate
import br.com.daldadex.iti.reinsertionaftersales.extensions.isOpenStatus
import br.com.daldadex.iti.reinsertionaftersales.extensions.isOverdueStatus
import br.com.daldadex.iti.reinsertionaftersales.extensions.sanitizeMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isZero

internal class AgreementInstallmentDetailsViewModel(
    private val provider: ReinsertionAfterSalesProvider
) {
    private val mutableInstallmentItems = MutableLiveData<List<AgreementInstallmentDetailsItemVO>>()
    val installmentItems: LiveData<List<AgreementInstallmentDetailsItemVO>> = mutableInstallmentItems

    private val mutableDueItems = MutableLiveData<List<AgreementInstallmentDetailsItemVO>>()
    val dueItems: LiveData<List<AgreementInstallmentDetailsItemVO>> = mutableDueItems

    /**
     * A getter rather than a stored value, so each read sees whatever installment the provider
     * holds right now.
     */
    private val currentInstallment get() = provider.currentInstallment

    /**
     * A null list counts as empty, which sends loadDetails down the due-items path.
     */
    private val installments get() = provider.installments ?: listOf()

    private val status get() = currentInstallment?.status ?: ""

    private val dueDate get() = currentInstallment?.dueDate ?: ""

    /**
     * These amount getters fall back to 0.0 when there is no current installment, so the rows
     * still build and show a formatted zero.
     */
    private val originalValue get() = currentInstallment?.value ?: 0.0

    private val totalValue get() = currentInstallment?.totalValue ?: 0.0

    private val feeValue get() = currentInstallment?.fee ?: 0.0

    private val defaultInterest get() = currentInstallment?.defaultInterest ?: 0.0

    private val anticipationValue get() = currentInstallment?.discount ?: 0.0

    /**
     * postValue allows calling from a background thread. Each call updates only one of the two
     * LiveData, and the other keeps its previous value.
     */
    fun loadDetails() {
        if (installments.isNotEmpty())
            mutableInstallmentItems.postValue(buildInstallmentItems())
        else
            mutableDueItems.postValue(buildDueItems())
    }

    /**
     * The fixed order is installment, fee and interest for the first entry, then the same for the
     * second. The list needs at least two entries, since secondInstallment indexes position 1.
     * Entries after the second are not shown.
     */
    private fun buildInstallmentItems() = listOf(
        firstInstallmentItem(),
        firstInstallmentFeeItem(),
        firstInstallmentInterestItem(),
        secondInstallmentItem(),
        secondInstallmentFeeItem(),
        secondInstallmentInterestItem()
    )

    /**
     * The alert title embeds the installment number. A missing amount is shown as a formatted
     * zero, and valueInDouble keeps the raw number, or 0.0.
     */
    private fun AgreementInstallment.buildInstallment() = AgreementInstallmentDetailsItemVO(
        alertTitle = "parcela $number atrasada",
        subtitle = "vencimento ${dueDate.formatShortDate()}",
        subtitleContentDescription = "vencimento ${dueDate.formatLongDate()}",
        value = installmentAmount.value?.formatValueToMonetary() ?: 0.0.formatValueToMonetary(),
        valueInDouble = installmentAmount.value ?: 0.0,
        hasDivider = true
    )

    /**
     * sanitizeMonetary runs only on a present fee. A null fee falls back to the plain formatted
     * zero.
     */
    private fun AgreementInstallment.buildFee() = AgreementInstallmentDetailsItemVO(
        value = installmentAmount.fee?.formatValueToMonetary()?.sanitizeMonetary()
            ?: 0.0.formatValueToMonetary(),
        title = R.string.fragment_installment_details_fee_value_text,
        hasDivider = true
    )

    private fun AgreementInstallment.interestValueText() =
        installmentAmount.interest?.formatValueToMonetary()?.sanitizeMonetary()
            ?: 0.0.formatValueToMonetary()

    private fun AgreementInstallment.buildInterest() = AgreementInstallmentDetailsItemVO(
        value = interestValueText(),
        title = R.string.fragment_installment_details_interest_value_text
    )

    /**
     * This differs from buildInterest only by margin 72. The first installment's interest row uses
     * it, so that row is spaced before the second installment's block.
     */
    private fun AgreementInstallment.buildSpacedInterest() = AgreementInstallmentDetailsItemVO(
        value = interestValueText(),
        title = R.string.fragment_installment_details_interest_value_text,
        margin = 72
    )

    private fun firstInstallment() = installments[0]

    private fun firstInstallmentItem() = firstInstallment().buildInstallment()

    private fun firstInstallmentFeeItem() = firstInstallment().buildFee()

    private fun firstInstallmentInterestItem() = firstInstallment().buildSpacedInterest()

    private fun secondInstallment() = installments[1]

    private fun secondInstallmentItem() = secondInstallment().buildInstallment()

    private fun secondInstallmentFeeItem() = secondInstallment().buildFee()

    private fun secondInstallmentInterestItem() = secondInstallment().buildInterest()

    /**
     * The due-date row always comes first, and the value rows follow it.
     */
    private fun buildDueItems() =
        listOf(dueItem()) + buildValueItems()

    private fun dueItem() = AgreementInstallmentDetailsItemVO(
        value = dueDate.formatShortDate(),
        title = R.string.fragment_installment_details_due_text,
        subtitleContentDescription = dueDate.formatLongDate()
    )

    /**
     * The first matching branch wins. For an open status with a discount of 5.0, the rows are
     * original, discount and total. For an open status with a discount of 0.0, the first check
     * fails and the second passes, giving one value row. An overdue status gives original, fee,
     * interest and total. Any other status leaves only the due-date row.
     */
    private fun buildValueItems() =
        when {
            hasAnticipationValue() -> buildAnticipationItems()
            hasSimpleValue() -> buildSimpleValueItems()
            hasFeeAndInterest() -> buildFeeAndInterestItems()
            else -> listOf()
        }

    private fun buildAnticipationItems() = listOf(
        originalValueItem(),
        anticipationValueItem(),
        totalValueItem()
    )

    private fun buildSimpleValueItems() = listOf(valueItem())

    /**
     * This row shows the same originalValue as originalValueItem, but under a different title
     * string.
     */
    private fun valueItem() = AgreementInstallmentDetailsItemVO(
        value = originalValue.formatValueToMonetary(),
        title = R.string.fragment_installment_details_value_text
    )

    private fun buildFeeAndInterestItems() = listOf(
        originalValueItem(),
        feeValueItem(),
        defaultInterestItem(),
        totalValueItem()
    )

    private fun originalValueItem() = AgreementInstallmentDetailsItemVO(
        value = originalValue.formatValueToMonetary(),
        title = R.string.fragment_installment_details_original_value_text
    )

    private fun anticipationValueItem() = AgreementInstallmentDetailsItemVO(
        value = anticipationValue.formatValueToMonetary(),
        title = R.string.fragment_installment_details_anticipation_value_text
    )

    private fun totalValueItem() = AgreementInstallmentDetailsItemVO(
        value = totalValue.formatValueToMonetary(),
        title = R.string.fragment_installment_details_total_value_text
    )

    /**
     * Fee and interest pass through sanitizeMonetary after formatting, unlike the original,
     * discount and total amounts.
     */
    private fun feeValueItem() = AgreementInstallmentDetailsItemVO(
        value = feeValue.formatValueToMonetary().sanitizeMonetary(),
        title = R.string.fragment_installment_details_fee_value_text
    )

    private fun defaultInterestItem() = AgreementInstallmentDetailsItemVO(
        value = defaultInterest.formatValueToMonetary().sanitizeMonetary(),
        title = R.string.fragment_installment_details_interest_value_text
    )

    /**
     * The discount checks use isZero on the value, which defaults to 0.0 when there is no current
     * installment.
     */
    private fun hasAnticipationValue() = status.isOpenStatus() && !anticipationValue.isZero()

    private fun hasSimpleValue() = status.isOpenStatus() && anticipationValue.isZero()

    private fun hasFeeAndInterest() = status.isOverdueStatus()

    companion object
}
