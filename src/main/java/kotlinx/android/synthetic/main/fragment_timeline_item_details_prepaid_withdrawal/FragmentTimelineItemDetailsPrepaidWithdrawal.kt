// Synthetic view accessors of layout fragment_timeline_item_details_prepaid_withdrawal (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.fragment_timeline_item_details_prepaid_withdrawal

import androidx.fragment.app.Fragment
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsWithdrawalView

val Fragment.timelineDetailsPrepaidWithdrawalView: TimelineDetailsWithdrawalView
    get() = requireView().findViewById(R.id.timelineDetailsPrepaidWithdrawalView)
