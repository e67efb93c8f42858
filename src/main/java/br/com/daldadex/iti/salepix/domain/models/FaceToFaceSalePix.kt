/*
 * Carries a list of Pix keys, a selected key, a description and an optional link, and moves them
 * through Android parcels. The constructor hands the keys and the selected key to SalePixBase, and
 * this class keeps its own overriding properties for them. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: keys, description,
 * selected key, link.
 */
package br.com.daldadex.iti.salepix.domain.models

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

class FaceToFaceSalePix(
    userPixKeys: List<UserPixKey>? = null,
    pixDescription: String = defaultString(),
    selectedPixKey: UserPixKey? = null,
    pixLink: FaceToFaceSalePixLink? = null
) : SalePixBase(userPixKeys, selectedPixKey), Parcelable {

    override var userPixKeys: List<UserPixKey>? = userPixKeys

    var pixDescription: String = pixDescription

    override var selectedPixKey: UserPixKey? = selectedPixKey

    var pixLink: FaceToFaceSalePixLink? = pixLink

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceToFaceSalePix) return false

        // List equality compares element by element, so two instances built from different list
        // objects with equal keys in the same order are equal.
        if (userPixKeys != other.userPixKeys) return false
        if (pixDescription != other.pixDescription) return false
        if (selectedPixKey != other.selectedPixKey) return false
        if (pixLink != other.pixLink) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so missing keys, a missing
        // selected key or a missing link add 0 at that step instead of throwing.
        var result = userPixKeys.hashCode()
        result = 31 * result + pixDescription.hashCode()
        result = 31 * result + selectedPixKey.hashCode()
        result = 31 * result + pixLink.hashCode()
        return result
    }

    override fun toString(): String {
        return "FaceToFaceSalePix(userPixKeys=$userPixKeys, pixDescription=$pixDescription, selectedPixKey=$selectedPixKey, pixLink=$pixLink)"
    }

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The mutable property is copied to a local so the compiler can smart-cast it after the
        // null check.
        val keys = userPixKeys
        if (keys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two keys are written as 1, then 2, then each key's own fields; the reader
            // uses the count to know how many keys follow.
            parcel.writeInt(keys.size)
            for (key in keys) {
                key.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(pixDescription)
        val key = selectedPixKey
        if (key == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            key.writeToParcel(parcel, flags)
        }
        val link = pixLink
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FaceToFaceSalePix> {
        override fun createFromParcel(parcel: Parcel): FaceToFaceSalePix {
            val userPixKeys = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<UserPixKey>(size)
                repeat(size) {
                    list.add(UserPixKey.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // pixDescription is non-null, so the writer always writes a string here, and the
            // non-null assertion holds for parcels produced by writeToParcel.
            val pixDescription = parcel.readString()!!
            val selectedPixKey = if (parcel.readInt() == 0) null else UserPixKey.CREATOR.createFromParcel(parcel)
            // This tests the flag the opposite way from the line above but means the same thing,
            // since the writer only ever writes 0 or 1.
            val pixLink = if (parcel.readInt() != 0) FaceToFaceSalePixLink.CREATOR.createFromParcel(parcel) else null
            return FaceToFaceSalePix(userPixKeys, pixDescription, selectedPixKey, pixLink)
        }

        override fun newArray(size: Int): Array<FaceToFaceSalePix?> {
            return arrayOfNulls(size)
        }
    }
}
