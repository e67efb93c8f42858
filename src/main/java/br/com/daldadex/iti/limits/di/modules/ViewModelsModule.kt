/*
 * Registers three view models with Koin, and Koin builds each one from dependencies it resolves by
 * type when that view model is requested. The `modules` getter wraps the single private module in
 * a list for whoever loads modules into Koin.
 */
package br.com.daldadex.iti.limits.di.modules

import br.com.daldadex.iti.limits.data.db.SafeListNewsDataSource
import br.com.daldadex.iti.limits.domain.usecase.AdjustLimitsUseCase
import br.com.daldadex.iti.limits.domain.usecase.FetchLimitCardsScreenUseCase
import br.com.daldadex.iti.limits.domain.usecase.FetchLimitsHomeScreenUseCase
import br.com.daldadex.iti.limits.presentation.changelimit.AdjustLimitViewModel
import br.com.daldadex.iti.limits.presentation.home.LimitsHomeViewModel
import br.com.daldadex.iti.limits.presentation.poc.LimitsCardsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class ViewModelsModule {
    /**
     * Each read builds a new list, but the list always holds the same module instance.
     */
    val modules: List<Module>
        get() = listOf(module)

    /**
     * Every `get<T>()` needs a matching definition in some loaded module, or resolving that view
     * model fails at runtime. LimitsCardsViewModel also needs a CoroutineDispatcher binding.
     */
    private val module: Module = module {
        viewModel { AdjustLimitViewModel(get<AdjustLimitsUseCase>()) }
        viewModel { LimitsHomeViewModel(get<FetchLimitsHomeScreenUseCase>()) }
        viewModel {
            LimitsCardsViewModel(
                get<CoroutineDispatcher>(),
                get<FetchLimitCardsScreenUseCase>(),
                get<SafeListNewsDataSource>(),
            )
        }
    }
}
