/*
 * Travels through a Parcel by constant name rather than ordinal, so reordering the constants keeps
 * parcels readable.
 */
package br.com.daldadex.iti.prepaid.domain.model.dto.migration

import android.os.Parcel
import android.os.Parcelable

/** Where the customer stands in the migration of the prepaid card to the bank's card. */
enum class MigrationStatus : Parcelable {
    OUTSIDE_OF_MIGRATION,
    NEAR_MIGRATION,
    MIGRATION_WAVE,
    HAS_ITAU_CARD_ORDER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MigrationStatus> = object : Parcelable.Creator<MigrationStatus> {
            // valueOf throws on a name that no constant has, and !! throws on a null string.
            override fun createFromParcel(parcel: Parcel): MigrationStatus = valueOf(parcel.readString()!!)
            // The framework fills the array, which starts with every slot null.
            override fun newArray(size: Int): Array<MigrationStatus?> = arrayOfNulls(size)
        }
    }
}
