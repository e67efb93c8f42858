/*
 * Binds a HighlightState into a HubInfoHighlightBinding and serves as a Kotlin property delegate
 * for IdsHubInfos, so assigning the property stores the state and redraws the whole layout.
 * Binding runs in this order: visibility icons and toggle, root click handler, label, value with
 * its cover, then the accessibility description. For VisibilityHighlight, the toggle changes
 * isVisible on the stored state object itself, rebinds the visibility views, value and
 * description, and announces the new state. The getter returns that same object, so callers see
 * toggled values.
 */
package com.daldadex.ids.components.highlight

import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsHubInfos
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.getIconDrawable
import com.daldadex.ids.components.extension.updateDescription
import com.daldadex.ids.components.formatCurrency
import com.daldadex.ids.components.formatDecimal
import com.daldadex.ids.components.hub_info.R
import com.daldadex.ids.components.hub_info.databinding.HubInfoHighlightBinding
import kotlin.reflect.KProperty

class HighlightDelegate(
    private val binding: HubInfoHighlightBinding
) {

    /**
     * Set only by setValue; reading the property before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: HighlightState

    operator fun getValue(thisRef: IdsHubInfos, property: KProperty<*>): HighlightState = state

    /**
     * Binds the given state into the layout; a new state rebinds it.
     */
    operator fun setValue(
        thisRef: IdsHubInfos,
        property: KProperty<*>,
        item: HighlightState,
    ) {
        state = item
        bind(item)
    }

    /**
     * Every variant goes through all steps, so views left visible by a previous variant, such as
     * the action icon, are reset rather than kept.
     */
    private fun bind(item: HighlightState) = with(binding) {
        bindVisibility(item)

        setupActionListener(item)
        bindLabel(item.config.label)
        updateHighlight(item)
        bindDescription(item)
        this
    }

    private fun bindDescription(state: HighlightState) = with(binding) {
        val role = if (state is HighlightState.ActionHighlight) {
            Button::class.java.name
        } else {
            null
        }

        val desc = buildDescription(state)

        highlightDescriptionHolder.updateDescription(
            role = role,
            description = desc
        )
    }

    private fun buildDescription(state: HighlightState) = with(binding.root.context) {
        getString(
            R.string.ids_hub_info_highlight_description,
            state.config.label.text,
            describeValue(state)
        )
    }

    /**
     * A hidden VisibilityHighlight is described with the off text instead of the amount, so the
     * spoken description never contains a value masked on screen; shown values are formatted as
     * currency here, while the on-screen text uses formatDecimal.
     */
    private fun describeValue(state: HighlightState): String {
        val isHidden = state is HighlightState.VisibilityHighlight && !state.isVisible
        return if (isHidden) {
            binding.root.context.getString(R.string.ids_hub_info_highlight_visibility_off_description)
        } else {
            state.config.value.formatCurrency()
        }
    }

    private fun bindVisibility(
        item: HighlightState,
    ) = with(binding) {
        updateIconVisibility(item)

        // The drawable and the toggle listener are set only for the visibility variant; for other
        // variants updateIconVisibility just hides those views.
        if (item is HighlightState.VisibilityHighlight) {
            refreshVisibility(item)
        }
    }

    private fun HubInfoHighlightBinding.refreshVisibility(item: HighlightState.VisibilityHighlight) {
        bindVisibilityIcon(item)
        bindVisibilityToggle(item)
    }

    private fun setupActionListener(item: HighlightState) = with(binding) {
        // The root is clickable for every variant, but onActionClick does nothing unless the state
        // is an ActionHighlight.
        InstrumentationCallbacks.setOnClickListenerCalled(root) {
            onActionClick(item, it)
        }
    }

    private fun onActionClick(item: HighlightState, it: View) {
        val action = (item as? HighlightState.ActionHighlight) ?: return
        action.action.invoke()
    }


    private fun HubInfoHighlightBinding.bindLabel(label: Label): IdsText =
        highlightLabel.apply {
            setIdsStyle(label.style)
            text = label.text
        }

    private fun HubInfoHighlightBinding.bindVisibilityToggle(item: HighlightState.VisibilityHighlight): View =
        highlightVisibilityContainer.apply {
            // The handler captures this item; each toggle calls bindVisibility, which registers
            // the handler again.
            InstrumentationCallbacks.setOnClickListenerCalled(this) { view ->
                onToggleClick(item, this, view)
            }

            val actionText = toggleActionText(this, item)

            updateDescription(
                role = Button::class.java.name,
                description = actionText,
            )
        }

    private fun onToggleClick(
        item: HighlightState.VisibilityHighlight,
        it: View,
        view: View
    ) {
        // The announcement text is read after toggling, so it reports the new state: turning a
        // visible value off announces the off description.
        toggleVisibility(item)
        val state = visibilityDescription(it, item)
        it.announceForAccessibility(state)
    }

    private fun toggleActionText(
        view: View,
        item: HighlightState.VisibilityHighlight
    ) = with(view.context) {
        // The label names the next action: a visible value offers hide, and a hidden one offers
        // show.
        val actionRes = if (item.isVisible) {
            R.string.ids_hub_info_highlight_hide_value
        } else {
            R.string.ids_hub_info_highlight_show_value
        }
        getString(actionRes)
    }

    private fun updateIconVisibility(
        item: HighlightState
    ) = with(binding) {
        with(highlightActionIcon) {
            isVisible = item is HighlightState.ActionHighlight
        }

        with(highlightVisibilityIcon) {
            val isShowingVisibility = item is HighlightState.VisibilityHighlight
            isVisible = isShowingVisibility
        }

        with(highlightVisibilityContainer) {
            val isShowingVisibility = item is HighlightState.VisibilityHighlight
            isVisible = isShowingVisibility
        }
    }

    private fun visibilityDescription(
        it: View,
        item: HighlightState.VisibilityHighlight
    ): String = it.context.getString(
        if (!item.isVisible) {
            R.string.ids_hub_info_highlight_visibility_off_description
        } else {
            R.string.ids_hub_info_highlight_visibility_on_description
        }
    )

    private fun bindVisibilityIcon(item: HighlightState.VisibilityHighlight) {
        // The icon shows the action rather than the state: visible values get the visibilityOff
        // icon, and hidden values get visibilityOn.
        val icon = if (item.isVisible) {
            R.attr.ids_icon_visibilityOff_base
        } else {
            R.attr.ids_icon_visibilityOn_base
        }
        binding.highlightVisibilityIcon.icon = binding.root.context.getIconDrawable(icon)
    }

    private fun toggleVisibility(item: HighlightState.VisibilityHighlight) {
        // Flips the flag on the stored state object, so a later getValue returns the toggled
        // value; the label and root listener keep their earlier binding.
        item.isVisible = !item.isVisible
        bindVisibility(item)
        updateHighlight(item)
        bindDescription(item)
    }

    fun updateHighlight(item: HighlightState): HubInfoHighlightBinding {
        val cover = binding.highlightValueCover

        binding.highlightValue.let {
            // The text is written even when the value is hidden; only the view's visibility masks
            // it.
            it.text = item.config.value.formatDecimal()
            // Exhaustive over the three variants, so a new HighlightState subtype needs a branch
            // here. For example, a VisibilityHighlight with isVisible false hides the value and
            // shows the cover.
            it.isVisible = when (item) {
                is HighlightState.ActionHighlight -> true
                is HighlightState.Highlight -> true
                is HighlightState.VisibilityHighlight -> item.isVisible
            }

            // The cover hides the value area whenever the value itself is hidden
            cover.isVisible = !it.isVisible
        }
        return binding
    }


}
