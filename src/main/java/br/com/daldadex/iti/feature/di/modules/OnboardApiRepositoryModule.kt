/*
 * Binds OnboardApiRepository to its implementation as a Koin singleton, mixing one value passed in
 * by the caller with four resolved from the container.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.coroutines.IOCoroutineScope
import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.api.OnboardApiRepositoryImpl
import br.com.daldadex.iti.feature.domain.api.data.OnboardApi
import br.com.daldadex.iti.feature.domain.api.data.OnboardLegacyApi
import br.com.daldadex.sdk.android.authcore.SDKTrackerListener
import com.google.gson.Gson
import org.koin.dsl.module

internal class OnboardApiRepositoryModule(
    private val sdkTracker: SDKTrackerListener
) {

    private val repositoriesModule = module {
        // Consumers must request the interface type, since this is the only type registered. The
        // sdkTracker is captured from the constructor rather than resolved from Koin. The APIs,
        // Gson and IOCoroutineScope must be defined in loaded modules before first use.
        single<OnboardApiRepository> {
            OnboardApiRepositoryImpl(
                get<OnboardApi>(),
                get<OnboardLegacyApi>(),
                get<Gson>(),
                sdkTracker,
                get<IOCoroutineScope>()
            )
        }
    }

    fun getModules() = listOf(repositoriesModule)
}
