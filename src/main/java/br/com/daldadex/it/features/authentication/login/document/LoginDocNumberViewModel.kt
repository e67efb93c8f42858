package br.com.daldadex.it.features.authentication.login.document

import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import br.com.daldadex.it.model.usecases.AuthInfoUseCase
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import br.com.daldadex.it.model.usecases.UserLaunchUseCase
import com.daldadex.iti.common.domain.account.usecase.GetHomeLegacyUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.google.gson.Gson

/** The document-number sign-in screen's view model, on the sign-in and onboarding use cases (LoginModule builds it). */
class LoginDocNumberViewModel(
    private val authenticationUseCase: AuthenticationUseCase,
    private val accountInfoUseCase: AccountInfoUseCase,
    private val authInfoUseCase: AuthInfoUseCase,
    private val userLaunchUseCase: UserLaunchUseCase,
    private val signupToggleUseCase: SignupToggleUseCase,
    private val gson: Gson,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val clearOnboardUserDataUseCase: ClearOnboardUserDataUseCase,
    private val clearOnboardSessionUseCase: ClearOnboardSessionUseCase,
    private val getHomeLegacyUseCase: GetHomeLegacyUseCase
) : BaseViewModel()
