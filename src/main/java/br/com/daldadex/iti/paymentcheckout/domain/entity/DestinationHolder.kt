/*
 * Holds a payment destination's name, entity type, document, type, Pix key, phone, bank account
 * and address as a Serializable value. Equality, hashing and text form are written out by hand
 * over all eight properties, in the way a data class would generate them.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import com.daldadex.iti.data.session.EntityType
import java.io.Serializable

class DestinationHolder(
    val name: String = "",
    val entityType: EntityType = EntityType.UNKNOWN_ENTITY_TYPE,
    val documentNumber: String = "",
    val type: String = "",
    val key: PixKey? = null,
    val phoneNumber: String = "",
    val bankAccount: BankAccount = BankAccount(),
    val address: AddressData? = AddressData()
) : Serializable {

    /**
     * Two holders are equal only when all eight properties match; key and address use null-safe
     * comparison, so two null keys count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DestinationHolder) return false

        if (this.name != other.name) return false
        if (this.entityType != other.entityType) return false
        if (this.documentNumber != other.documentNumber) return false
        if (this.type != other.type) return false
        if (this.key != other.key) return false
        if (this.phoneNumber != other.phoneNumber) return false
        if (this.bankAccount != other.bankAccount) return false
        if (this.address != other.address) return false
        return true
    }

    /**
     * Folds each property's hash with the multiplier 31, in the same order equals compares them,
     * so equal holders get equal hashes; a null key or address adds 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + entityType.hashCode()
        result = 31 * result + documentNumber.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + bankAccount.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DestinationHolder(name=$name, entityType=$entityType, documentNumber=$documentNumber, type=$type, key=$key, phoneNumber=$phoneNumber, bankAccount=$bankAccount, address=$address)"
}
