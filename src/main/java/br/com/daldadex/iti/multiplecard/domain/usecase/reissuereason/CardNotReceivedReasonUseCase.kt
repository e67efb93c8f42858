package br.com.daldadex.iti.multiplecard.domain.usecase.reissuereason

import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import br.com.daldadex.iti.multiplecard.domain.entity.reissuereason.ReissueReasonBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.ReissueType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The reissue reason for a card that never arrived; fails with NoSuchElementException when the list has none. */
class CardNotReceivedReasonUseCase(private val repository: MultipleCardRepository) {
    fun execute(): Flow<ReissueReasonBO> =
        repository.getReissueReasons().map { reasons -> reasons.first { it.reissueType == ReissueType.UNRECEIVED } }
}
