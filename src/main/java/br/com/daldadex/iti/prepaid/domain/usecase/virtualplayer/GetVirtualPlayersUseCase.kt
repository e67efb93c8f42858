/*
 * Returns the repository's virtual card partners synchronously as a plain list, with no mapping in
 * between.
 */
package br.com.daldadex.iti.prepaid.domain.usecase.virtualplayer

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.model.business.virtualplayer.VirtualPlayerBO

class GetVirtualPlayersUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(): List<VirtualPlayerBO> = repository.getVirtualPlayers()
}
