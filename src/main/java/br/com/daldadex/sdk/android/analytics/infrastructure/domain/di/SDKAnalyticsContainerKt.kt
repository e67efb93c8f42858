/*
 * Builds the analytics use cases from an SDKAnalyticsSetup and an Android Context. The toggles are
 * read once, at construction, and passed to the two flag use cases. The allow-list use case gets a
 * lambda that reads the lazy repository, so the asset is parsed on the first allow-list check, not
 * when the container is built. The constructor also sets the global log switch of CustomLogger.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.di

import android.content.Context
import br.com.daldadex.sdk.android.analytics.infrastructure.data.mapper.AllowListModelMapper
import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.AllowListModel
import br.com.daldadex.sdk.android.analytics.infrastructure.data.repository.AllowListRepository
import br.com.daldadex.sdk.android.analytics.infrastructure.data.repository.FirebaseRepository
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.delegates.SDKAnalyticsSetup
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.usecase.AllowListUseCase
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.usecase.ConvertColonToBackslashUseCase
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.usecase.IsAllowListEnableUseCase
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.usecase.IsEngagementLegacyTrackingEnableUseCase
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.CrashlyticsHelper
import br.com.daldadex.sdk.android.analytics.infrastructure.presentation.CustomLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

private const val ALLOW_LIST_FILE = "allowlist.json"

/**
 * Builds the use cases of the SDK from the app's setup; the allow list is read from the app's assets
 * ([ALLOW_LIST_FILE]) the first time it is used.
 */
class SDKAnalyticsContainer(
    private val context: Context,
    sdkAnalyticsSetup: SDKAnalyticsSetup,
    disableLog: Boolean,
    private val allowListDev: Boolean
) {

    /**
     * Must be initialized before useCaseContainer, because property initializers run in
     * declaration order and the container below reads toggles while it is being built.
     */
    private val toggles = sdkAnalyticsSetup.getAnalyticsToggles()

    /**
     * Loaded on first access and then kept. If loading fails, the empty, error-flagged repository
     * is the one kept, so the asset is never read again.
     */
    internal val allowListRepository: AllowListRepository by lazy { loadAllowList() }

    /**
     * FirebaseAnalytics.getInstance runs here, at construction, unlike the allow list, which waits
     * for its first use.
     */
    val useCaseContainer = UseCaseContainer(
        isAllowListEnable = IsAllowListEnableUseCase(toggles.isAllowListEnable),
        isEngagementLegacyTrackingEnable = IsEngagementLegacyTrackingEnableUseCase(toggles.isEngagementLegacyTrackingEnable),
        allowList = AllowListUseCase { allowListRepository },
        convertColonToBackslash = ConvertColonToBackslashUseCase(),
        firebaseRepository = FirebaseRepository(FirebaseAnalytics.getInstance(context))
    )

    init {
        CustomLogger.disableLog = disableLog
    }

    /**
     * Any failure, such as a missing asset or malformed JSON, is sent to Crashlytics. The result
     * is then an empty repository with its error flag set, which makes AllowListUseCase throw
     * AllowListException on every call.
     */
    private fun loadAllowList(): AllowListRepository = try {
        // use closes the reader even when Gson throws while parsing.
        val model = context.assets.open(ALLOW_LIST_FILE).bufferedReader().use {
            Gson().fromJson(it, AllowListModel::class.java)
        }
        val mapper = AllowListModelMapper()
        // The final false marks a successful load; the catch branch passes true instead.
        AllowListRepository(
            mapper.mapEventParametersToEntities(model),
            mapper.mapDefaultParametersToEntities(model),
            mapper.mapUserParametersToEntities(model),
            mapper.mapItemsParametersToEntity(model),
            false
        )
    } catch (error: Exception) {
        CrashlyticsHelper.recordException(error.toString(), error)
        AllowListRepository(emptyMap(), emptyList(), emptyList(), emptyList(), true)
    }

    /**
     * The constructor and every field are internal, so only this module can build a container or
     * read its use cases.
     */
    class UseCaseContainer internal constructor(
        internal val isAllowListEnable: IsAllowListEnableUseCase,
        internal val isEngagementLegacyTrackingEnable: IsEngagementLegacyTrackingEnableUseCase,
        internal val allowList: AllowListUseCase,
        internal val convertColonToBackslash: ConvertColonToBackslashUseCase,
        internal val firebaseRepository: FirebaseRepository
    )
}
