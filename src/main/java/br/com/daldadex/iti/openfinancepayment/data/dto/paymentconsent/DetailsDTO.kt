/*
 * Receives consent details through Gson: a key, an optional nested creditor account and a
 * cross-device flag. toBusinessObject turns the whole tree into domain objects by calling the
 * nested DTO's own converter.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.DetailsBO
import com.google.gson.annotations.SerializedName

data class DetailsDTO(
    @SerializedName("key")
    private val key: String? = null,
    @SerializedName("creditorAccount")
    private val creditorAccount: CreditorAccountDTO? = null,
    @SerializedName("handOff")
    private val isCrossDevice: Boolean = false
) {
    /**
     * isCrossDevice is filled from the JSON key handOff and defaults to false. A null
     * creditorAccount gives a null CreditorAccountBO rather than an empty one.
     */
    fun toBusinessObject() = DetailsBO(
        key, creditorAccount?.toBusinessObject(), isCrossDevice
    )
}
