package com.daldadex.iti.flows.paymentconfirmation.domain.mapper

import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.core.mapper.Mapper
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse

/**
 * A Pix QR code's payment instructions as the Pix payment to confirm: the receiver (name, document,
 * account, address, key), the QR code details, the amount, the end-to-end id and, when the payment
 * is not for today, the expected payment date as its scheduled date.
 */
object PixQrCodeInstructionsMapper : Mapper<PixQrCodeResponse, PaymentDTO> {

    override fun map(input: PixQrCodeResponse): PaymentDTO {
        val receiver = input.destinationHolderDTO
        val account = receiver?.bankAccount
        return PaymentDTO(
            transactionType = PaymentTransactionType.PIX,
            amount = input.qrCodeDetails?.amount,
            bankAccount = account?.let {
                BankAccountVO(
                    name = receiver.name,
                    bankName = it.bankName,
                    accountType = it.accountType,
                    bankNumber = it.bank,
                    agency = it.agency.orEmpty(),
                    accountNumber = it.accountNumber.orEmpty(),
                    accountDigit = it.digit.orEmpty()
                )
            },
            recipientName = receiver?.name ?: receiver?.fantasyName,
            recipientDocument = receiver?.documentNumber ?: receiver?.documentNumberRetail,
            paymentDetails = PaymentDetailsDTO(qrCode = input.qrCodeDetails),
            documentKey = receiver?.key,
            pixKeyValue = receiver?.key?.value,
            pixKeyType = receiver?.key?.type?.name,
        ).apply {
            endToEndId = input.endToEndID
            qrCodeValue = input.qrCodeEmv
            address = receiver?.address
            scheduledDate = input.expectedPaymentDate.takeUnless { input.expectedPaymentDateIsToday }
        }
    }
}
