/*
 * Declares a POST call, named by an operation key, that returns a biometrics access key.
 */
package br.com.daldadex.sdk.android.authcore

import br.com.daldadex.sdk.android.authcore.validation.model.BiometricsAccessKeyDTO
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface BiometricsKeyTokenApi {

    @POST(opKey = "tokenKeyBiometriaPF")
    fun requestBiometricsAccessKey(): BiometricsAccessKeyDTO

}
