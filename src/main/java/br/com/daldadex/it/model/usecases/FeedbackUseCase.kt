package br.com.daldadex.it.model.usecases

import br.com.daldadex.it.model.repositories.ApiRepository

/** The feedback message's use case (FeedbackModule builds it on the app's [repository]). */
class FeedbackUseCase(private val repository: ApiRepository)
