// Synthetic view accessors of layout fragment_timeline_item_details_withdrawal (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.fragment_timeline_item_details_withdrawal

import androidx.fragment.app.Fragment
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsView

val Fragment.timelineDetailsView: TimelineDetailsView
    get() = requireView().findViewById(R.id.timelineDetailsView)
