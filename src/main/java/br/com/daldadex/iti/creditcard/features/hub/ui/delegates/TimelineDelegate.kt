/*
 * Renders the hub's timeline section from a `State<List<TimelineSection>>`. `setValue` forwards
 * each new state to `render`, which shows or hides the retry, empty-text and report-button views,
 * feeds the adapter and reports error views to `HubTracker`. The section as a whole is shown only
 * when `timelineEnabled` is true.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.delegates

import androidx.core.view.isVisible
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.databinding.HubTimelineSectionBinding
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineSection
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.HubActivity
import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.TimelineAdapter
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutes
import kotlin.reflect.KProperty

internal class TimelineDelegate(
  private val timelineEnabled: Boolean,
  private val timelineAdapter: TimelineAdapter,
  private val routes: CreditCardRoutes,
  private val tracker: HubTracker
) {

  private var timelineState: State<List<TimelineSection>>? = null

  /**
   * Follows the shape of a property-delegate setter, but `property` is ignored and each call
   * redraws the whole section from the given state.
   */
  fun setValue(
    activity: HubActivity,
    property: KProperty<*>,
    state: State<List<TimelineSection>>
  ) {
    render(state, activity)
  }

  private fun render(state: State<List<TimelineSection>>, activity: HubActivity) {
    activity.binding.sectionTimeline
      .also { binding ->
        timelineState = state

        // Section visibility depends only on the flag, so with the flag off the child views below
        // are still updated and errors are still tracked, just not shown.
        binding.root.isVisible = timelineEnabled
        binding.timelineRetry.isVisible = state is State.Error
        // The empty text appears only for a Success with zero sections; Loading and Error leave it
        // hidden.
        binding.timelineNoMovementsText.isVisible = state is State.Success && state.data.isEmpty()

        binding.bindTimeline(state)
        binding.configureButton(
          activity,
          state is State.Success && state.data.isNotEmpty()
        )

        if (state is State.Error) {
          tracker.trackView("HubRetryErroTimeline")
        }
      }
  }

  private fun HubTimelineSectionBinding.bindTimeline(state: State<List<TimelineSection>>) {
    with(timeline) {
      // Non-success states pass an empty list, so a Loading or Error state clears any sections
      // shown earlier.
      timelineAdapter.setSections(
        (state as? State.Success)?.data.orEmpty()
      ).bindTimeline(this)
      setLoading(state is State.Loading)
    }
  }

  private fun HubTimelineSectionBinding.configureButton(
    activity: HubActivity,
    isVisible: Boolean
  ) {
    timelineButton.isVisible = isVisible
    // The click listener is attached only when the button is shown, which means a Success with at
    // least one section.
    if (timelineButton.isVisible) {
      timelineButton.setOnClickListener {
        activity.startActivity(routes.getReportIntent())

        tracker.trackAction("BtnHubAcessarLancamentos")
      }
    }
  }

}
