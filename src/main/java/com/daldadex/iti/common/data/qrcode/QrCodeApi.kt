/*
 * Declares the brcode_decode POST endpoint, which sends a BrCodeRequest as the body and returns a
 * BrCodeResponse.
 */
package com.daldadex.iti.common.data.qrcode

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.daldadex.iti.common.domain.qrcode.entity.BrCodeRequest
import com.daldadex.iti.common.domain.qrcode.entity.BrCodeResponse

internal interface QrCodeApi {

    @Mock
    @POST(opKey = "brcode_decode")
    fun decode(@Body request: BrCodeRequest): BrCodeResponse
}
