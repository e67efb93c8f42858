package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.CommonUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase

/** Hands out the shared use cases given to its constructor. */
internal class CommonUseCaseFactoryImpl(
    override val saveSourceNameUseCase: SaveSourceNameUseCase
) : CommonUseCaseFactory
