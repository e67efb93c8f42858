package com.daldadex.iti.features.creditcard.presentation.mappers

import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleMapper
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper.AutomaticDebitToggleMapper
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementToggleMapper
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentToggleMapper
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.IncreaseLimitToggleMapper
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.mapper.MinimumDebitToggleMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.InvoicePaymentToggleMapper
import com.daldadex.iti.features.creditcard.data.model.toToggleData
import com.daldadex.iti.features.creditcard.presentation.mappers.duedaybychat.ChangeDueDayToggleMapper

/**
 * The mapper of each credit card toggle, by its id: the toggles with states of their own
 * (installment, agreement, automatic and minimum debit, invoice payment, limit, due day) get their
 * feature's mapper; the other toggles the loading screen reads are plain on/off toggles.
 */
object ToggleMapperFactory {

    private val mappers: Map<String, ToggleMapper> = mapOf(
        "STATEMENT_INSTALLMENT" to InstallmentToggleMapper(),
        "STATEMENT_AGREEMENT" to AgreementToggleMapper(),
        "AUTOMATIC_DEBIT" to AutomaticDebitToggleMapper(),
        "MINIMUM_DEBIT" to MinimumDebitToggleMapper(),
        "INVOICE_PAYMENT" to InvoicePaymentToggleMapper(),
        "LIMIT_FAKEDOOR" to IncreaseLimitToggleMapper(),
        "CHANGE_DUEDATE_BY_CHAT" to ChangeDueDayToggleMapper(),
        "CHANGE_DUEDATE_BY_APP" to ChangeDueDayToggleMapper(),
        "HUB_TOGGLE" to OnOffToggleMapper,
        "DYNAMIC_CVV_DISABLED" to OnOffToggleMapper,
        "TEMPORARY_CARD_MANAGEMENT_SCREEN" to OnOffToggleMapper,
        "VIRTUAL_CARD_MANAGEMENT_SCREEN" to OnOffToggleMapper,
        "ONBOARDING_CVV" to OnOffToggleMapper,
        "TEMPORARY_CARD_24_HOUR_DURATION" to OnOffToggleMapper
    )

    /** The mapper of the toggle [id]; an id without one fails. */
    fun mapperFor(id: String): ToggleMapper = mappers[id] ?: throw NotImplementedError("no toggle mapper for $id")

    /** A toggle that is only on or off. */
    private object OnOffToggleMapper : ToggleMapper() {
        override fun toData(response: ToggleResponse): ToggleData = response.toToggleData()
        override fun ToggleResponse.toEnabled(): ToggleState.Enabled = toToggleData().state as ToggleState.Enabled
        override fun ToggleResponse.toDisabled(): ToggleState.Disabled = toToggleData().state as ToggleState.Disabled
    }
}
