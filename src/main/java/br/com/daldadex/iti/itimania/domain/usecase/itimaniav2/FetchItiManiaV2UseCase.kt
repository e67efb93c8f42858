/*
 * Contract for fetching second-version itimania data for the date string dateItiMania.
 */
package br.com.daldadex.iti.itimania.domain.usecase.itimaniav2

import br.com.daldadex.iti.itimania.data.dto.ItiManiaV2DTO
import kotlinx.coroutines.flow.Flow

interface FetchItiManiaV2UseCase {
    operator fun invoke(dateItiMania: String): Flow<ItiManiaV2DTO>
}
