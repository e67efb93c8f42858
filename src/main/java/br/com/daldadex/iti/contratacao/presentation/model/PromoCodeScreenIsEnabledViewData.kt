/*
 * Holds three Boolean flags, one each for the offer, payment and confirmation screens, all false
 * by default, and makes them parcelable. Each flag travels as an int, so the write and read sides
 * must keep the same order.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PromoCodeScreenIsEnabledViewData(
    val offerScreen: Boolean = false,
    val paymentScreen: Boolean = false,
    val confirmationScreen: Boolean = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PromoCodeScreenIsEnabledViewData> {
        override fun createFromParcel(parcel: Parcel): PromoCodeScreenIsEnabledViewData {
            return PromoCodeScreenIsEnabledViewData(parcel)
        }

        override fun newArray(size: Int): Array<PromoCodeScreenIsEnabledViewData?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Reads the three ints in the order writeToParcel wrote them, and any nonzero value becomes
     * true; reordering either side would silently swap flags between screens.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int){
        // Writes true as 1 and false as 0, in the fixed order offer, payment, confirmation.
        parcel.writeInt(when(offerScreen){
            true -> 1
            else -> 0
        })
        parcel.writeInt(when(paymentScreen){
            true -> 1
            else -> 0
        })
        parcel.writeInt(when(confirmationScreen){
            true -> 1
            else -> 0
        })
    }


}
