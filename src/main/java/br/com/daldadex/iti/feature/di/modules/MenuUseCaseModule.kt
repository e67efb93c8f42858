package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.remote.Repository
import br.com.daldadex.iti.feature.domain.usecase.body.GetBodyMenuUseCase
import br.com.daldadex.iti.feature.domain.usecase.header.GetHeaderMenuUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object MenuUseCaseModule {
    fun getModules() = listOf(getUseCasesModule())

    private fun getUseCasesModule() = module {
        // Both use cases take the same Repository type, so the qualifier name alone picks which
        // instance each one receives.
        single { GetHeaderMenuUseCase(get<Repository>(named("MENU_HEADER_REPOSITORY"))) }
        single { GetBodyMenuUseCase(get<Repository>(named("MENU_BODY_REPOSITORY"))) }
    }
}
