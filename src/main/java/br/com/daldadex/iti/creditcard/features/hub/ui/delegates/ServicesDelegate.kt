/*
 * Serves as a Kotlin property delegate for a HubActivity property that holds the services
 * section's State: assigning a state stores it and binds it to the section's views, and reading
 * returns the last assigned state. Binding shows or hides the whole section by the servicesEnabled
 * flag, rebuilds one menu button per CardServiceData on Success, and logs a tracker view event on
 * Error. Each button click records a tracker action, then calls the matching ServicesActions
 * method on the activity, so HubActivity must implement that interface. The companion helper then
 * switches the inner views for the new state.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.delegates

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.common.utils.accessibleLabel
import br.com.daldadex.iti.creditcard.common.utils.resolveIcon
import br.com.daldadex.iti.creditcard.databinding.HubServicesSectionBinding
import br.com.daldadex.iti.creditcard.features.hub.data.CardServiceData
import br.com.daldadex.iti.creditcard.features.hub.data.CardServiceType
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.HubActivity
import com.daldadex.ids.components.IdsMenuButton
import com.daldadex.ids.components.menuGrid.IdsMenuGridLayout
import kotlin.reflect.KProperty

class ServicesDelegate(
    private val servicesEnabled: Boolean,
    private val tracker: HubTracker,
) {
    /**
     * Null until the first assignment, so reading the property before any set throws
     * IllegalStateException from requireNotNull.
     */
    private var currentState: State<List<CardServiceData>>? = null

    operator fun getValue(thisRef: HubActivity, property: KProperty<*>): State<List<CardServiceData>> =
        requireNotNull(currentState) { "getValue called before delegate was initialized with setValue" }

    operator fun setValue(thisRef: HubActivity, property: KProperty<*>, value: State<List<CardServiceData>>) {
        bind(value, thisRef)
    }

    private fun bind(value: State<List<CardServiceData>>, activity: HubActivity) {
        val binding = activity.binding.sectionServices
        currentState = value

        // The flag governs only the outer container; the inner views below are still switched per
        // state even while it is GONE.
        binding.root.visibility = if (servicesEnabled) View.VISIBLE else View.GONE

        when (value) {
            is State.Success -> binding.menuServices.renderMenu(value.data, activity)
            is State.Error -> tracker.trackView("HubRetryErroMenuServico")
            else -> {}
        }

        // Runs after the when, so visibility follows the new state in every branch; for a state
        // other than Success, Loading or Error, every inner view ends up hidden.
        updateVisibility(binding, value)
    }

    private fun IdsMenuGridLayout.renderMenu(data: List<CardServiceData>, activity: HubActivity): IdsMenuGridLayout {
        // Clearing first keeps each repeated Success assignment from appending a second set of
        // buttons.
        removeAllViews()
        createButtons(data, activity).forEach { addView(it) }
        return this
    }

    private fun IdsMenuGridLayout.createButtons(
        data: List<CardServiceData>,
        activity: HubActivity,
    ): List<IdsMenuButton> =
        data.map { item ->
            IdsMenuButton(context).apply {
                text = item.title
                contentDescription = item.title.accessibleLabel()
                setIcon(activity.iconFor(item.type))
                setOnClickListener {
                    // The click is tracked before the action is dispatched.
                    trackClick(item.type)
                    activity.dispatchAction(item.type)
                }
            }
        }

    private fun trackClick(type: CardServiceType) {
        // This mapping, the icon mapping and dispatchAction each list every CardServiceType, so a
        // new type needs an entry in all three.
        val action = when (type) {
            CardServiceType.REQUEST_PHYSICAL_CARD -> "BtnHubPedirCartaoFisico"
            CardServiceType.VIRTUAL_CARD -> "BtnHubMeusCartoes"
            CardServiceType.CARD_MANAGEMENT -> "BtnHubGestaoCartao"
            CardServiceType.LIMIT_MANAGEMENT -> "BtnHubAjustarLimite"
        }
        tracker.trackAction(action)
    }

    private fun Activity.iconFor(type: CardServiceType): String =
        resolveIcon(
            when (type) {
                CardServiceType.REQUEST_PHYSICAL_CARD -> R.attr.ids_icon_copy_base
                CardServiceType.VIRTUAL_CARD -> R.attr.ids_icon_cardGroup_base
                CardServiceType.CARD_MANAGEMENT -> R.attr.ids_icon_configuration_base
                CardServiceType.LIMIT_MANAGEMENT -> R.attr.ids_icon_limitBar_base
            }
        )

    private fun ServicesActions.dispatchAction(type: CardServiceType) {
        when (type) {
            CardServiceType.REQUEST_PHYSICAL_CARD -> requestPhysicalCard()
            CardServiceType.VIRTUAL_CARD -> openVirtualCards()
            CardServiceType.CARD_MANAGEMENT -> openCardManagement()
            CardServiceType.LIMIT_MANAGEMENT -> openLimitManagement()
        }
    }

    interface ServicesActions {
        fun openVirtualCards()
        fun openCardManagement()
        fun requestPhysicalCard()
        fun openLimitManagement()
    }

    companion object {
        private fun updateVisibility(binding: HubServicesSectionBinding, value: State<List<CardServiceData>>) {
            // Success shows only the menu, Loading only the shimmer, Error only the retry view;
            // the title shows for Error and Success but stays hidden while loading.
            binding.menuServices.visibility = if (value is State.Success) View.VISIBLE else View.GONE
            binding.shimmerServices.visibility = if (value is State.Loading) View.VISIBLE else View.GONE
            binding.servicesRetry.visibility = if (value is State.Error) View.VISIBLE else View.GONE
            binding.sectionTitle.visibility = if (value is State.Error || value is State.Success) View.VISIBLE else View.GONE
        }
    }
}
