package br.com.daldadex.iti.feature.di.modules

import android.app.Application
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson
import org.koin.core.module.Module
import org.koin.dsl.module

/** Gson and the secure storage that keeps the onboarding's user data and captured pictures. */
internal class OnboardExtrasModule(private val application: Application) {

    private val module = module {
        single { Gson() }
        single { SecureStorage(application) }
    }

    fun getModules(): List<Module> = listOf(module)
}
