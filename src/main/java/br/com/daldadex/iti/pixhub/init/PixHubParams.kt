/*
 * Holds the dependencies and settings that the host application supplies once at startup;
 * PixHub.initialize passes the whole object to PixHubKoinContext.start. It groups platform
 * objects, several separate SharedPreferences instances, storage, toggles, session data,
 * notifications and two list size limits into one value.
 */
package br.com.daldadex.iti.pixhub.init

import android.app.Application
import android.content.SharedPreferences
import br.com.daldadex.iti.pix.core.data.repository.SecureStorageContract
import br.com.daldadex.iti.pixhub.data.session.PixHubSessionParamsProvider
import br.com.daldadex.iti.pixhub.domain.usecase.PixHubInAppNotificationService
import br.com.daldadex.iti.pixhub.routes.PixHubExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * Being a data class, equality, hashCode and copy cover all twelve constructor properties, so copy
 * can change one dependency while keeping the rest.
 */
data class PixHubParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: PixHubExternalRoutes,
    val emvPixSharedPreferences: SharedPreferences,
    val testABSharedPreferences: SharedPreferences,
    val secureStorageContract: SecureStorageContract,
    val pixHubPreferences: SharedPreferences,
    val toggleRepository: FeatureToggleRepository,
    val sessionParamsProvider: PixHubSessionParamsProvider,
    val maxPfListSize: Int,
    val maxPjListSize: Int,
    val inAppNotificationService: PixHubInAppNotificationService,
)
