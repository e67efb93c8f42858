/*
 * Returns the loading tips through the repository's getTipsList, the same call
 * GetRemoteTipsUseCase makes.
 */
package com.daldadex.iti.common.domain.onboard.usecase.tips

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

/** Fetches the loading tips from the cloud (AWS) service. */
class FetchAWSTipsUseCase @Inject constructor(
    private val repository: OnboardRepository
) : UseCase<List<String>, Unit?> {

    /**
     * The params argument is ignored; pass null or Unit.
     */
    override fun execute(params: Unit?): Single<List<String>> = repository.getTipsList()
}
