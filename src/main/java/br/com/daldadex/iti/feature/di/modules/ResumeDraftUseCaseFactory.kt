/*
 * Builds a ResumeDraftUseCase from two other use cases rather than from repositories:
 * ListConsentDraftUseCase and GetDraftListUseCase, both looked up in the calling Koin scope.
 * Looking them up runs their own definitions in turn. Every repository those use cases need must
 * therefore also be reachable from this scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResumeDraftUseCaseFactory : (Scope, DefinitionParameters) -> ResumeDraftUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResumeDraftUseCase {
        return scope.createResumeDraftUseCase(parameters)
    }

    private fun Scope.createResumeDraftUseCase(parameters: DefinitionParameters): ResumeDraftUseCaseImpl {
        // The list use case is passed first and the get-list use case second, matching the
        // constructor's parameter order.
        val listDraftUseCase = get<ListConsentDraftUseCase>()
        val getDraftListUseCase = get<GetDraftListUseCase>()
        return ResumeDraftUseCaseImpl(
            listDraftUseCase,
            getDraftListUseCase,
        )
    }
}
