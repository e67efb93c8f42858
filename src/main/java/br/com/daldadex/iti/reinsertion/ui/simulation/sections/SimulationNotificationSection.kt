/*
 * Binds the notification banner of the simulation screen from a SimulationNotificationSectionVO as
 * soon as the section is built. The init block first sets the banner text and then shows or hides
 * its container. Both views are looked up lazily through the activity, so the activity's layout
 * must already be inflated when this section is created.
 */
package br.com.daldadex.iti.reinsertion.ui.simulation.sections

import android.view.View
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationNotificationSectionVO
import br.com.daldadex.iti.reinsertion.ui.simulation.RenegotiationSimulationActivity
import com.daldadex.ids.components.IdsText

internal class SimulationNotificationSection(
    private val activity: RenegotiationSimulationActivity,
    private val sectionVO: SimulationNotificationSectionVO
) {
    private val notificationContainerFrameLayout: View by lazy {
        activity.findViewById(R.id.view_renegotiation_simulation_section_notification)
    }

    private val notificationIdsText: IdsText by lazy {
        activity.findViewById(R.id.ids_text_notification_section)
    }

    init {
        updateText()
        updateVisibility()
    }

    private fun updateVisibility() {
        notificationContainerFrameLayout.visibility =
            if (sectionVO.discountValue.toDouble() > 0.0) View.VISIBLE else View.GONE
    }

    private fun updateText() {
        // Only an explicit true selects the flexible-promise wording; any other value falls back
        // to the plain notification text.
        val stringRes = when (sectionVO.flexiblePromiseValueAllowed) {
            true -> R.string.activity_renegotiation_simulation_notification_with_flexible_promise_text
            else -> R.string.activity_renegotiation_simulation_notification_text
        }

        notificationIdsText.text = activity.getString(stringRes)
    }
}
