/*
 * Bundles one text style resource per view state in a mutable data class, so each instance can
 * override or copy individual states.
 */
package com.daldadex.ids.components.base.states

import androidx.annotation.StyleRes
import com.daldadex.ids.components.input.R

data class TextReferenceState(
    @StyleRes var default: Int = R.style.Ids_Text_Label_Default_Neutral_Variant_Large_Regular,
    @StyleRes var activated: Int = R.style.Ids_Text_Label_Default_Neutral_Variant_Large_Regular,
    @StyleRes var disabled: Int = R.style.Ids_Text_Label_Default_Neutral_Base_Large_Regular,
    @StyleRes var error: Int = R.style.Ids_Text_Label_Default_Neutral_Variant_Large_Regular
)
