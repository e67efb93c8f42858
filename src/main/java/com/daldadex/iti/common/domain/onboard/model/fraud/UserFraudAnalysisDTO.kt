/*
 * A Gson-mapped payload that carries a user, an optional company and an identifier for fraud
 * analysis, and that can be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR must stay in step, because the fields go in and come out in the same order.
 */
package com.daldadex.iti.common.domain.onboard.model.fraud

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.CompanyOnboardDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.google.gson.annotations.SerializedName

data class UserFraudAnalysisDTO(
    @SerializedName("cliente")
    private var client: UserOnboardDTO = UserOnboardDTO(),
    @SerializedName("empresa")
    private var company: CompanyOnboardDTO? = null,
    @SerializedName("identificador")
    private var identifier: String? = null
) : Parcelable {

    /**
     * Writes client, company and identifier in that order; a null company is stored as a null
     * marker, which readParcelable turns back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(client, flags)
        parcel.writeParcelable(company, flags)
        parcel.writeString(identifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserFraudAnalysisDTO> {
        override fun createFromParcel(parcel: Parcel): UserFraudAnalysisDTO {
            // client has a non-null type and is never written as null, so the !! fails only if the
            // read order stops matching the write order.
            return UserFraudAnalysisDTO(
                client = parcel.readParcelable<UserOnboardDTO>(UserFraudAnalysisDTO::class.java.classLoader)!!,
                company = parcel.readParcelable<CompanyOnboardDTO>(UserFraudAnalysisDTO::class.java.classLoader),
                identifier = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserFraudAnalysisDTO?> {
            return arrayOfNulls(size)
        }
    }
}
