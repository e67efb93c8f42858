/*
 * Holds a list of Pix keys and the chosen key. It converts both to the bottom-sheet picker's model
 * and sets the selection from a picker choice or the first enabled key. The state round-trips
 * through a Parcel, so writeToParcel and createFromParcel must keep the same field order.
 */
package br.com.daldadex.iti.salepix.domain.models

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.salepix.ui.online.saleflow.review.mappers.toBottomSheetUserPixKey
import br.com.daldadex.iti.salepix.ui.online.saleflow.review.mappers.toBottomSheetUserPixKeys
import br.com.daldadex.iti.sdk.itiktxcore.extensions.EMPTY
import com.elrerix.itiselectpixkeybottomsheet.models.UserPixKey as BottomSheetUserPixKey

open class SalePixBase(
    open val userPixKeys: List<UserPixKey>?,
    open var selectedPixKey: UserPixKey?
) : Parcelable {

    /**
     * Android looks up a static CREATOR field on Parcelable classes, and naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<SalePixBase> {

        /**
         * Kotlin evaluates the arguments left to right, so the key list is read before the
         * selected key, matching the order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel): SalePixBase = SalePixBase(
            mutableListOfUserPixKeys(parcel),
            if (parcel.readInt() != 0) UserPixKey.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<SalePixBase?> = arrayOfNulls(size)

        // Presence flag, then the item count followed by each item
        private fun mutableListOfUserPixKeys(parcel: Parcel): MutableList<UserPixKey>? {
            return if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<UserPixKey>(size).also { list ->
                    repeat(size) { list.add(UserPixKey.CREATOR.createFromParcel(parcel)) }
                }
            } else {
                null
            }
        }
    }

    /**
     * Gives the selected key's type description and key on two lines, or EMPTY when nothing is
     * selected.
     */
    fun describeSelectedPixKey(): String =
        selectedPixKey?.run { "${type.description}\n$key" } ?: EMPTY

    fun toBottomSheetPixKeys(): List<BottomSheetUserPixKey> =
        userPixKeys?.toBottomSheetUserPixKeys().orEmpty()

    fun toBottomSheetSelectedPixKey(): BottomSheetUserPixKey? =
        selectedPixKey?.toBottomSheetUserPixKey()

    /**
     * Matches the picker's choice by key, and with no match or no list the selection becomes null.
     */
    fun selectMatchingPixKey(pixKey: BottomSheetUserPixKey?) {
        selectedPixKey = userPixKeys?.firstOrNull { it.key == pixKey?.key }
    }

    fun selectFirstEnabledPixKey() {
        // The elvis return skips the assignment when no key is enabled or the list is null, so the
        // previous selection stays.
        selectedPixKey = userPixKeys?.firstOrNull { it.enabled } ?: return
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        val keys = userPixKeys
        if (keys == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(keys.size)
            keys.forEach { userPixKey ->
                userPixKey.writeToParcel(this, flags)
            }
        }
        val selected = selectedPixKey
        // Uses the same flag-then-item layout as the list but without a count, and a null
        // selection writes only 0.
        if (selected == null) writeInt(0) else {
            writeInt(1)
            selected.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

}
