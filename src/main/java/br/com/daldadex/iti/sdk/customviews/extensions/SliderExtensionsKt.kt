package br.com.daldadex.iti.sdk.customviews.extensions

import android.widget.SeekBar
import androidx.core.math.MathUtils

/**
 * @param value valor a ser configurado
 * @param min valor mínimo do slider
 * @param max valor máximo do slider
 * @param step tamanho da diferença entre valores consecutivos do slider
 */
internal fun SeekBar.setProgressForValue(
    value: Double,
    min: Double,
    max: Double,
    step: Double
) {
    if (max <= min)
        throw IllegalArgumentException("maxValue should be greater than minValue")

    val safeValue = MathUtils.clamp(value, min, max)

    // Progress counts whole steps from min, truncated; e.g. min 0, step 0.5, value 1.2 gives
    // progress 2.
    progress = ((safeValue - min) / step).toInt()
}

/**
 * @param min valor mínimo do slider
 * @param max valor máximo do slider
 * @param step tamanho da diferença entre valores consecutivos do slider
 */
internal fun SeekBar.getValueForProgress(
    min: Double,
    max: Double,
    step: Double
): Double {
    if (max <= min)
        throw IllegalArgumentException("maxValue should be greater than minValue")

    // E.g. min 10, step 5, progress 3 gives 25; the clamp keeps the result within max.
    var value = min + (progress * step)

    return MathUtils.clamp(value, min, max)
}

/**
 * @param min valor mínimo do slider
 * @param max valor máximo do slider
 * @param step tamanho da diferença entre valores consecutivos do slider
 */
internal fun SeekBar.setMaxSteps(
    min: Double,
    max: Double,
    step: Double
) {
    val difference = max - min

    val divided = difference / step

    if (max <= min)
        throw IllegalArgumentException("maxValue should be greater than minValue")

    // A fractional step count is rejected, so the last step lands exactly on max; e.g. 0 to 100
    // with step 5 gives max 20.
    if (divided - divided.toInt() > 0)
        throw IllegalArgumentException("Difference between $min and $max is not multiple of $step")

    this.max = divided.toInt()
}
