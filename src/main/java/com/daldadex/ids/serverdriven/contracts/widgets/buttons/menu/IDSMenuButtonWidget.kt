/*
 * Builds an IdsMenuButton from server-driven data. Contrast, view style and size are joined into a
 * style name, which is resolved to a style resource, with the default primary medium style as
 * fallback. The label, image value, actions, type and content description then go to a shared
 * builder, together with that style.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.menu

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsMenuButton
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName
import com.daldadex.ids.serverdriven.extensions.toCamelCase

/**
 * Server-driven [IdsMenuButton]: an icon (or, for [Type.AVATAR], a base64 picture) over a label;
 * a tap runs [actionClick]. [contentDescription] replaces the label for screen readers.
 */
class IDSMenuButtonWidget(
    val label: String,
    val imageValue: String,
    val actionClick: List<Action>,
    val type: Type = Type.ICON,
    val contrast: Contrast = Contrast.DEFAULT,
    val viewStyle: ViewStyle = ViewStyle.PRIMARY,
    val size: Size = Size.MEDIUM,
    val contentDescription: String? = null,
) : WidgetView() {

    /**
     * The type is passed on to the builder with the image value.
     */
    enum class Type { ICON, AVATAR }

    enum class Contrast {
        DEFAULT,
        ON_DARK;

        /**
         * These strings form part of the style name below, so renaming a constant changes the
         * style that is looked up.
         */
        override fun toString(): String = super.toString().toCamelCase()
    }

    enum class ViewStyle {
        PRIMARY,
        SECONDARY;

        override fun toString(): String = super.toString().toCamelCase()
    }

    enum class Size {
        SMALL,
        MEDIUM,
        LARGE;

        override fun toString(): String = super.toString().toCamelCase()
    }

    override fun buildView(rootView: RootView): IdsMenuButton {
        // The name has the form Ids.MenuButton.<contrast>.<viewStyle>.<size>, with
        // Ids_MenuButton_Default_Primary_Medium passed as the fallback.
        val style = rootView.getContext().getStyleIdByName(
            "Ids.MenuButton.$contrast.$viewStyle.$size",
            R.style.Ids_MenuButton_Default_Primary_Medium,
        )
        // The builder gets the content and the style separately. Only the style id is set on the
        // style side here.
        return CreateIdsMenuButton.provideIdsMenuButton(
            rootView,
            CreateIdsMenuButton.ConfigIdsMenuButton(label, imageValue, actionClick, type, contentDescription),
            CreateIdsMenuButton.ConfigStyleIdsMenuButton(defStyleRes = style),
        )
    }
}
