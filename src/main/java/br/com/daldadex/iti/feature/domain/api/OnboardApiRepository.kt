/*
 * Declares the onboarding data operations the feature depends on, covering status, occupations,
 * enrichment, dynamic flow, registration, address lookup, encryption, menu and document images.
 * Most are suspend functions that return a parsed response, so callers invoke them from a
 * coroutine and handle thrown errors. Two members differ: authenticate returns nothing and hands
 * its result to a subscriber, and getCachedOccupations is a plain function that needs an Android
 * Context.
 */
package br.com.daldadex.iti.feature.domain.api

import android.content.Context
import br.com.daldadex.iti.feature.domain.model.OccupationListDTO
import br.com.daldadex.iti.feature.domain.requests.EnrichmentAccountableRequest
import br.com.daldadex.iti.feature.domain.requests.EnrichmentRequest
import br.com.daldadex.iti.feature.domain.requests.FlowRequest
import br.com.daldadex.iti.feature.domain.requests.RegisterUserRequest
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
import br.com.daldadex.iti.sdk.simplelogin.data.MenuResponse
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber

interface OnboardApiRepository {

    suspend fun getStatus(onboardingId: String): StatusResponse
    suspend fun getOccupations(): List<OccupationsResponse>
    /**
     * Not a suspend function; the AuthenticationResult, or failure, reaches the caller only
     * through the subscriber.
     */
    fun authenticate(encryptedAuthPayload: String, subscriber: AuthenticatorSubscriber<AuthenticationResult>)
    suspend fun enrichAccountable(req: EnrichmentAccountableRequest): EnrichmentAccountableResponse
    suspend fun enrich(req: EnrichmentRequest): EnrichmentResponse
    suspend fun getTips(): List<String>
    suspend fun runDynamicFlow(req: FlowRequest): FlowResponse
    suspend fun registerUser(req: RegisterUserRequest): RegisterUserResponse
    /**
     * Returns the legacy address shape; getAddress takes the same CEP but yields an
     * AddressResponse.
     */
    suspend fun getLegacyAddress(cep: String): AddressLegacyResponse
    /**
     * Yields a RegisterUserResponse, the same type registerUser returns.
     */
    suspend fun sendWayoutImages(request: WayoutImagesRequest): RegisterUserResponse
    suspend fun getMenu():MenuResponse
    /**
     * Unlike getOccupations, this is synchronous and returns an OccupationListDTO rather than a
     * list of responses.
     */
    fun getCachedOccupations(context: Context): OccupationListDTO
    suspend fun encrypt(value: String): EncryptionResponse
    suspend fun getAddress(cep: String): AddressResponse
}
