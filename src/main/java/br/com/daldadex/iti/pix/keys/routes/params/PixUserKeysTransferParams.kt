/*
 * Bundles an optional institution, a key string, its KeyType, a ClaimOperation and a creation-flow
 * flag into an Android Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same
 * five fields in the same order, with enums stored by name and the boolean as an int. Equality and
 * hashing cover all five fields, as a data class would.
 */
package br.com.daldadex.iti.pix.keys.routes.params

import android.os.Parcel
import android.os.Parcelable

class PixUserKeysTransferParams(
    val institution: String? = null,
    val key: String,
    val type: KeyType,
    val operation: ClaimOperation,
    val isCreationPixFlow: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel format, so adding or reordering a field needs the identical
     * change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(institution)
        out.writeString(key)
        out.writeString(type.name)
        out.writeString(operation.name)
        out.writeInt(if (isCreationPixFlow) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PixUserKeysTransferParams> {
        override fun createFromParcel(parcel: Parcel): PixUserKeysTransferParams {
            val institution = parcel.readString()
            val key = parcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no enum constant,
            // for example after a constant is renamed, and !! throws if the string is null.
            val type = KeyType.valueOf(parcel.readString()!!)
            val operation = ClaimOperation.valueOf(parcel.readString()!!)
            return PixUserKeysTransferParams(institution = institution, key = key, type = type, operation = operation, isCreationPixFlow = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PixUserKeysTransferParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PixUserKeysTransferParams(institution=$institution, key=$key, type=$type, operation=$operation, isCreationPixFlow=$isCreationPixFlow)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixUserKeysTransferParams) return false

        return (institution == other.institution
                && key == other.key
                && type == other.type
                && operation == other.operation
                && isCreationPixFlow == other.isCreationPixFlow)
    }

    override fun hashCode(): Int {
        var result = institution?.hashCode() ?: 0
        result = 31 * result + key.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + operation.hashCode()
        result = 31 * result + (if (isCreationPixFlow) 1 else 0)
        return result
    }

}
