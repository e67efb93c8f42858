package com.daldadex.iti.common.data.onboard

import android.content.Context
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.google.gson.Gson
import io.reactivex.Single

/** [OnboardRepository] over the onboarding's backend ([OnboardApi]) and cloud service ([OnboardCloudApi]). */
class OnboardRepositoryImpl(
    private val api: OnboardApi,
    private val apiCloud: OnboardCloudApi,
    private val gson: Gson,
    private val context: Context
) : OnboardRepository {

    override fun getTipsList(): Single<List<String>> = apiCloud.getTipsListCloud()
}
