package com.daldadex.iti.common.domain.person.usecase

import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single

/** Loads the registration data of the session's person (character "F") or company ("J"). */
class PersonUseCase(private val personRepository: PersonRepository) : UseCase<PersonBO, PersonUseCase.Params> {

    override fun execute(params: Params): Single<PersonBO> =
        personRepository.getPerson(params.character, params.forceUpdate)

    data class Params(val character: String, val forceUpdate: Boolean)
}
