package com.daldadex.iti.common.domain.onboard

import io.reactivex.Single

/** The onboarding's remote data. */
interface OnboardRepository {
    /** The tips the onboarding shows while it loads. */
    fun getTipsList(): Single<List<String>>
}
