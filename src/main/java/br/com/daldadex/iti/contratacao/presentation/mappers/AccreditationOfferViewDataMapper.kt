/*
 * Flattens the offer response into the view data of its first card fee, turning the fee's text
 * amounts into numbers.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationOfferResponse
import br.com.daldadex.iti.contratacao.data.dto.response.CardFee
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationOfferViewData
import br.com.daldadex.iti.contratacao.presentation.model.PromoCodeScreenIsEnabledViewData

object AccreditationOfferViewDataMapper {
    /** The offer of the first card fee the server lists (an empty one when it lists none). */
    fun AccreditationOfferResponse.map(): AccreditationOfferViewData {
        // With a null or empty fee list, the defaults of a no-argument CardFee fill every fee
        // field.
        val fee = listCardsFee?.firstOrNull() ?: CardFee()
        // Advantages, sale limit and tap-on-phone sale limit are not read from the response; they
        // are fixed to an empty list, 0.0 and null.
        return AccreditationOfferViewData(
            offerCode = fee.offerCode,
            timeToReceiveValue = fee.timeToReceiveValue,
            title = screenPaymentLinkInfo?.title.orEmpty(),
            creditFeeValue = fee.creditFeeValue.toAmount(),
            creditFeeInstallmentValue = fee.creditFeeInstallmentValue.toAmount(),
            creditFeePerInstallmentValue = fee.creditFeePerInstallmentValue.toAmount(),
            advantages = emptyList(),
            installments = fee.installments,
            fullPrice = fee.fullPrice.toAmount(),
            debitFee = fee.debitFee.toAmount(),
            pricePerInstallment = fee.installmentValue.toAmount(),
            technology = fee.technology,
            saleLimit = 0.0,
            saleLimitTapOnPhone = null,
            promoCodeIsEnabled = promoCodeIsEnabled,
            promoCodeScreenIsEnabled = promoCodeScreenIsEnabled?.let {
                // Without the promo code screen flags, the view data's own defaults are used.
                PromoCodeScreenIsEnabledViewData(it.offerScreen, it.paymentScreen, it.confirmationScreen)
            } ?: PromoCodeScreenIsEnabledViewData()
        )
    }

    private fun String.toAmount() = toDoubleOrNull() ?: 0.0
}
