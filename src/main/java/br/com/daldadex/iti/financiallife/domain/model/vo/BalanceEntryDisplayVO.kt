/*
 * Describes which account entry to show, by institution external id, account id, action, optional
 * alias and origin, and converts it to the domain BalanceEntryDisplayBO. As a Parcelable it writes
 * the five strings in declaration order, and Creator.readFromParcel reads them back in that order.
 * alias is the only field that may come back null. alias and origin are private, but they still
 * take part in equals, hashCode, toString and the parcel.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryDisplayBO

@Suppress("LongParameterList")
class BalanceEntryDisplayVO(
    val financialInstitutionExternalId: String,
    val accountId: String,
    val action: String,
    private val alias: String? = null,
    private val origin: String
) : Parcelable {

    /**
     * The arguments are passed by position, so they must match the order of the
     * BalanceEntryDisplayBO constructor.
     */
    fun toDisplayBO(): BalanceEntryDisplayBO =
        BalanceEntryDisplayBO(
            financialInstitutionExternalId,
            accountId,
            action,
            alias,
            origin
        )

    override fun describeContents(): Int = 0

    @Suppress("CyclomaticComplexMethod", "ReturnCount")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceEntryDisplayVO) return false

        if (financialInstitutionExternalId != other.financialInstitutionExternalId) return false
        if (accountId != other.accountId) return false
        if (action != other.action) return false
        if (alias != other.alias) return false
        if (origin != other.origin) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result = financialInstitutionExternalId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + action.hashCode()
        // A null alias adds 0 to the hash, which matches equals, where two null aliases count as
        // equal.
        result = 31 * result + (alias?.hashCode() ?: 0)
        result = 31 * result + origin.hashCode()
        return result
    }

    override fun toString(): String {
        return "BalanceEntryDisplayVO(" +
            "financialInstitutionExternalId=$financialInstitutionExternalId, " +
            "accountId=$accountId, " +
            "action=$action, " +
            "alias=$alias, " +
            "origin=$origin" +
            ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(financialInstitutionExternalId)
        parcel.writeString(accountId)
        parcel.writeString(action)
        // writeString accepts null here, and readString on the other side returns it as null.
        parcel.writeString(alias)
        parcel.writeString(origin)
    }

    class Creator : Parcelable.Creator<BalanceEntryDisplayVO> {

        override fun createFromParcel(parcel: Parcel): BalanceEntryDisplayVO {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<BalanceEntryDisplayVO?> {
            return newTypedArray(size)
        }

        fun readFromParcel(parcel: Parcel): BalanceEntryDisplayVO {
            // These casts require a non-null string for every field except alias. A null read
            // throws rather than yielding an object.
            val financialInstitutionExternalId = parcel.readString() as String
            val accountId = parcel.readString() as String
            val action = parcel.readString() as String
            val alias = parcel.readString()
            val origin = parcel.readString() as String

            // Named arguments tie each value to its field, so it is the order of the reads above
            // that must track the write order.
            return BalanceEntryDisplayVO(
                financialInstitutionExternalId = financialInstitutionExternalId,
                accountId = accountId,
                action = action,
                alias = alias,
                origin = origin,
            )
        }

        fun newTypedArray(size: Int): Array<BalanceEntryDisplayVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BalanceEntryDisplayVO> = Creator()
    }
}
