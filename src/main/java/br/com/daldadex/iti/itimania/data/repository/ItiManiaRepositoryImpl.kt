/*
 * Wraps each suspend ItiManiaApi call in a cold flow that emits a single result, sending the date
 * under the "dateItiMania" query key.
 */
package br.com.daldadex.iti.itimania.data.repository

import br.com.daldadex.iti.itimania.data.source.ItiManiaApi
import kotlinx.coroutines.flow.flow

class ItiManiaRepositoryImpl(private val itiManiaApi: ItiManiaApi) : ItiManiaRepository {
    companion object {}
    /**
     * The call runs only when the flow is collected, and again on each collection; API exceptions
     * reach the collector.
     */
    override fun getItiMania(dateItiMania: String) = flow {
        emit(itiManiaApi.getItiMania(mapOf("dateItiMania" to dateItiMania)))
    }

    override fun getTerms() = flow {
        emit(itiManiaApi.getTerms())
    }

    override fun getItiManiaV2(dateItiMania: String) = flow {
        emit(itiManiaApi.getItiManiaV2(mapOf("dateItiMania" to dateItiMania)))
    }

    override fun getFaq() = flow {
        emit(itiManiaApi.getFaq())
    }
}
