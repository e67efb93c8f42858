package br.com.daldadex.iti.coach.util.validate

import br.com.daldadex.iti.coach.domain.dto.AnimationDTO
import br.com.daldadex.iti.coach.domain.dto.isRemoteSource
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Loads each remote animation before the coach shows it, so a coach whose animation can't be
 * fetched or read is reported instead of shown blank. Local animations are raw resources of the app.
 */
internal object ValidateLottieAnimations {

    suspend fun validate(animations: List<AnimationDTO>, onResult: (LottieResult) -> Unit) {
        val error = withContext(Dispatchers.IO) {
            animations
                .filter { it.source.isRemoteSource() }
                .firstNotNullOfOrNull { loadError(it.path) }
        }
        onResult(error?.let { LottieResult.LottieError(it) } ?: LottieResult.LottieSuccess)
    }

    private fun loadError(url: String): Throwable? =
        try {
            LottieCompositionFactory.fromJsonInputStreamSync(URL(url).openStream(), url).exception
        } catch (exception: Exception) {
            exception
        }
}
