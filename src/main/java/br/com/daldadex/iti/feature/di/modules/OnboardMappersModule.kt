/*
 * Registers the three wayout mappers as Koin factories, so each injection builds a new instance.
 * getModules gives the caller's Koin setup that one module.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.ui.wayout.WayoutMapper
import br.com.daldadex.iti.feature.ui.wayout.identification.IdentityValidationMapper
import br.com.daldadex.iti.feature.ui.wayout.success.WayoutSuccessStateMapper
import org.koin.core.module.Module
import org.koin.dsl.module

internal class OnboardMappersModule {

    private val module = module {
        // Both constructor arguments are resolved by type each time this factory runs.
        factory { WayoutMapper(get(), get()) }
        factory { WayoutSuccessStateMapper() }
        factory { IdentityValidationMapper() }
    }

    fun getModules(): List<Module> = listOf(module)
}
