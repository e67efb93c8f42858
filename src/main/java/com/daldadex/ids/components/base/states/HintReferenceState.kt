/*
 * Collects medium-size hint text styles: base has regular and bold weights, disabled has only
 * regular, and error has only bold.
 */
package com.daldadex.ids.components.base.states

import androidx.annotation.StyleRes
import com.daldadex.ids.components.input.R

object HintReferenceState {
    @StyleRes
    val baseMediumRegularStyle: Int = R.style.Ids_Text_Label_Default_Neutral_Base_Medium_Regular

    @StyleRes
    val baseMediumBoldStyle: Int = R.style.Ids_Text_Label_Default_Neutral_Base_Medium_Bold

    @StyleRes
    val disabledMediumRegularStyle: Int = R.style.Ids_Text_Label_Default_Neutral_Disabled_Medium_Regular

    /**
     * No regular-weight error style exists, so error hints are always bold.
     */
    @StyleRes
    val errorMediumBoldStyle: Int = R.style.Ids_Text_Label_Default_Neutral_Error_Medium_Bold
}
