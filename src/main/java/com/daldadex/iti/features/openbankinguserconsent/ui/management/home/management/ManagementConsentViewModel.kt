/*
 * Exposes one action that runs the clear-consent use case with true. The action is called directly
 * on the caller's thread, and this class launches no coroutine for it. The coroutine context pairs
 * a SupervisorJob with the injected dispatcher, which defaults to Dispatchers.IO.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management

import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase

import com.daldadex.iti.core.base.BaseViewModel

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ManagementConsentViewModel @Inject constructor(
    private val clearConsentInfoUseCase: ClearConsentInfoUseCase,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + ioDispatcher

    fun clearConsent(){
        clearConsentInfoUseCase.execute(true)
    }
}
