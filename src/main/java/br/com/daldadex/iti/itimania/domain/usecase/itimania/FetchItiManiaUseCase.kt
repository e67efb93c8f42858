/*
 * Contract for fetching itimania data for the date string dateItiMania.
 */
package br.com.daldadex.iti.itimania.domain.usecase.itimania

import br.com.daldadex.iti.itimania.data.dto.ItiManiaDTO
import kotlinx.coroutines.flow.Flow

interface FetchItiManiaUseCase {
    operator fun invoke(dateItiMania: String): Flow<ItiManiaDTO>
}
