/*
 * Declares the PIX key and claim operations as POST calls bound to operation keys of the SDK
 * endpoint layer. Most actions pair with a simulate variant that takes a request body and returns
 * Any, while the matching call usually takes no body and returns a typed response or Any. All
 * methods are plain blocking functions, and every one except createKey and simulateCreateKey
 * carries @Mock.
 */
package br.com.daldadex.iti.pix.keys.api

import br.com.daldadex.iti.pix.keys.api.model.request.SimulateCreateKeyRequest
import br.com.daldadex.iti.pix.keys.api.model.request.SimulateDeleteKeyRequest
import br.com.daldadex.iti.pix.keys.api.model.request.UserKeyInfoRequest
import br.com.daldadex.iti.pix.keys.api.model.request.claim.AcquireRequest
import br.com.daldadex.iti.pix.keys.api.model.request.claim.ReleaseRequest
import br.com.daldadex.iti.pix.keys.api.model.response.CreateKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.response.UserKeyInfoResponse
import br.com.daldadex.iti.pix.keys.api.model.response.claim.AcquireResponse
import br.com.daldadex.iti.pix.keys.api.model.response.claim.ReleaseKeyResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Query

interface PixKeyApi {
    @POST(opKey = "pixCreateKey")
    fun createKey(): CreateKeyResponse

    @POST(opKey = "pixSimulateCreateKey")
    fun simulateCreateKey(@Body request: SimulateCreateKeyRequest): Any

    @POST(opKey = "pixDeleteKey")
    @Mock
    fun deleteKey(): Any

    @POST(opKey = "pixSimulateKeyDelete")
    @Mock
    fun simulateDeleteKey(@Body request: SimulateDeleteKeyRequest): Any

    /**
     * The request object travels as the filterType query parameter rather than a body, even though
     * this is a POST.
     */
    @POST(opKey = "pixGetCustomerInfo")
    @Mock
    fun getCustomerInfo(@Query("filterType") request: UserKeyInfoRequest): UserKeyInfoResponse

    @POST(opKey = "pixAcquireClaimAccept")
    @Mock
    fun acceptAcquireClaim(): AcquireResponse

    @POST(opKey = "pixSimulateAcquireClaimAccept")
    @Mock
    fun simulateAcceptAcquireClaim(@Body request: AcquireRequest): Any

    /**
     * cancelAcquireClaim is the only non-simulate call taking a body, reusing the AcquireRequest
     * type of simulateAcceptAcquireClaim.
     */
    @POST(opKey = "pixAcquireClaimCancel")
    @Mock
    fun cancelAcquireClaim(@Body request: AcquireRequest): Any

    @POST(opKey = "pixReleaseClaimAccept")
    @Mock
    fun acceptReleaseClaim(): ReleaseKeyResponse

    @POST(opKey = "pixSimulateReleaseClaimAccept")
    @Mock
    fun simulateAcceptReleaseClaim(@Body request: ReleaseRequest): Any

    @POST(opKey = "pixReleaseClaimReject")
    @Mock
    fun releaseClaimReject(): ReleaseKeyResponse

    @POST(opKey = "pixSimulateReleaseClaimReject")
    @Mock
    fun simulateRejectReleaseClaim(@Body request: ReleaseRequest): Any
}
