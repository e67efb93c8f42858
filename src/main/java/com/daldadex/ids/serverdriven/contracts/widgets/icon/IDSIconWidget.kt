/*
 * Turns server data into an IdsIcon: the four StyleConfig enums render through toCamelCase, and
 * buildView joins them into a style name. That name is resolved with the
 * default-neutral-base-medium style as the fallback, and the result is applied to the icon. The
 * glyph name and the accessibility label go straight onto the view. A null label hides the icon
 * from accessibility services.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.icon

import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName
import com.daldadex.ids.serverdriven.extensions.toCamelCase

/**
 * Server-driven [IdsIcon]: the IDS icon glyph [icon], styled
 * "Ids.Icon.<contrast>.<style>.<state>.<size>" (e.g. Ids.Icon.Default.Neutral.Base.Medium).
 */
class IDSIconWidget(
    val icon: String,
    val styleConfig: StyleConfig = StyleConfig(),
    val accessibilityLabel: String? = null,
) : WidgetView() {

    enum class Contrast {
        DEFAULT,
        ON_DARK;

        override fun toString(): String = super.toString().toCamelCase()
    }

    enum class Style {
        NEUTRAL,
        PRIMARY,
        POSITIVE,
        ON_PRIMARY;

        override fun toString(): String = super.toString().toCamelCase()
    }

    enum class State {
        BASE,
        VARIANT,
        DISABLED,
        ERROR;

        override fun toString(): String = super.toString().toCamelCase()
    }

    enum class Size {
        SMALL,
        MEDIUM,
        LARGE;

        override fun toString(): String = super.toString().toCamelCase()
    }

    data class StyleConfig(
        val contrast: Contrast = Contrast.DEFAULT,
        val style: Style = Style.NEUTRAL,
        val state: State = State.BASE,
        val size: Size = Size.MEDIUM,
    )

    /**
     * Example: StyleConfig(contrast = ON_DARK, size = LARGE) gives
     * "Ids.Icon.OnDark.Neutral.Base.Large".
     */
    override fun buildView(rootView: RootView): IdsIcon {
        val context = rootView.getContext()
        val style = with(styleConfig) {
            context.getStyleIdByName("Ids.Icon.$contrast.$style.$state.$size", R.style.Ids_Icon_Default_Neutral_Base_Medium)
        }
        /**
         * The same style id is passed both as the constructor's default style and again through
         * setIdsStyle.
         */
        return IdsIcon(context, defStyleRes = style).apply {
            setIdsStyle(style)
            this.icon = this@IDSIconWidget.icon
            contentDescription = accessibilityLabel
            // Without a label the icon is marked not important, so screen readers skip it instead
            // of announcing an empty description.
            importantForAccessibility = if (accessibilityLabel == null) android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO else android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }
}
