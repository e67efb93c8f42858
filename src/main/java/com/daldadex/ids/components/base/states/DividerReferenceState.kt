/*
 * Holds fixed style resource IDs for dividers in a singleton, a medium one and a soft one.
 */
package com.daldadex.ids.components.base.states

import androidx.annotation.StyleRes
import com.daldadex.ids.components.input.R

object DividerReferenceState {
    @StyleRes
    val mediumStyle: Int = R.style.Ids_Divider_Default_Neutral_Light_Medium

    @StyleRes
    val softStyle: Int = R.style.Ids_Divider_Default_Neutral_Light_Soft
}
