/*
 * Provides medium icon style resources for the base, disabled and error looks.
 */
package com.daldadex.ids.components.base.states

import androidx.annotation.StyleRes
import com.daldadex.ids.components.input.R

object IconReferenceState {
    @StyleRes
    val primaryBaseMediumStyle: Int = R.style.Ids_Icon_Default_Primary_Base_Medium

    /**
     * Only disabled uses the neutral palette; the other two use the primary one.
     */
    @StyleRes
    val disabledMediumStyle: Int = R.style.Ids_Icon_Default_Neutral_Disabled_Medium

    @StyleRes
    val primaryErrorMediumStyle: Int = R.style.Ids_Icon_Default_Primary_Error_Medium
}
