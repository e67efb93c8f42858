/*
 * Receives the Charon communication preferences API and the dispatcher provider by constructor
 * injection and keeps both private.
 */
package com.daldadex.iti.features.consent.data.preferences.repository

import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesCharonApi
import javax.inject.Inject
import javax.inject.Named

class UpdateWhatsappCommunicationPreferenceRepository @Inject constructor(
    private val charonApi: CommunicationPreferencesCharonApi,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
)
