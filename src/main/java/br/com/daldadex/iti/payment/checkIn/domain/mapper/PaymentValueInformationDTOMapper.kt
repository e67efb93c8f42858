/*
 * Builds the PaymentValueInformationDTO for the payment-value step in two ways.
 * mapToValueInformation copies recipient data from an earlier PaymentValueInformationDTO and adds
 * card counters, visible payment methods and toggle flags. It picks these from the
 * PaymentMethodTypeBO case carried in the same load DTO. mapPixDestination builds a bare DTO from
 * a Pix destination lookup, with amounts zeroed and no payment methods. Both results share the
 * constructor, so a new field must be handled in both.
 */
package br.com.daldadex.iti.payment.checkIn.domain.mapper

import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentOrderDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PaymentMethodTypeBO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationLoadDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PixDestinationInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.CardPaymentDetailsVO

internal object PaymentValueInformationDTOMapper {
    fun mapToValueInformation(
        paymentValueInformationLoadDTO: PaymentValueInformationLoadDTO,
    ): PaymentValueInformationDTO {

        // Both counters are left unset here so that each when branch must assign them. The
        // compiler rejects the return if any case leaves one unassigned.
        var paymentMethodsInfo: Int
        var transfersLimit: Int
        // By default only the first payment method is shown. subList needs at least one element
        // and throws IndexOutOfBoundsException on an empty list. It returns a view of the response
        // list, not a copy.
        var paymentMethods =
            paymentValueInformationLoadDTO.paymentMethodsResponseDTO.paymentMethods.subList(
                0,
                1
            )
        var toggleVisible = false
        var minimumPaymentValueVisible = false
        var underageToggleVisible = false

        // There is no else branch, so every PaymentMethodTypeBO case must be listed here. The
        // three restricted cases zero both counters, keep the first method and switch on one flag.
        // The other two cases keep every flag false.
        when (paymentValueInformationLoadDTO.paymentMethodTypeBO) {
            PaymentMethodTypeBO.ToggleUnderageEnabled -> {
                paymentMethodsInfo = 0
                transfersLimit = 0
                underageToggleVisible = true
            }
            PaymentMethodTypeBO.NoItiBalanceMinimumPaymentMethodWithCard -> {
                paymentMethodsInfo = 0
                transfersLimit = 0
                minimumPaymentValueVisible = true
            }
            PaymentMethodTypeBO.NoItiBalanceToggleAddCardEnabled -> {
                paymentMethodsInfo = 0
                transfersLimit = 0
                toggleVisible = true
            }
            PaymentMethodTypeBO.NoItiBalanceSelectCard,
            PaymentMethodTypeBO.HasItiBalance,
            -> {
                // Only these two cases read the card transaction limit and expose the full method
                // list.
                val card = paymentValueInformationLoadDTO.paymentMethodsResponseDTO.cardTransactionLimit
                // A missing cardTransactionLimit or a null field gives 0 rather than null. This
                // differs from mapCardPaymentDetails, which keeps the null.
                paymentMethodsInfo = card?.amountTransfersWithCardUse?.toInt() ?: 0
                transfersLimit = card?.amountTransfersWithCardLimit?.toInt() ?: 0
                // Replaces the single-element default with every method in the response.
                paymentMethods = paymentValueInformationLoadDTO.paymentMethodsResponseDTO.paymentMethods
            }
        }

        // Recipient and order fields pass through unchanged. The only values computed here are the
        // counters, methods, the three flags and cardPaymentDetails, which mapCardPaymentDetails
        // always builds from the raw response whatever the case.
        return PaymentValueInformationDTO(
            name = paymentValueInformationLoadDTO.paymentValueInformationDTO.name,
            documentNumber = paymentValueInformationLoadDTO.paymentValueInformationDTO.documentNumber,
            entityType = paymentValueInformationLoadDTO.paymentValueInformationDTO.entityType,
            ispb = paymentValueInformationLoadDTO.paymentValueInformationDTO.ispb,
            participantName = paymentValueInformationLoadDTO.paymentValueInformationDTO.participantName,
            branch = paymentValueInformationLoadDTO.paymentValueInformationDTO.branch,
            accountNumber = paymentValueInformationLoadDTO.paymentValueInformationDTO.accountNumber,
            checkDigit = paymentValueInformationLoadDTO.paymentValueInformationDTO.checkDigit,
            accountType = paymentValueInformationLoadDTO.paymentValueInformationDTO.accountType,
            pixKeyType = paymentValueInformationLoadDTO.paymentValueInformationDTO.pixKeyType,
            pixKeyValue = paymentValueInformationLoadDTO.paymentValueInformationDTO.pixKeyValue,
            limit = paymentValueInformationLoadDTO.paymentValueInformationDTO.limit,
            paymentOrderId = paymentValueInformationLoadDTO.paymentValueInformationDTO.paymentOrderId,
            paymentAmount = paymentValueInformationLoadDTO.paymentValueInformationDTO.paymentAmount,
            phoneNumber = paymentValueInformationLoadDTO.paymentValueInformationDTO.phoneNumber,
            amountTransfersWithCardUse = paymentMethodsInfo,
            amountTransfersWithCardLimit = transfersLimit,
            paymentMethods = paymentMethods,
            transferToggle = toggleVisible,
            isUnderageToggle = underageToggleVisible,
            statusMinimumTransactionWithCard = minimumPaymentValueVisible,
            cardPaymentDetails = mapCardPaymentDetails(paymentValueInformationLoadDTO.paymentMethodsResponseDTO),
            endToEndId = paymentValueInformationLoadDTO.paymentValueInformationDTO.endToEndId,
            payment = paymentValueInformationLoadDTO.paymentValueInformationDTO.payment,
        )
    }

    /**
     * Used where only a Pix destination is known. Limit and amount become 0.0, the method list and
     * phoneNumber are empty, and every toggle is false.
     */
    fun mapPixDestination(
        pixDestinationInfoExternalDTO: PixDestinationInfoExternalDTO,
    ): PaymentValueInformationDTO {
        return PaymentValueInformationDTO(
            name = pixDestinationInfoExternalDTO.name,
            documentNumber = pixDestinationInfoExternalDTO.documentNumber,
            entityType = pixDestinationInfoExternalDTO.entityType,
            ispb = pixDestinationInfoExternalDTO.ispb,
            participantName = pixDestinationInfoExternalDTO.participantName,
            branch = pixDestinationInfoExternalDTO.branch,
            accountNumber = pixDestinationInfoExternalDTO.accountNumber,
            checkDigit = pixDestinationInfoExternalDTO.checkDigit,
            accountType = pixDestinationInfoExternalDTO.accountType,
            pixKeyType = pixDestinationInfoExternalDTO.pixKeyType,
            pixKeyValue = pixDestinationInfoExternalDTO.pixKeyValue,
            limit = 0.0,
            paymentOrderId = pixDestinationInfoExternalDTO.paymentOrderId.orEmpty(),
            paymentAmount = 0.0,
            paymentMethods = listOf(),
            amountTransfersWithCardUse = 0,
            amountTransfersWithCardLimit = 0,
            transferToggle = false,
            isUnderageToggle = false,
            statusMinimumTransactionWithCard = false,
            phoneNumber = "",
            endToEndId = pixDestinationInfoExternalDTO.endToEndId,
            payment = pixDestinationInfoExternalDTO.paymentOrderId?.let {
                // A PaymentOrderDTO exists only when paymentOrderId is non-null; otherwise payment
                // is null while paymentOrderId above becomes an empty string.
                PaymentOrderDTO(orderId = it)
            },
            entryMode = pixDestinationInfoExternalDTO.entryMode,
        )
    }

    /**
     * Null blocking flags become false and null messages become empty strings. The two counters
     * stay nullable, so a missing cardTransactionLimit leaves both null.
     */
    private fun mapCardPaymentDetails(dto: PaymentMethodsResponseDTO): CardPaymentDetailsVO {
        return CardPaymentDetailsVO(
            paymentWithCardIsBlocked = dto.paymentWithCardIsBlocked ?: false,
            underagePaymentWithCardIsBlocked = dto.underagePaymentWithCardIsBlocked ?: false,
            warningMessagePaymentConfirmation = dto.warningMessage.orEmpty(),
            amountTransfersWithCardUse = dto.cardTransactionLimit?.amountTransfersWithCardUse?.toInt(),
            amountTransfersWithCardLimit = dto.cardTransactionLimit?.amountTransfersWithCardLimit?.toInt(),
            paymentMethodSelectedMessage = dto.selectedMessage.orEmpty(),
        )
    }
}
