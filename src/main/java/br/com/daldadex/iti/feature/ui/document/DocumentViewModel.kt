package br.com.daldadex.iti.feature.ui.document

import br.com.daldadex.iti.feature.domain.api.usecases.encryption.EncryptionUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.enrichment.GetEnrichmentUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.flow.FetchFlowUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.login.PreLoginUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.login.PreMenuUseCase
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateUserFlowDataUseCase
import br.com.daldadex.iti.feature.session.OnboardingSessionProvider
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/**
 * The view model of the onboarding's document screen, as ViewModelModule builds it. The screen
 * itself is not in this source, so nothing here is called yet.
 */
internal class DocumentViewModel(
    private val preLoginUseCase: PreLoginUseCase,
    private val preMenuUseCase: PreMenuUseCase,
    private val encryptionUseCase: EncryptionUseCase,
    private val fetchFlowUseCase: FetchFlowUseCase,
    private val getEnrichmentUseCase: GetEnrichmentUseCase,
    private val updateUserFlowDataUseCase: UpdateUserFlowDataUseCase,
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
    private val sessionProvider: OnboardingSessionProvider,
    private val sessionData: OnboardSessionData,
) : BaseViewModel()
