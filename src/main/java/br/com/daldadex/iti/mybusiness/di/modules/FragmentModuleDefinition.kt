/*
 * Fills a Koin module with fragment factories. The object is the module's builder function, so
 * invoking it on the module being built runs defineBeans, which registers six fragment types.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import org.koin.core.module.Module

import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.mybusiness.presentation.errors.ErrorFragment
import br.com.daldadex.iti.mybusiness.presentation.home.HomeFragment
import br.com.daldadex.iti.mybusiness.presentation.main.MainFragment
import br.com.daldadex.iti.mybusiness.presentation.onboard.walktrough.OnBoardWalkThroughFragment
import br.com.daldadex.iti.mybusiness.presentation.settings.SettingsFragment

internal object FragmentModuleDefinition : Function1<Module, Unit> {
	override operator fun invoke(it : Module): Unit = it.defineBeans()

/**
 * Each factory call binds its type argument to a definition object. Koin runs that object on every
 * request for the type, so fragment instances are never shared between callers.
 */
fun Module.defineBeans():Unit{
	factory<NavHostFragment>(definition = NavHostFragmentDefinition)
	factory<MainFragment>(definition = MainFragmentDefinition)
	factory<HomeFragment>(definition = HomeFragmentDefinition)
	factory<ErrorFragment>(definition = ErrorFragmentDefinition)
	factory<SettingsFragment>(definition = SettingsFragmentDefinition)
	factory<OnBoardWalkThroughFragment>(definition = OnBoardWalkThroughFragmentDefinition)
}
	
}
