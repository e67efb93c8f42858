// Synthetic view accessors of layout fragment_timeline_item_details_judicial_block (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.fragment_timeline_item_details_judicial_block

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon

/**
 * Each accessor reads through requireView(), so it throws IllegalStateException before the
 * fragment's view is created or after it is destroyed.
 */
val Fragment.btTimelineChat: Button
    get() = requireView().findViewById(R.id.btTimelineChat)

/**
 * This name, like tvTimelineDetailValue, also exists as a View extension in view_timeline_details.
 * This one takes a Fragment receiver and uses br.com.daldadex.it.R.
 */
val Fragment.tviTimelineDetailIcon: TextViewIcon
    get() = requireView().findViewById(R.id.tviTimelineDetailIcon)

val Fragment.tvTimelineDetailValue: TextView
    get() = requireView().findViewById(R.id.tvTimelineDetailValue)

val Fragment.tvLegalBlockDescription: TextView
    get() = requireView().findViewById(R.id.tvLegalBlockDescription)

/**
 * Typed TextViewIcon, like tviTimelineDetailIcon.
 */
val Fragment.tvAlertIcon: TextViewIcon
    get() = requireView().findViewById(R.id.tvAlertIcon)

val Fragment.tvLegalBlockSubTitle: TextView
    get() = requireView().findViewById(R.id.tvLegalBlockSubTitle)
