/*
 * Extension functions on TransferConfirmationView that turn a PaymentDTO, or raw batch values,
 * into one of the header state objects and hand it to setHeader inside a configure block. Each
 * public show function serves one payment flow: key transfers, automation payments, batch
 * requests, payment requests, TEF, TED and phone recharge. Which state is chosen depends on entity
 * type, phone visibility, P2P QR-code entry, nickname presence, self-transfer and discount fields.
 * Missing numbers become 0.0 and missing text becomes an empty string before being passed on.
 * Amounts are passed as Double.toString text, so 12.5 becomes "12.5" and 10 becomes "10.0".
 */
package br.com.daldadex.it.extensions

import br.com.daldadex.it.R
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.AutomationHeaderTransferTypeState
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.AutomationHeaderTransferTypeStateWithDiscount
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.HeaderTransferTypeState
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.ItiBatchPaymentRequestTypeState
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.ItiPFHeaderTransferTypeStateMaskedPhone
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.ItiPFHeaderTransferTypeStateNormalPhone
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.ItiPFHeaderTransferTypeStateWithNickName
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.ItiPJHeaderTransferTypeStateMaskedPhone
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.ItiPJHeaderTransferTypeStateNormalPhone
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.ItiPJHeaderTransferTypeStateWithNickName
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.PhoneRechargeTransferTypeState
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.RequestPaymentHeaderTransferTypeState
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.RequestPaymentHeaderTransferTypeStateWithNickName
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TefHeaderTransferTypeStateToMyself
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TefHeaderTransferTypeStateToOther
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TedHeaderTransferTypeStateToMyself
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TedHeaderTransferTypeStateToOtherPF
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TedHeaderTransferTypeStateToPj
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TransferConfirmationView

import com.daldadex.iti.core.extensions.isEmptyOrNull
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.domain.models.business.ContactBO

/**
 * Only an entityType string equal to EntityType.PF.name picks the PF theme and the PF state. Any
 * other value gets the PJ theme and the PJ state that handlePfHeaderLogic builds.
 */
fun TransferConfirmationView.showItiHeader(paymentDTO: PaymentDTO) {
    configure {
        if (paymentDTO.entityType == EntityType.PF.name) {
            // The theme is set on the view's context before the header state is built and passed
            // to setHeader.
            context.setTheme(R.style.PFTheme)
            setHeader(buildPfHeaderState(paymentDTO))
        } else {
            context.setTheme(R.style.PJTheme)
            setHeader(handlePfHeaderLogic(paymentDTO))
        }
    }
}

/**
 * Chooses among three PF states that share the amount, recipient and key fields. A visible phone
 * outside a P2P QR-code payment yields the nickname state when a nickname is present, and
 * otherwise the normal-phone state. A hidden phone, or a P2P QR-code payment, yields the masked
 * state. For example, isPhoneVisible true with transactionType P2P and entryMode QRCODE gives
 * ItiPFHeaderTransferTypeStateMaskedPhone.
 */
private fun TransferConfirmationView.buildPfHeaderState(paymentDTO: PaymentDTO): HeaderTransferTypeState {
    val result: HeaderTransferTypeState
    if (paymentDTO.isPhoneVisible && !isP2pQrCode(paymentDTO)) {
        if (!paymentDTO.nickname.isEmptyOrNull()) {
            // A null amount is shown as "0.0", and a null name, key or nickname is shown as an
            // empty string.
            result = ItiPFHeaderTransferTypeStateWithNickName(
                (paymentDTO.amount ?: 0.0).toString(),
                paymentDTO.recipientName ?: "",
                paymentDTO.pixKeyValue ?: "",
                paymentDTO.nickname ?: ""
            )
        } else {
            val targetDTO = paymentDTO
            val valor = (targetDTO.amount ?: 0.0).toString()
            val nomeDestinatario = paymentDTO.recipientName ?: ""
            result = ItiPFHeaderTransferTypeStateNormalPhone(
                valor,
                nomeDestinatario,
                paymentDTO.pixKeyValue ?: ""
            )
        }
    } else {
        val targetDTO = paymentDTO
        val valor = (targetDTO.amount ?: 0.0).toString()
        val nomeDestinatario = paymentDTO.recipientName ?: ""
        result = ItiPFHeaderTransferTypeStateMaskedPhone(
            valor,
            nomeDestinatario,
            paymentDTO.pixKeyValue ?: ""
        )
    }
    return result
}

/**
 * Makes the same decision as buildPfHeaderState but yields PJ states, and tests the masked case
 * first. A hidden phone or a P2P QR-code payment gives the masked state. Otherwise a present
 * nickname gives the nickname state, and the normal-phone state is the fallback.
 */
private fun TransferConfirmationView.handlePfHeaderLogic(paymentDTO: PaymentDTO): HeaderTransferTypeState {
    val result =
        if (!paymentDTO.isPhoneVisible || isP2pQrCode(paymentDTO)) {
            val valor = (paymentDTO.amount ?: 0.0).toString()
            val nomeDestinatario = paymentDTO.recipientName ?: ""
            ItiPJHeaderTransferTypeStateMaskedPhone(
                valor,
                nomeDestinatario,
                paymentDTO.pixKeyValue ?: ""
            )
        } else if (!paymentDTO.nickname.isEmptyOrNull()) {
            val valor = (paymentDTO.amount ?: 0.0).toString()
            val nomeDestinatario = paymentDTO.recipientName ?: ""
            ItiPJHeaderTransferTypeStateWithNickName(
                valor,
                nomeDestinatario,
                paymentDTO.pixKeyValue ?: "",
                paymentDTO.nickname ?: ""
            )
        } else {
            ItiPJHeaderTransferTypeStateNormalPhone(
                (paymentDTO.amount ?: 0.0).toString(),
                paymentDTO.recipientName ?: "",
                paymentDTO.pixKeyValue ?: ""
            )
        }
    return result
}

/**
 * Applies the PF theme whatever the entity type, and builds its values from pjInfo. The net amount
 * becomes the headline amount. Destiny, description, automation value and automation quantity are
 * passed through unchanged and may be null.
 */
fun TransferConfirmationView.showAutomationHeader(paymentDTO: PaymentDTO) {
    configure {
        context.setTheme(R.style.PFTheme)
        // Only an explicit zero discount uses the plain automation header
        val theme =
            if (paymentDTO.pjInfo?.totalDiscount != 0.0) {
                AutomationHeaderTransferTypeStateWithDiscount(
                    (paymentDTO.pjInfo?.netAmount ?: 0.0).toString(),
                    paymentDTO.recipientName ?: "",
                    paymentDTO.pjInfo?.destiny,
                    (paymentDTO.pjInfo?.grossAmount ?: 0.0).toString(),
                    (paymentDTO.pjInfo?.totalDiscount ?: 0.0).toString(),
                    (paymentDTO.pjInfo?.totalDiscountRate ?: 0.0).toString(),
                    paymentDTO.pjInfo?.description,
                    paymentDTO.automationValue,
                    paymentDTO.automationQuantity
                )
            } else {
                AutomationHeaderTransferTypeState(
                    (paymentDTO.pjInfo?.netAmount ?: 0.0).toString(),
                    paymentDTO.recipientName ?: "",
                    paymentDTO.pjInfo?.destiny,
                    paymentDTO.pjInfo?.description,
                    paymentDTO.automationValue,
                    paymentDTO.automationQuantity
                )
            }
        setHeader(theme)
    }
}

/**
 * Passes its three arguments straight into the batch request state. It reads no PaymentDTO and
 * sets no theme.
 */
fun TransferConfirmationView.showBatchRequestPaymentHeader(
    name: String,
    classType: Int,
    nickname: String
) {
    configure {
        setHeader(
            ItiBatchPaymentRequestTypeState(
                name,
                classType,
                nickname
            )
        )
    }
}

/**
 * No theme is set here, so the context keeps whatever theme it already has. The company flag comes
 * from EntityType.fromCode applied to entityType and is passed to both states. The nickname
 * variant is used only when a nickname is present.
 */
fun TransferConfirmationView.showRequestHeader(paymentDTO: PaymentDTO) {
    configure {
        val theme =
            if (paymentDTO.nickname.isEmptyOrNull()) {
                RequestPaymentHeaderTransferTypeState(
                    (paymentDTO.amount ?: 0.0).toString(),
                    paymentDTO.recipientName ?: "",
                    paymentDTO.pixKeyValue ?: "",
                    EntityType.isCompany(
                        EntityType.fromCode(paymentDTO.entityType)
                    )
                )
            } else {
                RequestPaymentHeaderTransferTypeStateWithNickName(
                    (paymentDTO.amount ?: 0.0).toString(),
                    paymentDTO.recipientName ?: "",
                    paymentDTO.pixKeyValue ?: "",
                    paymentDTO.nickname ?: "",
                    EntityType.isCompany(
                        EntityType.fromCode(paymentDTO.entityType)
                    )
                )
            }
        setHeader(theme)
    }
}

/**
 * A self-transfer uses the state without the recipient document. Both variants take bank name,
 * agency, account number, bank number and digit from bankAccount, and each becomes an empty string
 * when bankAccount or that field is null.
 */
fun TransferConfirmationView.showTefHeader(paymentDTO: PaymentDTO) {
    configure {
        val state =
            if (paymentDTO.isSelfTransfer) {
                TefHeaderTransferTypeStateToMyself(
                    (paymentDTO.amount ?: 0.0).toString(),
                    paymentDTO.recipientName ?: "",
                    paymentDTO.bankAccount?.bankName ?: "",
                    paymentDTO.bankAccount?.agency ?: "",
                    paymentDTO.bankAccount?.accountNumber ?: "",
                    paymentDTO.bankAccount?.bankNumber ?: "",
                    paymentDTO.bankAccount?.accountDigit ?: ""
                )
            } else {
                TefHeaderTransferTypeStateToOther(
                    (paymentDTO.amount ?: 0.0).toString(),
                    paymentDTO.recipientName ?: "",
                    paymentDTO.recipientDocument ?: "",
                    paymentDTO.bankAccount?.bankName ?: "",
                    paymentDTO.bankAccount?.agency ?: "",
                    paymentDTO.bankAccount?.accountNumber ?: "",
                    paymentDTO.bankAccount?.bankNumber ?: "",
                    paymentDTO.bankAccount?.accountDigit ?: ""
                )
            }
        setHeader(state)
    }
}

/**
 * True only when the payment is P2P and was entered by QR code. Both header builders then fall
 * back to the masked-phone state even when the phone is visible.
 */
private fun isP2pQrCode(paymentDTO: PaymentDTO): Boolean {
    return paymentDTO.transactionType == PaymentTransactionType.P2P && paymentDTO.entryMode == PaymentEntryMode.QRCODE
}

/**
 * contactBO may be null, and in that case the contact name is passed as null rather than as an
 * empty string.
 */
fun TransferConfirmationView.showPhoneRechargeHeader(contactBO: ContactBO?, paymentDTO: PaymentDTO) {
    configure {
        val d2 = paymentDTO.amount ?: 0.0
        val d3 = paymentDTO.recharge?.carrier ?: ""
        // toInt truncates toward zero, so an amount of 15.99 gives 15 here while the text value
        // stays "15.99". A null amount gives 0 here and "0.0" as text.
        val d4 = paymentDTO.amount?.toInt() ?: 0
        val d5 = paymentDTO.pixKeyValue ?: ""
        val d6 = contactBO?.contactName
        setHeader(
            PhoneRechargeTransferTypeState(
                d2.toString(),
                d3,
                d4,
                d5,
                d6
            )
        )
    }
}

/**
 * Self-transfer is checked before entity type, so a self-transfer uses the to-myself state even
 * for a company. Otherwise an entityType equal to EntityType.PF.name picks the PF state and any
 * other value picks the PJ state. Both of those states take the same fields, including the
 * recipient document.
 */
fun TransferConfirmationView.showTedHeader(paymentDTO: PaymentDTO) {
    configure {
        val transaction =
            if (paymentDTO.isSelfTransfer) {
                TedHeaderTransferTypeStateToMyself(
                    (paymentDTO.amount ?: 0.0).toString(),
                    paymentDTO.recipientName ?: "",
                    paymentDTO.bankAccount?.bankName ?: "",
                    paymentDTO.bankAccount?.agency ?: "",
                    paymentDTO.bankAccount?.accountNumber ?: "",
                    paymentDTO.bankAccount?.bankNumber ?: "",
                    paymentDTO.bankAccount?.accountDigit ?: ""
                )
            } else if (paymentDTO.entityType == EntityType.PF.name) {
                TedHeaderTransferTypeStateToOtherPF(
                    (paymentDTO.amount ?: 0.0).toString(),
                    paymentDTO.recipientName ?: "",
                    paymentDTO.recipientDocument ?: "",
                    paymentDTO.bankAccount?.bankName ?: "",
                    paymentDTO.bankAccount?.agency ?: "",
                    paymentDTO.bankAccount?.accountNumber ?: "",
                    paymentDTO.bankAccount?.bankNumber ?: "",
                    paymentDTO.bankAccount?.accountDigit ?: ""
                )
            } else {
                TedHeaderTransferTypeStateToPj(
                    (paymentDTO.amount ?: 0.0).toString(),
                    paymentDTO.recipientName ?: "",
                    paymentDTO.recipientDocument ?: "",
                    paymentDTO.bankAccount?.bankName ?: "",
                    paymentDTO.bankAccount?.agency ?: "",
                    paymentDTO.bankAccount?.accountNumber ?: "",
                    paymentDTO.bankAccount?.bankNumber ?: "",
                    paymentDTO.bankAccount?.accountDigit ?: ""
                )
            }
        setHeader(transaction)
    }
}
