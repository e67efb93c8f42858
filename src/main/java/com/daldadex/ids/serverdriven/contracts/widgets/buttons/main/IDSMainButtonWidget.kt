/*
 * Builds an IdsMainButton from server-driven data. The width, contrast and view style are joined
 * into a style name, which is resolved to a style resource, with a fixed primary hug style passed
 * as fallback. The built button gets the text, an optional icon and an optional label. A tap runs
 * the action list. When a state binding is given, each new value sets the loading and enabled
 * flags.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.main

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName
import com.daldadex.ids.serverdriven.extensions.toCamelCase

/**
 * Server-driven [IdsMainButton]. The bound [state] enables, disables or sets the button loading;
 * a tap runs [actionClick].
 */
class IDSMainButtonWidget(
    val text: String,
    val styleConfig: StyleConfig = StyleConfig(),
    val actionClick: List<Action>? = null,
    val icon: String? = null,
    val state: Bind<State>? = null,
    val accessibilityLabel: String? = null,
) : WidgetView() {

    enum class Width {
        HUG,
        FILL;

        /**
         * Style names are built from these strings, so a renamed constant changes which style is
         * looked up.
         */
        override fun toString(): String = super.toString().toCamelCase()
    }

    enum class Contrast {
        DEFAULT,
        ON_DARK;

        override fun toString(): String = super.toString().toCamelCase()
    }

    enum class ViewStyle {
        PRIMARY,
        SECONDARY;

        override fun toString(): String = super.toString().toCamelCase()
    }

    enum class State { ENABLED, DISABLED, LOADING }

    data class StyleConfig(
        val width: Width = Width.HUG,
        val contrast: Contrast = Contrast.DEFAULT,
        val viewStyle: ViewStyle = ViewStyle.PRIMARY,
    )

    override fun buildView(rootView: RootView): IdsMainButton {
        val context = rootView.getContext()
        /**
         * The name has the form Ids.Button.Main.<width>.<contrast>.<viewStyle>. The second
         * argument is the style id passed for when the name is not found.
         */
        val style = context.getStyleIdByName(
            "Ids.Button.Main.${styleConfig.width}.${styleConfig.contrast}.${styleConfig.viewStyle}",
            R.style.Ids_Button_Main_Hug_Default_Primary,
        )
        return IdsMainButton(context, defStyleRes = style).apply {
            // The qualified receiver is needed because, inside apply, a bare text would be the
            // button's own property.
            this.text = this@IDSMainButtonWidget.text
            icon?.let { setIcon(it) }
            accessibilityLabel?.let { contentDescription = it }
            // actionClick may be null. executeAll is called on the nullable list together with the
            // tap's view and a fixed tag.
            setOnClickListener { actionClick.executeAll(rootView, it, "IDSMainButtonWidget_actionClick") }
            state?.let { bind ->
                observeBindChanges(rootView, this, bind) { value ->
                    isLoading = value == State.LOADING
                    isEnabled = value != State.DISABLED
                }
            }
        }
    }
}
