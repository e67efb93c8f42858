package br.com.daldadex.it.model.domain.common

import com.google.gson.annotations.SerializedName

/**
 * Moved to data layer.
 * @see com.daldadex.iti.data.models.DestinationHolderDTO
 */
@Suppress("ClassName")
@Deprecated("Moved to data layer", ReplaceWith("com.daldadex.iti.data.models.DestinationHolderDTO"))
class _DestinationHolderDTO(
    @SerializedName("bankaccount") val externalRecipientVO: _BankAccountDTO = _BankAccountDTO(),
    @SerializedName("key") val key: String? = null,
    @SerializedName("document_number") val keyType: String? = null,
    @SerializedName("entity_type") val participantNumber: String? = null,
    @SerializedName("identification_number") val identificationNumber: String? = null,
    @SerializedName("payment_reference") val paymentReference: String? = null,
    @SerializedName("iban") val iban: String? = null,
    @SerializedName("payment_entry_mode") val paymentEntryMode: String? = null,
    @SerializedName("payment_amount") val paymentAmount: Double? = null
)
