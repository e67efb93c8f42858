/*
 * Fetches the insight from the Caronte data source and maps it to InsightModel; a failed request
 * is thrown to the caller before any mapping.
 */
package br.com.daldadex.iti.hubbillpayment.data.repository

import br.com.daldadex.iti.hubbillpayment.data.source.CaronteDataSource
import br.com.daldadex.iti.hubbillpayment.domain.mapper.model.InsightModelMapper
import br.com.daldadex.iti.hubbillpayment.domain.model.InsightModel

class RepositoryImpl(
    private val caronteDataSource: CaronteDataSource,
    private val insightModelMapper: InsightModelMapper = InsightModelMapper()
) : Repository {
    override suspend fun getInsight(): InsightModel = insightModelMapper.map(caronteDataSource.getInsight())
}
