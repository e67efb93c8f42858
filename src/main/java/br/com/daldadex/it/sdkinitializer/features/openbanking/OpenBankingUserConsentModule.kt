/*
 * Joins six groups of consent definitions into one list: API definitions over Tetris.apiBuilder,
 * database ones over the application, session ones over secure storage with Gson, then common,
 * repository and use case ones. With no Koin running, it starts one that has the application as
 * its Android context. Otherwise it unloads the list it loaded last and loads the new one.
 */
package br.com.daldadex.it.sdkinitializer.features.openbanking

import android.app.Application
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentApiModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentCommonModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentDatabaseModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentRepositoryModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentSessionModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentUseCaseModule
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/**
 * Loads the open-banking user consent's Koin definitions into the app's Koin, where the consent screens' Dagger
 * module (OpenBankingUseCaseModule, a FeatureComponent) takes its use cases from; the same way MgmModule loads its
 * definitions. A second start replaces the first.
 */
class OpenBankingUserConsentModule(application: Application) {

    init {
        val modules = OpenBankingUserConsentApiModule.getApiModules(Tetris.apiBuilder) +
            OpenBankingUserConsentDatabaseModule.getModules(application) +
            OpenBankingUserConsentSessionModule.createModules(SecureStorageContractImpl(SecureStorage(application), Gson())) +
            OpenBankingUserConsentCommonModule.getModules() +
            OpenBankingUserConsentRepositoryModule.getModules() +
            OpenBankingUserConsentUseCaseModule.modules()
        // getOrNull returns null only before any Koin start, and calling startKoin on a running
        // Koin throws, hence the two branches.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(application)
                modules(modules)
            }
        } else {
            // On the first construction loaded is null and nothing is unloaded; later
            // constructions remove the earlier definitions before the new ones go in.
            loaded?.let { unloadKoinModules(it) }
            loadKoinModules(modules)
        }
        // This is set after both branches, so a list loaded through startKoin is also unloaded by
        // the next construction.
        loaded = modules
    }

    private companion object {
        /**
         * This lives in the companion, so the last loaded list is shared across all instances of
         * the module.
         */
        var loaded: List<Module>? = null
    }
}
