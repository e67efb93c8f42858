/*
 * Holds one nullable origin value, bound by Gson to the key origem.
 */
package br.com.daldadex.sdk.android.authcore.token.data

import com.google.gson.annotations.SerializedName

class FacialBiometryOriginDTO(
    @SerializedName("origem")
    val origin: String?
)
