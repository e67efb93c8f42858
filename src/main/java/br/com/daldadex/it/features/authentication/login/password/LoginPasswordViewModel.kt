package br.com.daldadex.it.features.authentication.login.password

import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import br.com.daldadex.it.model.usecases.UserLaunchUseCase
import com.daldadex.iti.common.domain.account.usecase.GetHomeLegacyUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.google.gson.Gson

/** The password sign-in screen's view model, on the sign-in use cases (LoginModule builds it). */
class LoginPasswordViewModel(
    private val authenticationUseCase: AuthenticationUseCase,
    private val accountInfoUseCase: AccountInfoUseCase,
    private val userLaunchUseCase: UserLaunchUseCase,
    private val gson: Gson,
    private val getHomeLegacyUseCase: GetHomeLegacyUseCase
) : BaseViewModel()
