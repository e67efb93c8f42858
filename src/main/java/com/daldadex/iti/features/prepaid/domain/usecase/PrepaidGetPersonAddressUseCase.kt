/*
 * Builds a delivery-address suggestion from the person data of the current session.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.common.domain.person.usecase.PersonUseCase
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.prepaid.model.domain.DeliveryAddressVO
import com.daldadex.iti.features.prepaid.model.mapper.PrepaidDeliveryAddressVOMapper
import io.reactivex.Single

/** The signed-in person's main address (or their first one), offered as the card's delivery address. */
class PrepaidGetPersonAddressUseCase(
    private val personUseCase: PersonUseCase,
    private val mapper: PrepaidDeliveryAddressVOMapper
) {
    fun execute(): Single<DeliveryAddressVO> {
        // A session where isPf is true selects EntityType.PF's character, and every other session
        // uses PJ's.
        val character = if (SessionUtil.currentSession().isPf()) EntityType.PF.character else EntityType.PJ.character
        // The chosen character and false go into PersonUseCase.Params, and fromPerson converts the
        // emitted person.
        return personUseCase.execute(PersonUseCase.Params(character, false)).map(mapper::fromPerson)
    }
}
