// Synthetic view accessors of layout fragment_timeline_item_barcode_credit_card_details (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.fragment_timeline_item_barcode_credit_card_details

import androidx.fragment.app.Fragment
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsView

val Fragment.timelineDetailsBarcodeCreditCardView: TimelineDetailsView
    get() = requireView().findViewById(R.id.timelineDetailsBarcodeCreditCardView)
