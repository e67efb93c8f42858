/*
 * Exposes the supplied config provider as a Koin singleton, so every AttendanceConfigProvider
 * lookup gets that same instance.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.providers.AttendanceConfigProvider
import org.koin.dsl.module

internal class AttendanceConfigModule(private val configProvider: AttendanceConfigProvider) {

    private val module = module {
        single<AttendanceConfigProvider> { configProvider }
    }

    fun getModules() = listOf(module)
}
