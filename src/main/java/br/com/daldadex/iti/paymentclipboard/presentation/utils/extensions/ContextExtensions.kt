package br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions

import android.content.Context
import com.elrerix.core.extensions.getFragmentManager

/**
 * Verifies if any blocking screen is visible
 *
 * @param blockerTags The tags of the error screen to check
 * @return [Boolean] true if none of the error fragments are visible
 */
internal fun Context.isAnyBlockerVisible(
    blockerTags: Set<String>
): Boolean = blockerTags.all { tag ->
    getFragmentManager()?.findFragmentByTag(tag)?.isVisible != true
}
