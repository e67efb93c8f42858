/*
 * Server-driven widget that renders an IdsReactButton, registered with Beagle under
 * "idsReactButtonWidget". When the view is built, the style is picked once from styleConfig
 * through IdsReactButtonStyleMapper. The optional accessibility label is applied. If currentState
 * is bound, the button's state is kept in step with it, and each press runs the onPress actions.
 * The State and Contrast enums override toString so that their camel-cased names are what the
 * mapper puts into the style name.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.reactbutton

import android.content.Context
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsReactButton
import com.daldadex.ids.components.ReactButtonState
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.toCamelCase

@RegisterWidget("idsReactButtonWidget")
@Suppress("TooManyFunctions")
internal data class IdsReactButtonWidget(
    val styleConfig: StyleConfig,
    val currentState: Bind<State>? = null,
    override val context: ContextData? = null,
    val onPress: List<Action>? = null,
    val accessibilityLabel: String? = null
) : WidgetView(), ContextComponent {

    override fun buildView(rootView: RootView): IdsReactButton {
        // The style id is fixed when the view is created; later changes to currentState only call
        // setReactButtonState and never change the style.
        val button = IdsReactButton(context = rootView.context, style = getStyleId(rootView.context)).apply {
            accessibilityLabel?.let { setReactButtonAccessibilityText(it) }
        }
        // State is observed only when a binding is supplied; otherwise the button keeps the state
        // its style gives it.
        currentState?.let { observeState(rootView, it, button) }
        button.setOnClickListener {
            // onPress may be null, and executeAll is called on the nullable list with this
            // widget's own identifier string.
            onPress.executeAll(rootView, button, "IdsReactButtonWidget_onPress")
        }
        return button
    }

    private fun getStyleId(context: Context): Int {
        val styleMapper = IdsReactButtonStyleMapper(context)
        val contrastType = styleConfig.contrast
        val stateType = styleConfig.state
        return styleMapper.mapDataToStyleId(
            data = ReactButtonStyleData(
                contrast = contrastType,
                state = stateType
            )
        )
    }

    private fun observeState(rootView: RootView, state: Bind<State>, originView: IdsReactButton) {
        observeBindChanges(rootView, originView, state) {
            // Each widget State is forwarded to the ReactButtonState of the same name; the else
            // branch leaves the button unchanged for anything else.
            when (it) {
                State.ENABLED -> originView.setReactButtonState(ReactButtonState.ENABLED)
                State.UNSELECTED -> originView.setReactButtonState(ReactButtonState.UNSELECTED)
                State.LOADING -> originView.setReactButtonState(ReactButtonState.LOADING)
                State.LIKE_PRESSED -> originView.setReactButtonState(ReactButtonState.LIKE_PRESSED)
                else -> {}
            }
        }
    }

    /**
     * Gives the state used to choose the initial style, separate from the currentState binding.
     */
    data class StyleConfig(
        val state: State,
        val contrast: Contrast
    )

    internal enum class State {
        ENABLED, UNSELECTED, LIKE_PRESSED, LOADING;

        /**
         * The mapper reads this camel-cased form, not the upper-snake constant name.
         */
        override fun toString(): String {
            return super.toString().toCamelCase()
        }
    }

    enum class Contrast {
        ON_DARK;

        override fun toString(): String {
            return super.toString().toCamelCase()
        }
    }
}
