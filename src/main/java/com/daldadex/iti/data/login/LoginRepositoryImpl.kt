package com.daldadex.iti.data.login

import android.content.Context
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.analytics.sdktracker.SdkAuthAdobeTracker
import com.daldadex.iti.data.session.PreMenuDataSource
import com.daldadex.iti.domain.login.LoginRepository

/** [LoginRepository] over [LoginApi], the stored pre-menu and the sign-in tracker. */
class LoginRepositoryImpl(
    private val api: LoginApi,
    private val preMenuDataSource: PreMenuDataSource,
    private val sdkAuthAdobeTracker: SdkAuthAdobeTracker,
    private val modularizationRouter: ModularizationRouter,
    private val context: Context
) : LoginRepository
