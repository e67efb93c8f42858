/*
 * Carries a named test decision taken from a Gson-parsed response and makes it Parcelable so it
 * can move between Android components. writeToParcel and the Parcel constructor must handle the
 * same three strings in the same order.
 */
package br.com.daldadex.iti.feature.domain.model.smarthome

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoanOriginationTestDecisionResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("decisionType")
    val decisionType: String,
    @SerializedName("decision")
    val decision: DecisionEnumResponse
): Parcelable {
    /**
     * Each readString result is asserted non-null, and valueOf throws if the stored text is not a
     * DecisionEnumResponse constant name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        DecisionEnumResponse.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(decisionType)
        parcel.writeString(decision.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion, named CREATOR, to rebuild instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LoanOriginationTestDecisionResponse> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationTestDecisionResponse {
            return LoanOriginationTestDecisionResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoanOriginationTestDecisionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
