package br.com.daldadex.it.features.login

import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import br.com.daldadex.it.model.usecases.UserLaunchUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase
import com.google.gson.Gson

/** The sign-in screen's view model, on the sign-in use cases (LoginModule builds it). */
class LoginViewModel(
    private val authenticationUseCase: AuthenticationUseCase,
    private val accountInfoUseCase: AccountInfoUseCase,
    private val userLaunchUseCase: UserLaunchUseCase,
    private val signupToggleUseCase: SignupToggleUseCase,
    private val gson: Gson
) : BaseViewModel()
