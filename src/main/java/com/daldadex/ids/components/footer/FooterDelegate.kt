package com.daldadex.ids.components.footer

import android.view.View
import com.daldadex.ids.components.IdsHubInfos
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.hub_info.databinding.HubInfoFooterBinding
import kotlin.reflect.KProperty

/** Shows the footer state's buttons; with no action the footer is hidden. */
internal class FooterDelegate(private val binding: HubInfoFooterBinding) {
    private var state: FooterState = FooterState.NoAction

    operator fun getValue(thisRef: IdsHubInfos, property: KProperty<*>): FooterState = state

    operator fun setValue(thisRef: IdsHubInfos, property: KProperty<*>, state: FooterState) {
        this.state = state
        when (state) {
            FooterState.NoAction -> bind(null, null)
            is FooterState.SingleAction -> bind(state.action, null)
            is FooterState.SidedActions -> bind(state.primaryAction, state.secondaryAction)
        }
        binding.root.visibility = if (state == FooterState.NoAction) View.GONE else View.VISIBLE
    }

    private fun bind(primary: ButtonConfig?, secondary: ButtonConfig?) {
        bindButton(binding.footerPrimaryButton, primary)
        bindButton(binding.footerSecondaryButton, secondary)
    }

    private fun bindButton(button: IdsMainButton, config: ButtonConfig?) {
        button.visibility = if (config == null) View.GONE else View.VISIBLE
        config ?: return
        button.text = config.title
        button.setOnClickListener { config.action() }
    }
}
