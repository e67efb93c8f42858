/*
 * Models the reply to a postal code (CEP) lookup: a validity flag, the address parts, an optional
 * button and, under the key address_out_of_route, a nested AddressNotDeliverableResponse when the
 * address cannot be served. Every field but the flag is nullable, and the hand-written equality
 * and hash treat null as an ordinary value.
 */
package br.com.daldadex.iti.multiplecardtracking.data.response.cep

import com.google.gson.annotations.SerializedName

class CepValidationResponse(
    @SerializedName(value = "postal_code")
    val postalCode: String?,
    @SerializedName(value = "state")
    val state: String?,
    @SerializedName(value = "button_title")
    val buttonTitle: String?,
    @SerializedName(value = "button_link")
    val buttonLink: String?,
    @SerializedName(value = "valid_postal_code")
    val isPostalCodeValid: Boolean,
    @SerializedName(value = "city")
    val city: String?,
    @SerializedName(value = "neighborhood")
    val neighborhood: String?,
    @SerializedName(value = "address_out_of_route")
    val addressNotDeliverable: AddressNotDeliverableResponse?,
    @SerializedName(value = "street")
    val street: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CepValidationResponse) return false

        if (isPostalCodeValid != other.isPostalCodeValid) return false
        if (street != other.street) return false
        if (neighborhood != other.neighborhood) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (postalCode != other.postalCode) return false
        if (buttonTitle != other.buttonTitle) return false
        if (buttonLink != other.buttonLink) return false
        // The nested comparison defers to AddressNotDeliverableResponse.equals, so two replies
        // whose nested payloads were parsed separately but hold identical values still match.
        return addressNotDeliverable == other.addressNotDeliverable
    }

    override fun hashCode(): Int {
        // The flag seeds the hash as 1 or 0, and each nullable field then adds 0 when absent, so a
        // reply whose flag is false and whose other fields are all null hashes to 0.
        var result = if (isPostalCodeValid) 1 else 0
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (neighborhood?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (buttonTitle?.hashCode() ?: 0)
        result = 31 * result + (buttonLink?.hashCode() ?: 0)
        result = 31 * result + (addressNotDeliverable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CepValidationResponse(isPostalCodeValid=$isPostalCodeValid, street=$street, neighborhood=$neighborhood, city=$city, state=$state, postalCode=$postalCode, buttonTitle=$buttonTitle, buttonLink=$buttonLink, addressNotDeliverable=$addressNotDeliverable)"
    }

}
