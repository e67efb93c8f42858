/*
 * Makes implementers resolve Koin dependencies from the module's LimitsKoinContext application
 * instead of the global Koin instance.
 */
package br.com.daldadex.iti.limits.presentation

import br.com.daldadex.iti.limits.di.LimitsKoinContext

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface LimitsComponent: KoinComponent {
    override fun getKoin(): Koin = LimitsKoinContext.koinApplication.koin
}
