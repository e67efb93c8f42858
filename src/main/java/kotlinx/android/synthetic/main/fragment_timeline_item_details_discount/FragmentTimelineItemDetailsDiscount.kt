// Synthetic view accessors of layout fragment_timeline_item_details_discount (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.fragment_timeline_item_details_discount

import androidx.fragment.app.Fragment
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsDiscountView

val Fragment.timelineDetailsDiscountView: TimelineDetailsDiscountView
    get() = requireView().findViewById(R.id.timelineDetailsDiscountView)
