/*
 * Receives the connectivity handler, the positive registry API and the dispatcher provider through
 * an injectable constructor and keeps each as a private property.
 */
package com.daldadex.iti.features.consent.data.positive.repository

import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.consent.data.positive.PositiveRegistryApi
import com.daldadex.iti.features.consent.extensions.NetworkHandler
import javax.inject.Inject
import javax.inject.Named

class UpdatePositiveRegistryRepository @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val api: PositiveRegistryApi,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
)
