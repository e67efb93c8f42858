/*
 * Tells Koin how to build CoachViewModel: buildModules returns one module whose viewModel factory
 * pulls six use cases and a named coroutine dispatcher from the container. None of those
 * dependencies is declared here, so the modules that provide them must be loaded alongside this
 * one before the ViewModel is first requested.
 */
package br.com.daldadex.iti.coach.di.modules

import br.com.daldadex.iti.coach.domain.usecase.coach.GetCoachNavigationUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.GetFinalScreenUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.GetScreensUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.GetStartScreenUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.SaveCoachNavigationUseCase
import br.com.daldadex.iti.coach.domain.usecase.error.PostCoachErrorUseCase
import br.com.daldadex.iti.coach.presentation.home.CoachViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object CoachViewModelsModule {

    fun buildModules(): List<Module> {
        return listOf(
            getViewModelModule()
        )
    }

    private fun getViewModelModule() = module(
        createdAtStart = false,
        override = false
    ) {
        // viewModel ties each instance to the Android ViewModel lifecycle of its owner, so it
        // survives configuration changes instead of being rebuilt.
        viewModel {
            // The dispatcher is looked up under the qualifier dispatcher_main, so a
            // CoroutineDispatcher registered with another qualifier, or with none, will not match.
            CoachViewModel(
                getCoachNavigationUseCase = get<GetCoachNavigationUseCase>(),
                saveCoachNavigationUseCase = get<SaveCoachNavigationUseCase>(),
                getStartScreenUseCase = get<GetStartScreenUseCase>(),
                getScreensUseCase = get<GetScreensUseCase>(),
                getFinalScreenUseCase = get<GetFinalScreenUseCase>(),
                postCoachErrorUseCase = get<PostCoachErrorUseCase>(),
                dispatcher = get<CoroutineDispatcher>(named("dispatcher_main"))
            )
        }
    }
}
