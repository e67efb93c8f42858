/*
 * Contract for creating the card, emitting the created card's id, status and type.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase.password

import br.com.daldadex.iti.multiplecard.domain.entity.CreateCardBO
import kotlinx.coroutines.flow.Flow

interface CreateCardUseCase {
    fun execute(): Flow<CreateCardBO>
}
