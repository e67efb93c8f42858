/*
 * Setup for the pix key selector sheet: the keys to list, the preselected key, whether its select
 * button is enabled, and the callback that gets the chosen key or null.
 */
package br.com.daldadex.iti.receivepix.extensions

import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseBottomSheetAnalyticsTag
import com.elrerix.itiselectpixkeybottomsheet.models.UserPixKey

data class PixSelectorBottomSheetProperty(
    val analytics: ReceivePixBaseBottomSheetAnalyticsTag,
    val selectButtonEnable: Boolean,
    val userPixKeys: List<UserPixKey>,
    val selectedPixKey: UserPixKey?,
    val selectButtonAction: (UserPixKey?) -> Unit
)
