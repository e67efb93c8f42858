/*
 * Turns a looked-up PixKeyBO into a PaymentDTO wrapped in a transfer state. toTransferState picks
 * the entry mode and transaction type. buildPaymentDto fills the DTO from the key owner's data
 * through buildBankAccount, buildKeyDetails and buildDocumentKey. isCurrentUser compares the
 * owner's document with the session user's to set toOwnAccount. Missing owner name, document and
 * bank data become empty strings instead of nulls.
 */
package br.com.daldadex.it.features.payment

import br.com.daldadex.iti.pix.core.data.dto.DocumentKey
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.KeyDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeItiContactP2P
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState

import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.features.payment.infractruture.PaymentMapper

// Iti contacts are paid through P2P, any other key through PIX
fun PixKeyBO.toTransferState(): TransferTypeState {
    return if (this.isItiContact) {
        // The P2P branch uses the PHONEC entry mode, while the PIX branch uses DIGI_PIX_KEY.
        TransferTypeItiContactP2P(buildPaymentDto(this, PaymentEntryMode.PHONEC, PaymentTransactionType.P2P))
    } else {
        PixTransferType(buildPaymentDto(this, PaymentEntryMode.DIGI_PIX_KEY, PaymentTransactionType.PIX))
    }
}

fun buildPaymentDto(
    bo: PixKeyBO,
    entryMode: PaymentEntryMode,
    transactionType: PaymentTransactionType
): PaymentDTO {
    // Only the PIX branch passes pixKeyValue, keyDetails and documentKey; the other branch omits
    // those arguments.
    return if (transactionType == PaymentTransactionType.PIX) {
        PaymentDTO(
            transactionType = PaymentTransactionType.PIX,
            destinationBankAccount = PaymentMapper.toBankAccountVO(bo.buildBankAccount()),
            destinationName = bo.owner?.name ?: "",
            destinationDocumentNumber = bo.owner?.document?.number ?: "",
            destinationDocumentType = EntityType.Companion.fromDocument(bo.owner?.document?.number)?.name,
            pixKeyValue = bo.keyValue,
            keyDetails = bo.buildKeyDetails(),
            transactionEntryMode = entryMode,
            documentKey = bo.buildDocumentKey(),
            toOwnAccount = isCurrentUser(bo.owner?.document?.number),
        )
    } else {
        // This branch passes the given transactionType through, so a P2P request keeps P2P here.
        PaymentDTO(
            transactionType = transactionType,
            destinationBankAccount = PaymentMapper.toBankAccountVO(bo.buildBankAccount()),
            destinationName = bo.owner?.name ?: "",
            destinationDocumentNumber = bo.owner?.document?.number ?: "",
            destinationDocumentType = EntityType.Companion.fromDocument(bo.owner?.document?.number)?.name,
            transactionEntryMode = entryMode,
            toOwnAccount = isCurrentUser(bo.owner?.document?.number)
        )
    }
}

fun PixKeyBO.buildKeyDetails() = PaymentDetailsDTO(
    keyDetails = KeyDetailsDTO(
        ownerType = ownerType,
        documentType = documentType,
        documentNumberOrKeyValue = documentNumber,
        keyId = keyId,
        ispb = owner?.bankAccount?.ispb
    )
)

fun PixKeyBO.buildDocumentKey(): DocumentKey {
    return DocumentKey(
        type = DocumentKeyType.fromName(keyType.name),
        value = key
    )
}

fun PixKeyBO.buildBankAccount(): BankAccountVO {
    // Every field falls back to an empty string, so a missing owner or bank account still yields a
    // BankAccountVO with blank fields.
    return BankAccountVO(
        bankNumber = this.owner?.bankAccount?.bankNumber ?: "",
        bankBranch = this.owner?.bankAccount?.bankBranch ?: "",
        bankAccountNumber = this.owner?.bankAccount?.bankAccountNumber ?: "",
        ispbNumber = this.owner?.bankAccount?.ispbNumber ?: "",
        bankName = this.owner?.bankAccount?.bankName ?: "",
        cashedAccount = this.owner?.bankAccount?.cashedAccount ?: "",
    )
}

fun isCurrentUser(document: String?): Boolean {
    // A null or empty document returns false without reading the session. Otherwise the comparison
    // is exact, so "123" and "1.2.3" do not match.
    return if (document.isNullOrEmpty().not()) {
        document == SessionUtil.currentUser.documentNumber
    } else {
        false
    }
}
