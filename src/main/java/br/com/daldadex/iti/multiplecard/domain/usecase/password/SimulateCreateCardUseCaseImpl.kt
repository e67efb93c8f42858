package br.com.daldadex.iti.multiplecard.domain.usecase.password

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import br.com.daldadex.iti.multiplecard.domain.entity.SimulateCreateCardBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType
import kotlinx.coroutines.flow.Flow

/**
 * Simulates a primary plastic card printed with, and named after, the given name. The password was
 * already validated on the previous screen; the simulation request has no field for it.
 */
class SimulateCreateCardUseCaseImpl(private val repository: MultipleCardRepository) : SimulateCreateCardUseCase {
    override fun execute(password: String, name: String): Flow<Any> =
        repository.simulateCreateCard(
            SimulateCreateCardBO(type = CardType.PLASTIC, name = name, alias = name, isPrimary = true)
        )
}
