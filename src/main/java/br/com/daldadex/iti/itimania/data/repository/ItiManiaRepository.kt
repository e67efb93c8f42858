/*
 * Declares the data access contract for terms, FAQ and two versions of a date-keyed status
 * payload, each delivered as a Kotlin Flow.
 */
package br.com.daldadex.iti.itimania.data.repository

import br.com.daldadex.iti.itimania.data.dto.ItiManiaDTO
import br.com.daldadex.iti.itimania.data.dto.ItiManiaV2DTO
import br.com.daldadex.iti.itimania.data.dto.TermsDTO
import kotlinx.coroutines.flow.Flow

interface ItiManiaRepository {

    fun getTerms(): Flow<List<TermsDTO>>
    fun getItiMania(dateItiMania: String): Flow<ItiManiaDTO>
    fun getFaq(): Flow<List<TermsDTO>>
    fun getItiManiaV2(dateItiMania: String): Flow<ItiManiaV2DTO>
}
