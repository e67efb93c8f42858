/*
 * Resource IDs for each footer state's drawable and color. Only the error state has a default
 * drawable, and success and idle share one default color.
 */
package br.com.daldadex.iti.component.data

import br.com.daldadex.iti.multiplecard.R

data class CmoFooterViewParams(
    val idDrawableSucess: Int = 0,
    val idDrawableError: Int = R.drawable.ic_alert_password_rule,
    val idDrawableIdle: Int = 0,
    val idColorSucess: Int = R.color.iti_707687,
    val idColorError: Int = R.color.iti_B71C1C,
    val idColorIdle: Int = R.color.iti_707687
)
