package br.com.daldadex.iti.paymentclipboard.data.dto.pixkey

import br.com.daldadex.iti.paymentclipboard.domain.entity.BankAccount
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKey
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKeyPaymentData

/**
 * Missing strings become "" and a missing isISPBIti becomes false. Only endToEndId and
 * paymentOrderId stay nullable.
 */
fun PixDataDTO.toPixKeyPaymentData(): PixKeyPaymentData =
    PixKeyPaymentData(
        clientId = owner?.name.orEmpty(),
        document = owner?.document?.number.orEmpty(),
        pixKey = toPixKey(),
        bankAccount = toBankAccount(),
        isIspbIti = isISPBIti ?: false,
        pixName = owner?.name.orEmpty(),
        endToEndId = endToEndId,
        paymentOrderId = payment?.orderId
    )

/**
 * A null keyType gives an empty value. The label comes from key_name.
 */
private fun PixDataDTO.toPixKey(): PixKey =
    PixKey(
        value = keyType?.value.orEmpty(),
        label = key.orEmpty()
    )

/**
 * With no owner or bankAccount, every field is "". The ispb field is filled from the bank field.
 */
private fun PixDataDTO.toBankAccount(): BankAccount =
    BankAccount(
        number = owner?.bankAccount?.number.orEmpty(),
        type = owner?.bankAccount?.accountType.orEmpty(),
        ispb = owner?.bankAccount?.bank.orEmpty(),
        name = owner?.bankAccount?.bankName.orEmpty(),
        branch = owner?.bankAccount?.branch.orEmpty(),
        digit = owner?.bankAccount?.digit.orEmpty(),
    )
