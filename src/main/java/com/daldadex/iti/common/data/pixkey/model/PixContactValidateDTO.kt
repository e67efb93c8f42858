/*
 * Describes the Pix contact check answer that Gson reads. Its defaults leave absent flags false
 * and absent contacts as empty DictContactDTOs. Two extensions turn a DictContactDTO into the
 * domain's DICT contact or its saved contact.
 */
package com.daldadex.iti.common.data.pixkey.model

import com.daldadex.iti.common.domain.pixkey.model.DictContactBO
import com.daldadex.iti.common.domain.pixkey.model.KeyBO
import com.daldadex.iti.common.domain.pixkey.model.SaveContactBO
import com.google.gson.annotations.SerializedName

/** The answer of a Pix contact check: the contact as saved, as the DICT holds it now, and what changed. */
data class PixContactValidateDTO(
    @SerializedName("has_new_owner")
    val hasNewOwner: Boolean = false,
    @SerializedName("has_new_bankaccount")
    val hasNewBankAccount: Boolean = false,
    @SerializedName("saved_contact")
    val saveContact: DictContactDTO = DictContactDTO(),
    @SerializedName("dict_contact")
    val dictContact: DictContactDTO = DictContactDTO(),
    @SerializedName("end_to_end_id")
    val endToEndId: String? = null,
    @SerializedName("payment_order")
    val paymentOrder: PaymentOrderDTO? = null
) {
    /**
     * Holds only the payment order's id, which is null when absent.
     */
    data class PaymentOrderDTO(@SerializedName("id") val id: String? = null)
}

/**
 * Copies the contact's fields. The key is rebuilt as a KeyBO from its type and value, and the bank
 * account goes through toBankAccountBO.
 */
fun DictContactDTO.toDictContactBO() = DictContactBO(
    bankAccount = bankAccount.toBankAccountBO(),
    documentNumber = documentNumber,
    entityType = entityType,
    name = name,
    key = KeyBO(key.type, key.value)
)

/**
 * Keeps only the name and the bank account. The account type is read from the bank account and is
 * also carried in a field of its own.
 */
fun DictContactDTO.toSaveContactBO() = SaveContactBO(
    name = name,
    accountType = bankAccount.accountType,
    bankAccount = bankAccount.toBankAccountBO()
)
