/*
 * Builds a server-driven card as an IdsCardBase view and places one child component inside it. The
 * card's style resource comes from IdsCardBaseStyleMapper. Click actions and the accessibility
 * label are wired only when the card is clickable. The pressed and enabled flags follow the bound
 * state value.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.cardbase

import android.view.View

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.SingleChildComponent

import com.daldadex.ids.components.IdsCardBase
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.loadView

class IDSCardBaseWidget(
    override val child: ServerDrivenComponent,
    val styleConfig: StyleConfig,
    val accessibilityLabel: String? = null,
    val actionClick: List<Action>? = null,
    override val context: ContextData? = null
) : WidgetView(), SingleChildComponent, ContextComponent {

    /**
     * The style id is resolved once, at build time, from styleConfig. Later changes to the bound
     * state only toggle view flags and never restyle the card.
     */
    override fun buildView(rootView: RootView) = IdsCardBase(
        context = rootView.context,
        style = IdsCardBaseStyleMapper(rootView.context).mapDataToStyleId(styleConfig)
    ).apply {
        // Both the click listener and contentDescription depend on this flag. A card that has a
        // label but no actions, or whose status is UNSELECTED, gets neither.
        isClickable = isClickEnable()
        if (isClickable) {
            setupClick(rootView, this)
            setAccessabilityLabel(this)
        }

        // The lambda receives the bound State value. A null value leaves the view's flags
        // untouched.
        this@IDSCardBaseWidget.observeBindChanges(rootView, this, styleConfig.state) {
            it?.apply {
                when (this) {
                    State.ENABLE -> {
                        isPressed = false
                        isEnabled = true
                    }
                    // HOVER sets only the pressed flag and leaves isEnabled as it was.
                    State.HOVER -> isPressed = true
                }
            }
        }
        // The child is loaded after the listener and observer are set up, into the card view
        // itself.
        rootView.loadView(this, this@IDSCardBaseWidget.child)
    }

    private fun setAccessabilityLabel(idsCardBase: IdsCardBase) {
        this.accessibilityLabel?.let {
            idsCardBase.contentDescription = it
        }
    }

    private fun setupClick(rootView: RootView, idsCardBase: IdsCardBase) {
        actionClick?.let {
            // Each click runs the whole action list against the clicked view, tagged with this
            // widget's origin string.
            idsCardBase.setOnClickListener { view: View ->
                it.executeAll(rootView, view, "IDSCardBaseWidget_actionClick")
            }
        }
    }

    // Clicks are only enabled when there are actions and the card is not marked as unselectable
    private fun isClickEnable(): Boolean = this.actionClick != null && this.styleConfig.status != Status.UNSELECTED

    enum class Style(val value: String) {
        DEFAULT("Default"),
        PRIMARY("Primary"),
        SECONDARY("Secondary")
    }

    enum class State(val value: String) {
        ENABLE("Enable"),
        HOVER("StatePressed"),
    }

    enum class Status(val value: String) {
        UNSELECTED("Unselectable"),
        SELECTED("StateSelected")
    }

    /**
     * The status field matters only for clickability and for DEFAULT style names. The state field
     * drives the runtime flags.
     */
    data class StyleConfig(
        val style: Style,
        val state: Bind<State>,
        val status: Status? = null
    )
}
