/*
 * View model that, given a source name, saves it and then requests home information. Both calls
 * run in order inside one coroutine launched on the IO dispatcher by default.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui

import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase

import com.daldadex.iti.core.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class OpenBankingViewModel @Inject constructor(
    private val saveSourceContextNameUseCase: SaveSourceNameUseCase,
    private val getHomeInformationUseCase: GetHomeInformationUseCase,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * SupervisorJob keeps one failed launch from cancelling this context's job, so later
     * setSourceName calls can still start.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + ioDispatcher

    fun setSourceName(sourceName: String) {
        launch(coroutineContext) {
            saveSourceContextNameUseCase.execute(sourceName)
            getHomeInformationUseCase.getHomeInformation()
        }
    }
}
