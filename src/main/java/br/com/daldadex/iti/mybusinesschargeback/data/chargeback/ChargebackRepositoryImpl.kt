/*
 * Wraps the data source in a Paging 3 pager that yields a flow of timeline items for the caller's
 * filter, loading PAGE_SIZE items per page without placeholders.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargeback

import androidx.paging.Pager
import androidx.paging.PagingConfig
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO

internal class ChargebackRepositoryImpl(
    private val dataSource: ChargebackDataSource,
    private val errorCounterBO: ErrorCounterBO
) : ChargebackRepository {

    override suspend fun getChargebackPages(
        filter: String?
    ) = Pager(
        config = PagingConfig(
            pageSize = PAGE_SIZE,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            ChargesbackPagingSourceFactory(
                dataSource = dataSource,
                filter = filter,
                errorCounter = errorCounterBO
            )
        }
    ).flow

}
