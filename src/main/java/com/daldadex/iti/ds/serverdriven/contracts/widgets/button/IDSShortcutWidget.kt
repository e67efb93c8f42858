/*
 * Builds a server-driven shortcut button as an IdsShortcut view and keeps it in step with bound
 * values from the screen's context. buildView creates the view, then wires state, content, click
 * actions and onInit handling onto it in that order. State and content arrive as Bind values and
 * are pushed into the view through observeBindChanges callbacks. Click handling runs the
 * configured action list against the root view.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.button

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.components.OnInitiableComponent
import br.com.zup.beagle.android.components.OnInitiableComponentImpl
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsShortcut
import com.daldadex.ids.serverdriven.extensions.executeAll

/**
 * The Beagle annotation registers the widget. Its onInit behaviour is delegated to
 * OnInitiableComponentImpl, constructed with null.
 */
@RegisterWidget
class IDSShortcutWidget(
    private val styleConfig: StyleConfig,
    val content: Bind<Content>? = null,
    private val actionClick: List<Action>? = null,
    override val context: ContextData? = null
) : WidgetView(), ContextComponent, OnInitiableComponent by OnInitiableComponentImpl(null) {
    data class StyleConfig(
        val state: Bind<State>,
        val size: Size = Size.MEDIUM,
        val viewStyle: ViewStyle,
    )

    enum class ViewStyle {
        NEUTRAL_FILLED,
        NEUTRAL_NOT_FILLED,
        PRIMARY_FILLED,
        PRIMARY_NOT_FILLED;

        /**
         * Serializes as the lowercase constant name, so PRIMARY_FILLED becomes "primary_filled".
         */
        override fun toString(): String = super.toString().lowercase()
    }

    enum class State {
        ENABLED,
        DISABLED,
        LOADING
    }

    enum class Size {
        MEDIUM
    }

    data class Content(
        val label: String,
        val icon: String? = null,
        val avatar: Int? = null,
        val accessibilityLabel: String? = null
    )

    override fun buildView(rootView: RootView): IdsShortcut {
        val context = rootView.context
        return IdsShortcut(context).apply {
            observeState(rootView, styleConfig.state, this)
            observeContent(rootView, content, this)
            setupClick(rootView, this, actionClick)
            // Runs after the state, content and click wiring.
            handleOnInit(rootView, this)
        }
    }

    private fun observeContent(
        rootView: RootView,
        content: Bind<Content>?,
        originView: IdsShortcut,
    ) {
        // With no content binding, label, icon, avatar and description are never set by this
        // widget.
        content?.let {
            observeBindChanges(rootView, originView, it) { content ->
                content?.let {
                    originView.text = content.label
                    originView.icon = content.icon
                    originView.setAvatar(content.avatar)
                    originView.contentDescription = content.accessibilityLabel
                }
            }
        }
    }

    private fun observeState(
        rootView: RootView,
        state: Bind<State>,
        originView: IdsShortcut,
    ) {
        observeBindChanges(rootView, originView, state) {
            when (it) {
                // DISABLED touches only isEnabled and LOADING only isLoading, so LOADING followed
                // by DISABLED leaves isLoading true. Only ENABLED resets both flags.
                State.DISABLED -> originView.isEnabled = false
                State.LOADING -> originView.isLoading = true
                State.ENABLED -> {
                    originView.isLoading = false
                    originView.isEnabled = true
                }

                // A null state changes nothing in the view.
                null -> null
            }
        }
    }

    private fun setupClick(
        rootView: RootView,
        originView: IdsShortcut,
        actionClick: List<Action>?
    ) {
        // With a null action list, no click handler is installed.
        actionClick?.let {
            originView.setAction {
                actionClick.executeAll(
                    rootView,
                    originView,
                    "IDSShortcutWidget_actionClick"
                )
            }
        }
    }

}
