/*
 * Builds a server-driven button: buildView creates an IdsDirectionButton, sets its style, label
 * and accessibility text, then wires state and click handling on that same instance. The style
 * resource is resolved once, at construction, by IdsDirectionButtonStyleMapper from the whole
 * StyleConfig. After that, changes to the bound state only flip the view's pressed and enabled
 * flags. Clicks run the actionClick list through executeAll, with the root view and button as
 * context. Each enum constant carries a string value beside its name.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.direction

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView

import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.serverdriven.extensions.executeAll

class IDSDirectionButtonWidget(
    val label: String,
    val actionClick: List<Action>,
    val styleConfig: StyleConfig,
    val accessibilityLabel: String,
) : WidgetView() {
    /**
     * Later state changes never re-run the style mapping, so the style chosen here stays fixed for
     * the view's lifetime.
     */
    override fun buildView(rootView: RootView): IdsDirectionButton {
        return IdsDirectionButton(
            rootView.context,
            defStyleRes = IdsDirectionButtonStyleMapper(rootView.context)
                .mapDataToStyleId(this.styleConfig)
        ).apply {
            setText(label)
            observeState(rootView, styleConfig.state, this)
            setupClick(rootView, this)

            contentDescription = accessibilityLabel
        }
    }

    private fun observeState(rootView: RootView, state: Bind<State>, originView: IdsDirectionButton) {
        observeBindChanges(rootView, originView, state) {
            // Any value outside the three handled constants reaches the empty else branch and
            // leaves the view as it is.
            when (it) {
                // HOVER only marks the view pressed and leaves isEnabled unchanged. A later ENABLE
                // or DISABLE clears the pressed flag.
                State.HOVER -> originView.isPressed = true
                State.ENABLE -> {
                    originView.isPressed = false
                    originView.isEnabled = true
                }
                State.DISABLE -> {
                    originView.isPressed = false
                    originView.isEnabled = false
                }
                else -> {}
            }
        }
    }

    private fun setupClick(rootView: RootView, originView: IdsDirectionButton) {
        // Each tap runs the full actionClick list, tagged with a fixed string naming this widget's
        // click event.
        originView.setOnClickListener {
            this.actionClick.executeAll(
                rootView,
                originView,
                "IdsDirectionButton_actionClick"
            )
        }
    }

    /**
     * Style defaults to null, so a config built without it still passes a StyleConfig to the
     * mapper.
     */
    data class StyleConfig(
        val state: Bind<State>,
        val contrast: Contrast,
        val size: Size,
        val style: Style? = null,
    )

    enum class Contrast(val value: String) {
        DEFAULT("Default"),
        ON_DARK("OnDark"),
        ON_LIGHT("OnLight"),
    }

    enum class Size(val value: String) {
        SMALL("Small"),
        MEDIUM("Medium"),
    }

    enum class State(val value: String) {
        ENABLE("Enable"),
        HOVER("Hover"),
        DISABLE("Disable"),
    }

    enum class Style(val value: String) {
        NEUTRAL("Neutral"),
        PRIMARY("Primary"),
        SECONDARY("Secondary"),
    }
}
