package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase

/** Supplies the use cases shared by every consent screen. */
internal interface CommonUseCaseFactory {
    val saveSourceNameUseCase: SaveSourceNameUseCase
}
