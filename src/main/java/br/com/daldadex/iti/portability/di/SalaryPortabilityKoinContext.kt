/*
 * Holds this module's own Koin application, which is built when initialize receives the context,
 * API builder, preferences and init complement. SalaryPortabilityKoinComponent resolves its
 * dependencies from this application.
 */
package br.com.daldadex.iti.portability.di

import android.content.Context
import android.content.SharedPreferences
import br.com.daldadex.iti.portability.domain.SalaryPortabilityInitComplement
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

public object SalaryPortabilityKoinContext {
    /**
     * Reading this property before initialize runs throws UninitializedPropertyAccessException,
     * and a second initialize call replaces it with a new application.
     */
    internal lateinit var koinApp : KoinApplication

    public fun initialize(
        applicationContext: Context,
        apiBuilder: ServiceApiBuilder,
        sharedPreferences: SharedPreferences,
        salaryPortabilityInitComplement: SalaryPortabilityInitComplement
    ) {

        val koinModules = SalaryPortabilityKoinModuleProvider(apiBuilder, sharedPreferences, salaryPortabilityInitComplement, applicationContext).modules
        koinApp =
            koinApplication {
                androidContext(applicationContext)
                this.modules(koinModules)
            }
    }
}
