/*
 * Hands the occupation request straight to PersonRepository.getLocalOccupationList and returns its
 * Single unchanged.
 */
package com.daldadex.iti.common.domain.person.usecase

import com.daldadex.iti.common.domain.person.OccupationListBO
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

/** Reads the occupation list shipped with the app. */
class FetchLocalOccupationListUseCase @Inject constructor(private val personRepository: PersonRepository) : UseCase<OccupationListBO, Unit?> {

    /**
     * The metaData argument is never read, so callers may pass null.
     */
    override fun execute(metaData: Unit?): Single<OccupationListBO> = personRepository.getLocalOccupationList()
}
