/*
 * Turns the tips list into JSON with the injected Gson and stores it locally for
 * GetLocalTipsUseCase to read back.
 */
package com.daldadex.iti.common.domain.onboard.usecase.tips

import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository
import com.google.gson.Gson
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

/** Keeps the loading tips as JSON in the local repository. */
class SaveTipsUseCase @Inject constructor(
    private val repository: OnboardLocalJsonRepository,
    private val gson: Gson
) : UseCase<Unit, List<String>> {

    /**
     * The write runs as soon as execute is called, not on subscription.
     */
    override fun execute(params: List<String>): Single<Unit> =
        Single.just(repository.saveLoadingTips(gson.toJson(params)))
}
