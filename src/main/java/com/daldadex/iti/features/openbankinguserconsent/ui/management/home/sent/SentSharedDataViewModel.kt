/*
 * Supplies the sent consents to the shared management base. The base receives the debounce task
 * and the IO dispatcher. This class only says how to fetch one filter's data as a flow of UI
 * states.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent

import br.com.daldadex.iti.feature.domain.model.FilterCode
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentStateUi
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.mapManagementFlow
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTask
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.BaseManagementViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/** The consents the user sent (shared data with other institutions), by status filter. */
class SentSharedDataViewModel(
    private val sentConsentUseCase: SentConsentManagementUseCase,
    debounceTask: DebounceTask,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseManagementViewModel(debounceTask, ioDispatcher) {

    /**
     * Sends the filter enum's constant name to the use case and maps the resulting flow into
     * management UI states.
     */
    override suspend fun fetchManagementDataByFilter(filterCode: FilterCode): Flow<ManagementConsentStateUi> =
        sentConsentUseCase.sentConsentManagement(filterCode.name).mapManagementFlow()
}
