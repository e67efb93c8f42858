package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.presentation.homecentral.ui.viewmodel.HomeCentralViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Módulo de injeção de dependência para a camada de apresentação (ViewModels)
 * 
 * Este objeto é responsável por configurar os ViewModels que serão gerenciados
 * pelo Koin no ciclo de vida do Android.
 */
object OpenBankingHubPresentation {

    /**
     * Retorna a lista de módulos Koin para a camada de apresentação
     * 
     * @return Lista de módulos Koin para ViewModels
     */
    fun getModules(): List<Module> = listOf(
        buildViewModelModule()
    )

    /**
     * Constrói o módulo Koin para ViewModels
     * 
     * @return Módulo Koin configurado
     */
    private fun buildViewModelModule(): Module = module {
        // Each ViewModel owner gets its own instance, kept across configuration changes; its
        // dependency is resolved by type, so a module providing it must also be loaded.
        viewModel { 
            HomeCentralViewModel(get())
        }
    }

}
