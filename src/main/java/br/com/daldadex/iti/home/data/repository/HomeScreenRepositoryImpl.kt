/*
 * Fetches the home screen and its updates from HomeScreenApi and reports the start, success and
 * failure of each call to the tracker. It keeps one screen per EntityType as Gson JSON in shared
 * preferences under "homeScreen.<type>". A stored entry that fails to parse is reported and read
 * as none. The fallback is the raw text of one asset file, the same for every entity type.
 */
package br.com.daldadex.iti.home.data.repository

import android.content.Context
import br.com.daldadex.iti.home.common.tracker.datadog.HomeScreenRepositoryTracker
import br.com.daldadex.iti.home.data.remote.HomeScreenApi
import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.model.HomeScreen
import br.com.daldadex.iti.home.domain.repository.HomeScreenRepository
import com.elrerix.core.extensions.sharedPreferences
import com.google.gson.Gson

/**
 * The home screen from the backend, kept in the app's preferences per entity type; the fallback
 * screen ships in the assets.
 */
internal class HomeScreenRepositoryImpl(
    private val context: Context,
    private val api: HomeScreenApi,
    private val tracker: HomeScreenRepositoryTracker,
    private val gson: Gson = Gson()
) : HomeScreenRepository {

    /**
     * runCatching turns any throw, including one from the tracker, into a failed Result. A
     * Throwable that is not an Exception is wrapped, so the tracker always receives an Exception.
     */
    override suspend fun fetchHomeScreen(type: EntityType): Result<HomeScreen> = runCatching {
        tracker.recordStart()
        api.fetchHomeScreen(type.name)
    }.onSuccess { screen ->
        tracker.recordSuccess(screen.version, screen.id)
    }.onFailure { exception ->
        tracker.recordFetchError(exception as? Exception ?: Exception(exception))
    }

    override suspend fun fetchUpdateHomeScreen(type: EntityType, id: String, version: String): Result<HomeScreen> =
        runCatching {
            // The update call is recorded with its version, id and type name before it is sent.
            tracker.recordEvent(version, id, type.name)
            api.fetchUpdateHomeScreen(type.name, id, version)
        }.onSuccess {
            tracker.recordCompletion()
        }.onFailure { exception ->
            tracker.recordFailure(exception as? Exception ?: Exception(exception))
        }

    override suspend fun getStoredHomeScreen(type: EntityType): HomeScreen? {
        // A missing entry returns null at once, without a parse attempt.
        val stored = context.sharedPreferences().getString(storageKey(type), null) ?: return null
        return try {
            gson.fromJson(stored, HomeScreen::class.java)
        } catch (exception: Exception) {
            tracker.recordException(exception)
            null
        }
    }

    override suspend fun saveHomeScreen(type: EntityType, screen: HomeScreen) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        context.sharedPreferences().edit().putString(storageKey(type), gson.toJson(screen)).apply()
    }

    override suspend fun removeHomeScreen(type: EntityType) {
        context.sharedPreferences().edit().remove(storageKey(type)).apply()
    }

    /**
     * Every type reads the same asset; the text is returned as it is, not parsed.
     */
    override suspend fun getFallbackHomeScreen(type: EntityType): Result<String> = runCatching {
        context.assets.open(FALLBACK_SCREEN_ASSET).bufferedReader().use { it.readText() }
    }

    /**
     * For example, PJ gives the key "homeScreen.PJ", so the stored PF and PJ screens never
     * overwrite each other.
     */
    private fun storageKey(type: EntityType) = "$HOME_SCREEN_KEY.${type.name}"

    private companion object {
        const val HOME_SCREEN_KEY = "homeScreen"
        const val FALLBACK_SCREEN_ASSET = "home/fallback_home_screen.json"
    }
}
