/*
 * Contract for loading the advantages screen's blocks for a given origin flow, as a Flow of
 * AdvantageItem lists.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase

import br.com.daldadex.iti.multiplecard.domain.entity.advantage.AdvantageItem
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageOrigenFlow
import kotlinx.coroutines.flow.Flow

interface AdvantageListUseCase {
    fun execute(originFlow: AdvantageOrigenFlow): Flow<List<AdvantageItem>>
}
