/*
 * Builds an icon button view from server-driven data for the Beagle framework. buildView first
 * resolves a style resource from StyleConfig and hands it to the button's constructor. It then
 * wires three bindings (icon, enabled state and content description) that update the view whenever
 * their values change, and attaches the click actions. The text the nested enums return from
 * toString is what the style mapper puts into the style name.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.icon

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.serverdriven.extensions.capitalizeWords
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.toCamelCase

class IDSIconButtonWidget(
    // Icon
    val icon: Bind<String>,
    // Click action handler
    val actionClick: List<Action>,
    // Styling configuration
    val styleConfig: StyleConfig,
    // widget state
    val state: Bind<State>,
    // Accessibility label used for screen readers
    val accessibilityLabel: Bind<String>,

    ) : WidgetView() {
    override fun buildView(rootView: RootView): IdsIconButton {
        // Inside apply, this is the button, so the widget's own properties are reached through
        // this alias.
        val me = this@IDSIconButtonWidget
        val context = rootView.context

        // The style is resolved before the button is built because it goes in as a constructor
        // argument, not as a later call.
        val styleResId = getStyleId(context, me.styleConfig)

        return IdsIconButton(
            context,
            null,
            0,
            styleResId
        ).apply {
            me.icon.let { binding ->
                observeBindChanges(
                    rootView,
                    this,
                    binding
                ) { value: String? ->
                    setIcon(value)
                }
            }

            // A null state is ignored, so the button keeps whatever enabled flag it already had.
            me.state.let { binding ->
                observeBindChanges(
                    rootView,
                    this,
                    binding
                ) { value ->
                    value?.let { state ->
                        isEnabled =
                            when (state) {
                                // The when covers both constants without an else, so a new State
                                // constant will not compile until it is mapped here.
                                State.ENABLED -> true
                                State.DISABLED -> false
                            }
                    }
                }
            }

            // Bind the accessibility label to contentDescription property
            me.accessibilityLabel.let { binding ->
                observeBindChanges(
                    rootView,
                    this,
                    binding
                ) { value: String? ->
                    contentDescription = value
                }
            }

            // Apply click listener for action execution
            setOnClickListener {
                // Runs the whole action list on each click, passing the button and a fixed label
                // to the helper.
                me.actionClick.executeAll(rootView, this, "IDSIconButtonWidget_actionClick")
            }
        }
    }

    // The style named by the configuration ("Ids.IconButton.<contrast><style><size>"), or the
    // default neutral medium one.
    private fun getStyleId(context: android.content.Context, config: StyleConfig): Int =
        IdsIconButtonStyleMapperDefault(context)
            .mapDataToStyleId(IconButtonStyleDataDefault(config.contrast, config.viewStyle, config.size))

    /**
     * getStyleId copies these fields one by one into IconButtonStyleDataDefault, and a missing
     * viewStyle stays null.
     */
    data class StyleConfig(
        val contrast: Contrast,
        val viewStyle: Style? = null,
        val size: Size
    )

    /**
     * Style variants of the button
     */
    enum class Style {
        NEUTRAL,

        PRIMARY,

        SECONDARY;

        // The style name is built from this text rather than the constant name, so changing it or
        // renaming a constant changes which style resource is found.
        override fun toString(): String = super.toString().capitalizeWords()
    }

    /**
     * Size variants of the button
     */
    enum class Size {
        SMALL,

        MEDIUM;

        override fun toString(): String = super.toString().capitalizeWords()
    }

    /**
     * Contrast variants of the button
     */
    enum class Contrast {
        DEFAULT,

        ON_DARK,

        ON_LIGHT;

        /**
         * Formatted with toCamelCase, unlike Style and Size, which use capitalizeWords.
         */
        override fun toString(): String = super.toString().toCamelCase()
    }

    /**
     * The state of the button, always enabled or disabled
     */
    enum class State {
        /**
         * Only sets the view's enabled flag and plays no part in choosing the style.
         */
        ENABLED,
        DISABLED
    }
}
