package br.com.daldadex.it.model.usecases

import br.com.daldadex.it.model.repositories.local.LocalRepository

/** The deep links the app keeps on the device (DeeplinkModule provides it). */
class DeeplinkUseCase(private val localRepository: LocalRepository)
