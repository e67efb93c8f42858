/*
 * Maps the repository's advantage data for an origin flow into a list with a single AdvantageBody;
 * each repository emission gives one such list.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import br.com.daldadex.iti.multiplecard.domain.entity.advantage.AdvantageBody
import br.com.daldadex.iti.multiplecard.domain.entity.advantage.AdvantageItem
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageOrigenFlow
import com.daldadex.ids.components.model.Icon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The advantages become the screen's body: one icon row each, divided but for the last. */
class AdvantageListUseCaseImpl(private val repository: MultipleCardRepository) : AdvantageListUseCase {
    /**
     * Example: three advantages get indices 0, 1 and 2 with lastIndex 2, so rows 0 and 1 show a
     * divider and row 2 does not. An empty list yields an AdvantageBody with no items.
     */
    override fun execute(originFlow: AdvantageOrigenFlow): Flow<List<AdvantageItem>> =
        repository.getAdvantageItems(originFlow).map { dto ->
            listOf(
                AdvantageBody(
                    dto.advantages.mapIndexed { index, advantage ->
                        Icon(
                            label = advantage.title,
                            icon = advantage.icon,
                            subText = advantage.description,
                            dividerVisible = index != dto.advantages.lastIndex
                        )
                    }
                )
            )
        }
}
