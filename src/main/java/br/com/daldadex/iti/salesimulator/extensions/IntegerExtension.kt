/*
 * Turns a count into the calculator observation subtitle, falling back to the runtime subtitle for
 * zero or a failed plural lookup.
 */
package br.com.daldadex.iti.salesimulator.extensions

import android.content.Context
import br.com.daldadex.iti.salesimulator.R

internal fun Int.getObservationSubtitle(
    context: Context
) = when (this) {
    0 -> context.getString(
        R.string.salesimulator_calculator_subtitle_runtime
    )
    else -> runCatching {
        // The count picks the plural form and also fills it; 3 gives the form for 3.
        context.resources.getQuantityString(
            R.plurals.salesimulator_observation_dealines,
            this,
            this
        )
    }.getOrElse {
        context.getString(
            R.string.salesimulator_calculator_subtitle_runtime
        )
    }
}
