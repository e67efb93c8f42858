/*
 * Holds a simulation result (tip text, tax deduction amount and working-day count) that Gson fills
 * by JSON field name and that is passed between Android components as a Parcelable. writeToParcel
 * and the CREATOR's readFromParcel handle the fields in one fixed order: string, serializable
 * BigDecimal, int.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Resposta retornada após simulação.
 *
 *
 * goalTip: Dica dada pela simulação.
 *
 * goalDeductTax: Valor do imposto a ser deduzido.
 *
 * goalWorkingDays: Calculo do tempo em dias uteis.
 */
data class SimuResponse(
    @SerializedName("goal_tip") val goalTip: String,
    @SerializedName("goal_deduct_tax") val goalDeductTax: BigDecimal,
    @SerializedName("goal_working_days") val goalWorkingDays: Int
) : Parcelable {

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SimuResponse> {
        fun readFromParcel(parcel: Parcel): SimuResponse = with(parcel) {
            SimuResponse(
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt()
            )
        }

        override fun createFromParcel(parcel: Parcel): SimuResponse = readFromParcel(parcel)

        override fun newArray(size: Int): Array<SimuResponse?> = arrayOfNulls(size)
    }

    /**
     * This order must match readFromParcel, or every field is read from the wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goalTip)
        out.writeSerializable(goalDeductTax)
        out.writeInt(goalWorkingDays)
    }

    override fun describeContents(): Int = 0
}
