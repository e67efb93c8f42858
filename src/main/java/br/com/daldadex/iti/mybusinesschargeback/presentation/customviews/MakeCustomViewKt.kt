/*
 * Picks the type, or the subtype when the type is null, and maps it to a view; the when has only
 * an else branch, so every input returns null.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.mybusinesschargeback.data.model.CustomVO

internal fun ViewGroup.makeCustomView(
	custom: CustomVO
): View? {
    var strings = custom.customType ?: custom.customSubType

	return when (strings) {
		else -> null
	}
}
