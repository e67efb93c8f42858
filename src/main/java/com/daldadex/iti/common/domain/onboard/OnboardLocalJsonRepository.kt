package com.daldadex.iti.common.domain.onboard

import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import io.reactivex.Single

/** The onboarding's lists shipped with the app, and the loading tips it keeps. */
interface OnboardLocalJsonRepository {
    fun getLegalFormList(): Single<LegalFormResponse>

    fun getCnaeList(): Single<CnaeResponse>

    fun saveLoadingTips(loadingTipsJSON: String)

    fun getLoadingTips(): String
}
