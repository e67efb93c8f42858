package br.com.daldadex.iti.feature.domain.usecase.savesourcename

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource

/** The source (product) that opened the consent names the context the home is fetched for. */
class SaveSourceNameUseCaseImpl(
    private val source: ConsentContextDataSource
) : SaveSourceNameUseCase {
    override fun execute(sourceName: String) = source.setContextId(sourceName)
}
