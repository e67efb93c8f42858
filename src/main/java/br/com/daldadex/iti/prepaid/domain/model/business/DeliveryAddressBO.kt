package br.com.daldadex.iti.prepaid.domain.model.business

/**
 * Every field is nullable and defaults to null, so a partly known address or an empty one can be
 * built.
 */
data class DeliveryAddressBO(
    val address: String? = null,
    val city: String? = null,
    val complement: String? = null,
    val country: String? = null,
    val id: Long? = null,
    val neighborhood: String? = null,
    val number: String? = null,
    val postalCode: String? = null,
    val state: String? = null
) {
    /**
     * Joins the field values in declaration order by string concatenation, so a null field shows
     * as the text null.
     */
    override fun toString(): String =
        "DeliveryAddressBO(address=" + address + ", city=" + city + ", complement=" + complement + ", country=" +
            country + "" + id + ", neighborhood=" + neighborhood + ", number=" + number + ", postalCode=" +
            postalCode + ", state=" + state + ")"
}
