/*
 * Renders the hub's physical card tracking section from a `State<PhysicalCardStatus>`. `setValue`
 * hands the state to `render`, which sets visibility, wires the card buttons on success and logs
 * an error view to `HubTracker` on failure. Buttons launch screens built by
 * `CreditCardExternalRoutes`, and each tap is tracked before navigating.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.delegates

import android.app.Activity
import androidx.core.view.isVisible
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.databinding.HubTrackingSectionBinding
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.HubActivity
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import kotlin.reflect.KProperty

internal class TrackingDelegate(
  private val trackingEnabled: Boolean,
  private val externalRoutes: CreditCardExternalRoutes,
  private val tracker: HubTracker
) {

  private var cardStatusState: State<PhysicalCardStatus>? = null

  /**
   * Returns the tracking section binding produced by `render`; `property` is ignored.
   */
  fun setValue(
    thisRef: HubActivity,
    property: KProperty<*>,
    state: State<PhysicalCardStatus>
  ): HubTrackingSectionBinding = render(state, thisRef)

  /**
   * Sends the card type as its enum ordinal, so the value depends on the declaration order of that
   * enum, and reordering its constants changes the number passed.
   */
  private fun startUnlockActivity(
    activity: Activity,
    unlockable: PhysicalCardStatus.Unlockable
  ) =
    activity.startActivity(
      externalRoutes.getIndexedDetailIntent(
        activity,
        unlockable.card.id,
        unlockable.card.type.ordinal
      )
    )

  private fun startTrackingActivity(
    activity: Activity
  ) =
    activity.startActivity(externalRoutes.getNewCardIntent(activity))

  private fun render(state: State<PhysicalCardStatus>, activity: HubActivity) = activity.binding.sectionTracking
    .also { binding ->
      cardStatusState = state

      // Shown only when the flag is on and the state is a Success whose status is Deliverable;
      // Loading and Error always hide it.
      binding.root.isVisible = trackingEnabled &&
          ((state as? State.Success)?.data is PhysicalCardStatus.Deliverable)

      // Buttons are bound on every Success, even when the status keeps the section hidden; Loading
      // leaves the previous button setup untouched.
      if (state is State.Success) {
        binding.bindStatus(activity, state.data)
      } else if (state is State.Error) {
        tracker.trackView("HubRetryErroTracking")
      }
    }

  private fun HubTrackingSectionBinding.bindStatus(
    activity: HubActivity,
    status: PhysicalCardStatus
  ) {
    val isUnlockable = status is PhysicalCardStatus.Unlockable

    // Passing false for other statuses hides a primary button that an earlier Unlockable state may
    // have shown.
    physicalCardTracking.setPrimaryButtonVisibility(isUnlockable)

    if (isUnlockable) {
      physicalCardTracking.setPrimaryButtonClickListener {
        tracker.trackAction("BtnHubDesbloquearCartao")

        // The cast holds because this listener is set only when `isUnlockable` is true.
        startUnlockActivity(activity, status as PhysicalCardStatus.Unlockable)
      }
    }

    // The secondary button is wired for every status and opens the screen from `getNewCardIntent`.
    physicalCardTracking.setSecondaryButtonClickListener {
      tracker.trackAction("BtnHubAcompanheSeuCartao")

      startTrackingActivity(activity)
    }
  }
}
