/*
 * Immutable value object holding seven address text fields, exposed only through getter functions.
 * Equality checks every field, and hashCode combines the same fields. Two instances built from
 * equal strings therefore compare equal and behave alike as hash keys.
 */
package br.com.daldadex.iti.personupdate.features.address.update

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

/**
 * Every field defaults to emptyString(), so callers can pass any subset by name and the rest keep
 * that default.
 */
class UpdatePersonAddressVO(
        private val zipCode: String = emptyString(),
        private val state: String = emptyString(),
        private val city: String = emptyString(),
        private val street: String = emptyString(),
        private val neighborhood: String = emptyString(),
        private val number: String = emptyString(),
        private val complement: String = emptyString()
) {
    fun getZipCode() = zipCode

    fun getState() = state

    fun getCity() = city

    fun getStreet() = street

    fun getNeighborhood() = neighborhood

    fun getNumber() = number

    fun getComplement() = complement

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatePersonAddressVO) return false

        if (zipCode != other.zipCode) return false
        if (state != other.state) return false
        if (city != other.city) return false
        if (street != other.street) return false
        if (neighborhood != other.neighborhood) return false
        if (number != other.number) return false
        if (complement != other.complement) return false

        return true
    }

    /**
     * Folds the field hashes in the same order as equals, multiplying by 31 at each step; Int
     * overflow wraps silently. Example: a zipCode hash of 1 with all other hashes 0 gives 31^6 =
     * 887503681.
     */
    override fun hashCode(): Int {
        var result = zipCode.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + neighborhood.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + complement.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdatePersonAddressVO(zipCode=$zipCode, " +
                "state=$state, city=$city, street=$street, neighborhood=$neighborhood, " +
                "number=$number, complement=$complement)"
    }
}
