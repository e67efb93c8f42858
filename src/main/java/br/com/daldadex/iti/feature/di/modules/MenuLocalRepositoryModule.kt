package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.repository.body.MenuBodyStorageRepositoryImpl
import br.com.daldadex.iti.feature.data.local.repository.contenttag.MenuContentTagStorageRepositoryImpl
import br.com.daldadex.iti.feature.data.local.repository.fallback.body.MenuBodyFallbackRepositoryImpl
import br.com.daldadex.iti.feature.data.local.repository.fallback.header.MenuHeaderFallbackMenuRepositoryImpl
import br.com.daldadex.iti.feature.data.local.repository.secure.MenuLocalStorageRepositoryImpl
import br.com.daldadex.iti.feature.data.remote.response.MenuBodyResponse
import br.com.daldadex.iti.feature.domain.repository.local.body.MenuBodyStorageRepository
import br.com.daldadex.iti.feature.domain.repository.local.contenttag.MenuContentTagStorageRepository
import br.com.daldadex.iti.feature.domain.repository.local.fallback.LocalFallbackMenuRepository
import br.com.daldadex.iti.feature.domain.repository.local.secure.MenuLocalStorageRepository
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.google.gson.JsonObject
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Módulo responsável por criar os repositórios locais do menu:
 * - Local Storage: SecureStorage (incluindo repositórios de body e de content tag)
 * - Local Fallback: Arquivos JSON para menu header e body
 */
internal object MenuLocalRepositoryModule {

    /**
     * Cria a lista de módulos do Koin que compõem este módulo de repositórios.
     *
     * Definições registradas:
     * - Fallback para menu header local
     * - Fallback para menu body local
     * - Local storage para menu
     * - Local storage para body
     * - Local storage para content tag
     *
     */
    fun getModules() : List<Module>  = listOf(
        getFallbackMenuModule(),
        getMenuLocalStorage()
    )

    /**
     * Módulo Koin com repositórios fallback (arquivos JSON).
     */
    private fun getFallbackMenuModule() = module {
        // The qualifier is required because both fallbacks are bound to
        // LocalFallbackMenuRepository, and Koin keys definitions by class without the generic
        // argument, so the two would collide. Consumers must inject with this exact name.
        single<LocalFallbackMenuRepository<JsonObject>>(named("menuHeaderFallback")) {
            MenuHeaderFallbackMenuRepositoryImpl(
                "header.json"
            )
        }

        // The qualifier must stay distinct from "menuHeaderFallback" for the same reason, and
        // callers must ask for this exact name.
        single<LocalFallbackMenuRepository<MenuBodyResponse>>(named("menuBodyFallback")) {
            MenuBodyFallbackRepositoryImpl(
                "bodyDefault.json",
                "bodySearchable.json"
            )
        }
    }

    /**
     * Módulo Koin principal que cria 3 repositórios:
     * 1. MenuLocalStorageRepository - sobre o SecureStorageContract
     * 2. MenuBodyStorageRepository - sobre o MenuLocalStorageRepository
     * 3. MenuContentTagStorageRepository - sobre o MenuLocalStorageRepository
     */
    private fun getMenuLocalStorage() = module {
        // SecureStorageContract must be declared in a module loaded with this one. Otherwise
        // resolution fails when this single is first requested, not at startup.
        single<MenuLocalStorageRepository> {
            MenuLocalStorageRepositoryImpl(get<SecureStorageContract>())
        }

        // This shares the single MenuLocalStorageRepository instance with the content tag
        // repository.
        single<MenuBodyStorageRepository> {
            MenuBodyStorageRepositoryImpl(get<MenuLocalStorageRepository>())
        }

        single<MenuContentTagStorageRepository> {
            MenuContentTagStorageRepositoryImpl(get<MenuLocalStorageRepository>())
        }
    }
}
