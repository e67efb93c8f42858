package com.daldadex.ids.components.highlight

import androidx.annotation.StyleRes
import com.daldadex.ids.components.hub_info.R

/** The highlight's label; its kind picks the text style. */
sealed class Label(val text: String, @StyleRes val style: Int) {
    class NeutralLabel(text: String) : Label(text, R.style.Ids_Text_Label_Default_Neutral_Variant_Medium_Regular)

    class NegativeLabel(text: String) : Label(text, R.style.Ids_Text_Label_Default_Neutral_Error_Small_Regular)
}
