/*
 * Gathers every Koin module the multiple card feature needs and merges them into one flat list,
 * giving each layer's builder the matching part of the supplied params.
 */
package br.com.daldadex.iti.multiplecard.di

import br.com.daldadex.iti.multiplecard.di.module.PresentationModule
import br.com.daldadex.iti.multiplecard.di.module.RouteModule
import br.com.daldadex.iti.multiplecard.di.module.provideDomainModule
import br.com.daldadex.iti.multiplecard.di.module.getSessionModules
import br.com.daldadex.iti.multiplecard.di.module.provideDataModules
import br.com.daldadex.iti.multiplecard.init.MultipleCardParams
import org.koin.core.module.Module

internal class ModuleProvider(
    private val params: MultipleCardParams
) {

    /**
     * This is a getter, so each read rebuilds all module lists; they are flattened in route,
     * presentation, domain, data, then session order.
     */
    val modules: List<Module> get() = listOf(
            RouteModule(params.router).getModules(),
            PresentationModule().getModules(),
            provideDomainModule(),
            provideDataModules(params.apiBuilder),
            getSessionModules(params.session),
    ).flatten()
}
