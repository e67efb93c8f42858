/*
 * Carries a biometrics token that Gson maps to the JSON key token_biometria.
 */
package br.com.daldadex.sdk.android.authcore.card.model

import com.google.gson.annotations.SerializedName

class BiometryTokenDTO(biometryToken: String) {

    @SerializedName("token_biometria")
    var biometryToken: String = biometryToken
}
