package com.daldadex.iti.common.data.pixkey.repository

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixFlowToggleRepository
import com.daldadex.iti.core.provider.DispatcherProvider
import kotlinx.coroutines.withContext

/** The Pix flow toggle from the backend; on when the answer leaves it out. */
class FetchPixFlowToggleRepositoryImpl(
    private val api: PixKeyApi,
    private val dispatcherProvider: DispatcherProvider
) : FetchPixFlowToggleRepository {

    override suspend fun fetch(): Boolean = withContext(dispatcherProvider.io()) {
        api.getPixFlowToggle().isPixFlow ?: true
    }
}
