/*
 * Gson model of a referral check reply; absent button texts stay null, while an absent title or
 * image falls back to defaultString().
 */
package com.daldadex.iti.features.creditcard.data.model.referral

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.defaultString

data class ReferralCheckResponse(
  @SerializedName("title") val title: String = defaultString(),
  @SerializedName("image") val imageType: String = defaultString(),
  @SerializedName("buttonPrimaryText") val buttonPrimaryText: String? = null,
  @SerializedName("buttonSecondaryText") val buttonSecondaryText: String? = null
)
