/*
 * Supplies small, regular-weight helper-text style resources, one per look: base, disabled and
 * error.
 */
package com.daldadex.ids.components.base.states

import androidx.annotation.StyleRes
import com.daldadex.ids.components.input.R

object HelperTextReferenceState {
    @StyleRes
    val baseSmallRegularStyle: Int = R.style.Ids_Text_Label_Default_Neutral_Base_Small_Regular

    /**
     * Each value is a read-only property, so changing look means reading another property rather
     * than reassigning one.
     */
    @StyleRes
    val disabledSmallRegularStyle: Int = R.style.Ids_Text_Label_Default_Neutral_Disabled_Small_Regular

    @StyleRes
    val errorSmallRegularStyle: Int = R.style.Ids_Text_Label_Default_Neutral_Error_Small_Regular
}
