/*
 * Registers the coach use cases as Koin singletons. The use cases for posting errors and fetching
 * navigation take CoachRepository, while the save and screen-reading use cases wrap method
 * references on CoachRepositoryMemory.
 */
package br.com.daldadex.iti.coach.di.modules

import br.com.daldadex.iti.coach.data.memory.CoachRepositoryMemory
import br.com.daldadex.iti.coach.data.remote.repository.CoachRepository
import br.com.daldadex.iti.coach.domain.usecase.coach.GetCoachNavigationUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.GetFinalScreenUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.GetScreenByIndexUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.GetScreensUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.GetStartScreenUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.SaveCoachNavigationUseCase
import br.com.daldadex.iti.coach.domain.usecase.error.PostCoachErrorUseCase
import br.com.daldadex.iti.coach.domain.usecase.error.PostCoachErrorUseCaseImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.named
import org.koin.dsl.module

object CoachUseCaseModule {

    /**
     * Wraps the single module in a list so callers can load it alongside other module lists.
     */
    fun getUseCasesModules() = listOf(getUseCasesModuleKoin())

    private fun getUseCasesModuleKoin() = module {

        // Needs a CoroutineDispatcher bound under the "dispatcher_io" qualifier, and Koin throws
        // when it resolves this if none is declared.
        single<PostCoachErrorUseCase> {
            PostCoachErrorUseCaseImpl(
                get<CoachRepository>(),
                get<CoroutineDispatcher>(qualifier = named("dispatcher_io"))
            )
        }

        single<GetCoachNavigationUseCase> {
            // The bound method reference captures the repository instance resolved when the single
            // is first created, and the use case keeps that instance.
            GetCoachNavigationUseCase(get<CoachRepository>()::fetchCoachNavigation)
        }

        single<SaveCoachNavigationUseCase> {
            // The save and the screen getters below each resolve CoachRepositoryMemory separately.
            // The getters see saved navigation only if Koin gives them the same instance.
            SaveCoachNavigationUseCase(get<CoachRepositoryMemory>()::saveInMemoryCoachNavigationDTO)
        }

        single<GetStartScreenUseCase> {
            GetStartScreenUseCase(get<CoachRepositoryMemory>()::getStartScreenDTO)
        }

        single<GetScreensUseCase> {
            GetScreensUseCase(get<CoachRepositoryMemory>()::getScreens)
        }

        single<GetScreenByIndexUseCase> {
            GetScreenByIndexUseCase(get<CoachRepositoryMemory>()::getScreenByIndex)
        }

        single<GetFinalScreenUseCase> {
            GetFinalScreenUseCase(get<CoachRepositoryMemory>()::getFinalScreenDTO)
        }
    }
}
