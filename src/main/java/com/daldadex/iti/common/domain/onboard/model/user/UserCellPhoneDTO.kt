package com.daldadex.iti.common.domain.onboard.model.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A cell phone as the onboarding sends it: country code (ddi), area code (ddd) and number. */
@Parcelize
data class UserCellPhoneDTO(
    @SerializedName("ddi") val countryCode: String = "55",
    @SerializedName("ddd") val areaCode: String = "",
    @SerializedName("celular") val number: String = ""
) : Parcelable
