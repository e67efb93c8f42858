/*
 * Navigates only when the current destination declares an action with the given id. A repeated or
 * stale call is skipped without error instead of reaching navigate, which throws for an unknown
 * id.
 */
package br.com.daldadex.iti.coach.extension

import android.os.Bundle
import androidx.navigation.NavController

/** Navigate safely using the current destination. */
internal fun NavController.navigateWithBundleSafely(resId: Int, bundle: Bundle) {
    val action = currentDestination?.getAction(resId)
    if (action != null) navigate(resId, bundle)
}

internal fun NavController.navigateSafely(resId: Int) {
    val action = currentDestination?.getAction(resId)
    if (action != null) navigate(resId)
}
