/*
 * Renders the hub's card limit section as a property delegate: each State assigned to the
 * delegated property in HubActivity reaches setValue, which stores it and rebinds the section's
 * views. Loading swaps the title for a shimmer. Error shows the retry view and sends a tracking
 * event. Success fills the progress component with limit data and a click action that opens the
 * limit adjustment screen. The whole section stays hidden unless limitEnabled is true, whatever
 * the state.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.delegates

import android.app.Activity
import androidx.core.view.isVisible
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.databinding.HubLimitSectionBinding
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.HubActivity
import br.com.daldadex.iti.creditcard.features.limitmanagement.ui.LimitAdjustActivity
import com.daldadex.ids.components.IdsHubProgress
import com.daldadex.ids.components.IdsHubRetry
import com.daldadex.iti.core.extensions.formatText
import kotlin.reflect.KProperty

class LimitDelegate(
    private val limitEnabled: Boolean,
    private val tracker: HubTracker,
) {
    private lateinit var state: State<CardLimitData>

    /**
     * Kotlin calls this on every assignment to a property declared with by this delegate, and the
     * returned value is the hub limit progress component after binding.
     */
    operator fun setValue(
        thisRef: HubActivity,
        property: KProperty<*>,
        state: State<CardLimitData>,
    ): IdsHubProgress {
        return updateView(state, thisRef)
    }

    // Stores the new state and updates the limit section of the hub.
    private fun updateView(
        state: State<CardLimitData>,
        activity: HubActivity,
    ): IdsHubProgress {
        val binding = activity.binding.sectionLimit
        this.state = state
        with(binding) {
            root.isVisible = limitEnabled
            // Only one of title and shimmer is visible at a time, so both Error and Success show
            // the title.
            val isLoading = state is State.Loading
            hubLimitTitle.isVisible = !isLoading
            shimmerLimit.isVisible = isLoading
            bindRetry(state)
            return bindProgress(state, activity)
        }
    }

    private fun HubLimitSectionBinding.bindRetry(state: State<CardLimitData>): IdsHubRetry =
        limitRetry.apply {
            isVisible = state is State.Error
        }

    private fun HubLimitSectionBinding.bindProgress(
        state: State<CardLimitData>,
        activity: HubActivity,
    ): IdsHubProgress =
        hubLimit.apply {
            isVisible = state is State.Success
            when (state) {
                is State.Success -> bindData(activity, state.data)
                is State.Error -> tracker.trackView("HubRetryErroCardLimit")
                else -> Unit
            }
        }

    private fun HubLimitSectionBinding.bindData(
        activity: HubActivity,
        limitData: CardLimitData,
    ) {
        hubLimit.apply {
            progressBarValue = limitData.limitPercent
            description = formatText(R.string.hub_card_limit_description, limitData.limitAmount)
            value = limitData.limitValue
            // Each Success replaces the previous listener, so a click opens the adjustment screen
            // with the most recently bound limit data.
            setOnClickListener {
                activity.openLimitAdjust(limitData)
                tracker.trackAction("CardHubAjustarLimite")
            }
        }
    }

    private fun Activity.openLimitAdjust(card: CardLimitData) =
        startActivity(
            LimitAdjustActivity.createIntent(
                this,
                card,
            ),
        )
}
