package br.com.daldadex.it.model.usecases

import br.com.daldadex.it.model.repositories.ApiRepository
import com.daldadex.iti.common.domain.person.repository.PersonRepository

/** The signed-in account's data for the sign-in screens (LoginModule builds it on the app's repositories). */
class AccountInfoUseCase(
    private val apiRepository: ApiRepository,
    private val personRepository: PersonRepository
)
