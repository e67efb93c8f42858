package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.daldadex.ids.components.R
import com.daldadex.ids.components.extension.setVisible

/**
 * The IDS react (like) button: a like icon that is outlined when unselected, filled in the brand
 * colour once liked, and replaced by a loading circle while the reaction is sent. [style] is the
 * style to build it with (its contrast, on a light or a dark background).
 */
class IdsReactButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes style: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, style) {

    private val iconView = IdsIcon(context)
    private val loadingView = IdsLoadingCircle(context)

    init {
        iconView.setIcon(context.getString(R.string.ids_react_button_like_icon))
        iconView.contentDescription = context.getString(R.string.ids_react_button_like)
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        isClickable = true
        setReactButtonState(ReactButtonState.UNSELECTED)
    }

    /** The text accessibility services read for the button. */
    fun setReactButtonAccessibilityText(text: String) {
        iconView.contentDescription = text
    }

    internal fun setReactButtonState(state: ReactButtonState) {
        val loading = state == ReactButtonState.LOADING
        loadingView.setVisible(loading)
        iconView.setVisible(!loading)
        isSelected = state == ReactButtonState.LIKE_PRESSED
        isEnabled = !loading
        iconView.setIdsStyle(
            if (isSelected) R.style.Ids_Icon_Default_Primary_Base_Medium else R.style.Ids_Icon_Default_Neutral_Base_Medium
        )
    }
}
