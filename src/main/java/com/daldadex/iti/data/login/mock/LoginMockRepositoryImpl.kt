package com.daldadex.iti.data.login.mock

import com.daldadex.iti.data.login.LoginApi
import com.daldadex.iti.domain.login.LoginRepository

/** The [LoginRepository] of the "mock" environment. */
class LoginMockRepositoryImpl(private val api: LoginApi) : LoginRepository
