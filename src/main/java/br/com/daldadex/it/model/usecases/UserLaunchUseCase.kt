package br.com.daldadex.it.model.usecases

import br.com.daldadex.it.model.repositories.local.LocalRepository

/** What the app keeps of the user's launches (UserLaunchModule provides it). */
class UserLaunchUseCase(private val localRepository: LocalRepository)
