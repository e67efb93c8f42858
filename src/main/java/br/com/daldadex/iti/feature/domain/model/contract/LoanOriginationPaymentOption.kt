/*
 * Holds one payment option as Gson maps it from JSON, and passes it between Android components as
 * a Parcelable. The parcel stores the two enum names as strings, type first and displayStatus
 * second. The parcel constructor must read them back in that same order.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoanOriginationPaymentOption(
    @SerializedName("type")
    private val type: Type,
    @SerializedName("displayStatus")
    val displayStatus: LoanOriginationDisplayStatus
) : Parcelable {

    enum class Type {
        CURRENT_INSTALLMENT,
        OVERDUE,
        AMORTIZATION
    }

    enum class LoanOriginationDisplayStatus {
        ENABLED,
        DISABLED,
        HIDE
    }

    fun getType(): Type = type

    /**
     * Reads the strings in the order writeToParcel writes them. A name that matches no constant
     * makes valueOf throw IllegalArgumentException, and a null string fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        Type.valueOf(parcel.readString()!!),
        LoanOriginationDisplayStatus.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(displayStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationPaymentOption> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationPaymentOption {
            return LoanOriginationPaymentOption(parcel)
        }

        override fun newArray(size: Int): Array<LoanOriginationPaymentOption?> {
            return arrayOfNulls(size)
        }
    }
}
