/*
 * Reads the tips JSON from the local repository and parses it with Gson, only when the Single is
 * subscribed.
 */
package com.daldadex.iti.common.domain.onboard.usecase.tips

import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository
import com.daldadex.iti.core.domain.UseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

/** The loading tips SaveTipsUseCase kept as JSON; none when nothing was kept. */
class GetLocalTipsUseCase @Inject constructor(
    private val repository: OnboardLocalJsonRepository
) : UseCase<List<String>, Unit?> {

    override fun execute(params: Unit?): Single<List<String>> = Single.fromCallable {
        val json = repository.getLoadingTips()
        // Blank text gives an empty list. A stored JSON null makes Gson return null, which orEmpty
        // turns into an empty list. Malformed JSON fails the Single.
        if (json.isBlank()) emptyList()
        else Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type).orEmpty()
    }
}
