/*
 * Groups the small helper-icon style resources in one singleton, one each for the base, disabled
 * and error looks.
 */
package com.daldadex.ids.components.base.states

import androidx.annotation.StyleRes
import com.daldadex.ids.components.input.R

object HelperIconReferenceState {
    @StyleRes
    val baseSmallStyle: Int = R.style.Ids_Icon_Default_Neutral_Base_Small

    @StyleRes
    val disabledSmallStyle: Int = R.style.Ids_Icon_Default_Neutral_Disabled_Small

    @StyleRes
    val errorSmallStyle: Int = R.style.Ids_Icon_Default_Neutral_Error_Small
}
