package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** The agreement's interest, as the server formats it. */
data class AgreementCharges(@SerializedName("value") val value: String?)
