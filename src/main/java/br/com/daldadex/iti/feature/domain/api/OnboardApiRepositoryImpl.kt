/*
 * Implements OnboardApiRepository by forwarding each request to either api or legacyApi, with
 * every suspend method running its call inside withContext on coroutineScope's context, so the
 * caller suspends until the result comes back. authenticate works differently: it builds a
 * one-property JSON body, registers the tracker on the AuthClient singleton and hands off to
 * preLogin, which reports back through the subscriber. getCachedOccupations skips the network and
 * parses a bundled asset with gson. The class keeps no mutable state, only its constructor
 * dependencies.
 */
package br.com.daldadex.iti.feature.domain.api

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock

import br.com.daldadex.iti.feature.coroutines.IOCoroutineScope
import br.com.daldadex.iti.feature.domain.api.data.OnboardApi
import br.com.daldadex.iti.feature.domain.api.data.OnboardLegacyApi
import br.com.daldadex.iti.feature.domain.model.OccupationListDTO
import br.com.daldadex.iti.feature.domain.requests.EnrichmentAccountableRequest
import br.com.daldadex.iti.feature.domain.requests.EnrichmentRequest
import br.com.daldadex.iti.feature.domain.requests.FlowRequest
import br.com.daldadex.iti.feature.domain.requests.RegisterUserRequest
import br.com.daldadex.iti.feature.domain.requests.WayoutImagesLegacyRequest
import br.com.daldadex.iti.feature.domain.requests.WayoutImagesRequest
import br.com.daldadex.iti.feature.domain.responses.AddressLegacyResponse
import br.com.daldadex.iti.feature.domain.responses.AddressResponse
import br.com.daldadex.iti.feature.domain.responses.EncryptionResponse
import br.com.daldadex.iti.feature.domain.responses.EnrichmentAccountableResponse
import br.com.daldadex.iti.feature.domain.responses.EnrichmentResponse
import br.com.daldadex.iti.feature.domain.responses.FlowResponse
import br.com.daldadex.iti.feature.domain.responses.OccupationsResponse
import br.com.daldadex.iti.feature.domain.responses.RegisterUserResponse
import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import br.com.daldadex.iti.feature.extension.readAssetText
import br.com.daldadex.iti.sdk.simplelogin.data.MenuResponse
import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.authcore.SDKTrackerListener
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber

import com.google.gson.Gson
import com.google.gson.JsonObject

import kotlinx.coroutines.withContext

/**
 * Subtracted from every char code along with adding shift, so each char moves by shift minus 16.
 */
private const val decryptOffset = 16

/** Decodes an obfuscated string: shifts every char, rotates the result and optionally reverses it. */
private fun decodeString(length: Int, shift: Int, reverse: Boolean, encoded: CharArray, rotation: Int): String {
    // The first length entries of encoded are used, so encoded must hold at least length chars,
    // and rotation must not exceed length or arraycopy throws IndexOutOfBoundsException.
    var chars = CharArray(length)
    for (index in 0 until length) {
        // Int.toChar keeps only the low 16 bits, so sums above 0xFFFF wrap modulo 65536.
        chars[index] = (encoded[index].code + shift - decryptOffset).toChar()
    }
    // Rotates left by rotation positions: for length 4 and rotation 1, [a,b,c,d] becomes
    // [b,c,d,a]; zero or negative rotation skips this step.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        // Copies from a snapshot because both arraycopy calls write into chars, which would
        // otherwise overwrite entries before they are read.
        System.arraycopy(copy, 0, chars, length - rotation, rotation)
        System.arraycopy(copy, rotation, chars, 0, length - rotation)
    }
    // Reversal runs after rotation, so the [b,c,d,a] example ends as [a,d,c,b].
    if (reverse) {
        val reversed = CharArray(length)
        for (index in 0 until length) {
            reversed[index] = chars[length - index - 1]
        }
        chars = reversed
    }
    return String(chars)
}

internal class OnboardApiRepositoryImpl(
    private val api: OnboardApi,
    private val legacyApi: OnboardLegacyApi,
    private val gson: Gson,
    private val sdkTrackerListener: SDKTrackerListener,
    private val coroutineScope: IOCoroutineScope,
) : OnboardApiRepository {
    /**
     * The body's single key is rebuilt at runtime from decodeString, with its length, shift and
     * rotation arguments derived by sign comparisons on the results of the SystemClock, PointF and
     * Drawable calls; the value is document.
     */
    override fun authenticate(document: String, subscriber: AuthenticatorSubscriber<AuthenticationResult>) {
        val requestBody = JsonObject()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val length = PointF.length(0.0f, 0.0f)
        requestBody.addProperty(
            decodeString(
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 2,
                120 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                true,
                charArrayOf('\b', '\ufffb', '\ufffe'),
                Drawable.resolveOpacity(0, 0) + 2,
            ).intern(),
            document
        )
        // Set on the shared AuthClient instance before preLogin so the listener is in place when
        // that call runs.
        AuthClient.getInstance().setTrackerListener(sdkTrackerListener)
        AuthClient.Iti.preLogin(subscriber, false, 60, true, requestBody)
    }

    /**
     * Served by legacyApi, not api.
     */
    override suspend fun getMenu(): MenuResponse {
        return withContext(coroutineScope.coroutineContext) { legacyApi.getPreMenu() }
    }

    /**
     * Like the other suspend calls here, this is wrapped in withContext, so it runs in the
     * repository's IO coroutine context.
     */
    override suspend fun encrypt(text: String): EncryptionResponse {
        return withContext(coroutineScope.coroutineContext) { legacyApi.getEncryption(text) }
    }

    /**
     * The zip code is sent as a single-entry map keyed "zip_code".
     */
    override suspend fun getAddress(zipCode: String): AddressResponse =
        withContext(coroutineScope.coroutineContext) {
            api.getAddress(
                mapOf("zip_code" to zipCode)
            )
        }

    override suspend fun getOccupations(): List<OccupationsResponse> =
        withContext(coroutineScope.coroutineContext) { api.getOccupations() }

    /**
     * Not suspend and does no withContext switch, so the asset read and parse run on the caller's
     * thread.
     */
    override fun getCachedOccupations(context: Context): OccupationListDTO {
        val occupationsJSON = context.readAssetText("occupation/occupationsLegacyResponse.json")
        return gson.fromJson(occupationsJSON, OccupationListDTO::class.java)
    }

    /**
     * onboardingId goes into the map as a string while the full request is also passed as the
     * second argument.
     */
    override suspend fun sendWayoutImages(request: WayoutImagesRequest): RegisterUserResponse =
        withContext(coroutineScope.coroutineContext) {
            api.sendWayoutImages(
                mapOf(
                    "onboarding_id" to request.onboardingId.toString()
                ), request
            )
        }

    /**
     * The return type is inferred from api.registerUser.
     */
    override suspend fun registerUser(request: RegisterUserRequest) =
        withContext(coroutineScope.coroutineContext) { api.registerUser(request) }

    override suspend fun getLegacyAddress(zipCode: String): AddressLegacyResponse =
        withContext(coroutineScope.coroutineContext) { legacyApi.getAddressByCep(zipCode) }

    /**
     * Not an override, so it can only be reached through the concrete class, not through
     * OnboardApiRepository.
     */
    suspend fun sendWayoutImagesLegacy(request: WayoutImagesLegacyRequest) =
        withContext(coroutineScope.coroutineContext) { legacyApi.sendPersonDocuments(request) }

    override suspend fun getTips(): List<String> =
        withContext(coroutineScope.coroutineContext) { api.getTips() }

    override suspend fun enrichAccountable(request: EnrichmentAccountableRequest): EnrichmentAccountableResponse =
        withContext(coroutineScope.coroutineContext) { api.enrichAccountable(request) }

    override suspend fun enrich(request: EnrichmentRequest): EnrichmentResponse =
        withContext(coroutineScope.coroutineContext) { api.enrich(request) }

    /**
     * Same single-entry map pattern as getAddress, here keyed "onboarding_id"; the id is already a
     * String, unlike in sendWayoutImages.
     */
    override suspend fun getStatus(onboardingId: String): StatusResponse =
        withContext(coroutineScope.coroutineContext) {
            api.getStatus(
                mapOf(
                    "onboarding_id" to onboardingId
                )
            )
        }

    /**
     * Passes the FlowRequest through unchanged and returns api's FlowResponse as is.
     */
    override suspend fun runDynamicFlow(request: FlowRequest): FlowResponse =
        withContext(coroutineScope.coroutineContext) { api.runDynamicFlow(request) }

    companion object
}
