/*
 * Maps a deserialized PixDataDTO into the PixKeyPaymentData domain entity, building the nested
 * PixKey and BankAccount through private helpers. Missing strings become empty through orEmpty, a
 * missing isISPBIti becomes false, and endToEndId and paymentOrderId stay nullable.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.pixkey

import br.com.daldadex.iti.paymentclipboard.domain.entity.BankAccount
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKey
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKeyPaymentData

/**
 * Example: a DTO whose owner is null yields clientId, document and pixName of "", a BankAccount of
 * empty strings, and isIspbIti false unless is_ispb_iti was sent as true.
 */
fun PixDataDTO.toPixKeyPaymentData(): PixKeyPaymentData =
    PixKeyPaymentData(
        clientId = owner?.id.orEmpty(),
        document = owner?.document?.number.orEmpty(),
        pixKey = toPixKey(),
        bankAccount = toBankAccount(),
        isIspbIti = isISPBIti ?: false,
        pixName = owner?.name.orEmpty(),
        endToEndId = endToEndId,
        paymentOrderId = payment?.orderId
    )

/**
 * A null keyType gives an empty type. The value comes from key_name.
 */
private fun PixDataDTO.toPixKey(): PixKey =
    PixKey(
        type = keyType?.value.orEmpty(),
        value = key.orEmpty()
    )

/**
 * With no owner or bankAccount, every field is "".
 */
private fun PixDataDTO.toBankAccount(): BankAccount =
    BankAccount(
        accountNumber = owner?.bankAccount?.number.orEmpty(),
        accountType = owner?.bankAccount?.accountType.orEmpty(),
        bank = owner?.bankAccount?.bank.orEmpty(),
        bankName = owner?.bankAccount?.bankName.orEmpty(),
        branch = owner?.bankAccount?.branch.orEmpty(),
        checkDigit = owner?.bankAccount?.digit.orEmpty(),
    )
