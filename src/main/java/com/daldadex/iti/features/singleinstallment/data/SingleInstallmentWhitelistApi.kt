/*
 * Declares the remote whitelist check: a POST under the operation key "whitelist", with the
 * feature identifier sent as the enable_feature query parameter.
 */
package com.daldadex.iti.features.singleinstallment.data

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Query
import com.daldadex.iti.common.domain.paymentbarcode.model.CPFInWhitelistValueDTO

interface SingleInstallmentWhitelistApi {

    companion object {
        private const val ENABLE_FEATURE_ID = "enable_feature"
    }

    /**
     * Returns the DTO directly rather than a stream, so the repository wraps the call in a Single.
     */
    @Mock
    @POST(opKey = "whitelist")
    fun checkWhitelist(
        @Query(ENABLE_FEATURE_ID)
        enableFeatureId: String
    ):CPFInWhitelistValueDTO
}
