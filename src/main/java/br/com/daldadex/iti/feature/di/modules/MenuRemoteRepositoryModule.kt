/*
 * Registers two remote menu repositories as Koin singletons: one emitting the menu header as a
 * Flow of JsonObject, one emitting the menu body as a Flow of MenuBodyResponse. Both draw on the
 * shared MenuServiceApi and a local fallback repository picked by qualifier, and the body
 * repository also receives the body and content-tag storage repositories. getModules wraps this
 * single module in a list. Every get call resolves when the singleton is first requested, so those
 * dependencies must be registered in other modules loaded with this one.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.MenuServiceApi
import br.com.daldadex.iti.feature.data.remote.repository.body.MenuBodyRepository
import br.com.daldadex.iti.feature.data.remote.repository.header.MenuHeaderRepository
import br.com.daldadex.iti.feature.data.remote.response.MenuBodyResponse
import br.com.daldadex.iti.feature.domain.repository.local.body.MenuBodyStorageRepository
import br.com.daldadex.iti.feature.domain.repository.local.contenttag.MenuContentTagStorageRepository
import br.com.daldadex.iti.feature.domain.repository.local.fallback.LocalFallbackMenuRepository
import br.com.daldadex.iti.feature.domain.repository.remote.Repository
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object MenuRemoteRepositoryModule {
    fun getModules(): List<Module> = listOf(
        getRemoteRepositoryModule()
    )

    private fun getRemoteRepositoryModule(): Module = module {
        // Consumers must ask for this exact generic type together with the
        // "MENU_HEADER_REPOSITORY" qualifier, or Koin cannot find the definition.
        single<Repository<Unit, Flow<JsonObject>>>(qualifier = named("MENU_HEADER_REPOSITORY")) {
            MenuHeaderRepository(
                service = get<MenuServiceApi>(),
                header = get<LocalFallbackMenuRepository<JsonObject>>(
                    qualifier = named("menuHeaderFallback")
                )
            )
        }

        // Registered under its own qualifier, so it stays distinct from the header repository even
        // where the two are requested together.
        single<Repository<Unit, Flow<MenuBodyResponse>>>(qualifier = named("MENU_BODY_REPOSITORY")) {
            MenuBodyRepository(
                serviceApi = get<MenuServiceApi>(),
                fallbackMenuRepository = get<LocalFallbackMenuRepository<MenuBodyResponse>>(
                    qualifier = named("menuBodyFallback")
                ),
                menuBodyStorageRepository = get<MenuBodyStorageRepository>(),
                menuContentTagStorageRepository = get<MenuContentTagStorageRepository>()
            )
        }
    }
}
