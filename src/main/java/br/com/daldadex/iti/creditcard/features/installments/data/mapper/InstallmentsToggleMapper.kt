/*
 * Maps toggle responses for invoice installment and invoice agreement into InstallmentsToggleData,
 * reading whether the payment is made from the response's additional info. The two mappers differ
 * only in the enabled and disabled state classes they produce.
 */
package br.com.daldadex.iti.creditcard.features.installments.data.mapper

import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleMapper
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

data class InstallmentsToggleData(
    override val id: String,
    override val state: ToggleState
) : ToggleData

private const val IS_PAYMENT_MADE = "isPaymentMade"

/**
 * True only when additionalInfo exists and its isPaymentMade entry equals Boolean true. A missing
 * map, a missing key or any other value gives false.
 */
private fun ToggleResponse.isPaymentMade(): Boolean = additionalInfo?.get(IS_PAYMENT_MADE) == true

class InstallmentToggleMapper : ToggleMapper() {
    override fun ToggleResponse.toEnabled(): ToggleState.Enabled = InstallmentEnabled(isPaymentMade())
    override fun ToggleResponse.toDisabled(): ToggleState.Disabled = InstallmentDisabled
    override fun toData(response: ToggleResponse): ToggleData = InstallmentsToggleData(response.id, toState(response))
}

class AgreementToggleMapper : ToggleMapper() {
    override fun ToggleResponse.toEnabled(): ToggleState.Enabled = AgreementEnabled(isPaymentMade())
    override fun ToggleResponse.toDisabled(): ToggleState.Disabled = AgreementDisabled
    override fun toData(response: ToggleResponse): ToggleData = InstallmentsToggleData(response.id, toState(response))
}
