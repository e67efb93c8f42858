/*
 * Builds an Android contextual button from server-driven data and keeps it in step with a bound
 * state. buildView resolves a style resource from styleConfig first, because that id is passed to
 * the button's constructor as defStyleRes. It then sets the label and content description,
 * attaches the click handler and starts observing the state binding. A click runs every action in
 * actionClick via executeAll, and state changes toggle the button's pressed and enabled flags.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.contextual

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsContextualButton
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.toCamelCase

class IDSContextualButtonWidget(
    val label: String,
    val actionClick: List<Action>,
    val styleConfig: StyleConfig,
    val accessibilityLabel: String
) : WidgetView() {

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun buildView(rootView: RootView): IdsContextualButton {
        val context = rootView.context
        // The style must be resolved before the button exists, since defStyleRes is only taken at
        // construction.
        val styleId = IdsContextualButtonStyleMapper(rootView.context).mapDataToStyleId(styleConfig)
        val contextualButton = IdsContextualButton(context, defStyleRes = styleId).apply {
            setText(label)
            contentDescription = accessibilityLabel
        }
        setupClick(rootView, contextualButton)
        observeState(rootView, styleConfig.state, contextualButton)
        return contextualButton
    }

    private fun observeState(rootView: RootView, state: Bind<State>, originView: IdsContextualButton) {
        observeBindChanges(rootView, originView, state) { statusValue ->
            statusValue?.let {
                when (it) {
                    State.ENABLE -> {
                        originView.isPressed = false
                        originView.isEnabled = true
                    }

                    State.DISABLED -> {
                        originView.isPressed = false
                        originView.isEnabled = false
                    }

                    // HOVER only sets pressed and leaves isEnabled as it was; for example, after
                    // DISABLED the button stays disabled but shows as pressed.
                    State.HOVER -> {
                        originView.isPressed = true
                    }
                }
            }
        }
    }

    private fun setupClick(rootView: RootView, contextualButton: IdsContextualButton) {
        contextualButton.setOnClickListener {
            actionClick.executeAll(rootView, contextualButton,"IdsContextualButton_actionClick")
        }
    }

    enum class State {
        ENABLE,
        HOVER,
        DISABLED
    }

    enum class Contrast {
        DEFAULT, ON_DARK, ON_LIGHT;

        /**
         * The style mapper builds the style name from this camel-cased text, so renaming a
         * constant changes which style is looked up.
         */
        override fun toString(): String {
            return super.toString().toCamelCase()
        }
    }

    data class StyleConfig(
        val state: Bind<State>,
        val contrast: Contrast,
    )
}
