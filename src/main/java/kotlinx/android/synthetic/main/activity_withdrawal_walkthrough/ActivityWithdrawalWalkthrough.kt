// Synthetic view accessors of layout activity_withdrawal_walkthrough (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_withdrawal_walkthrough

import android.app.Activity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.daldadex.iti.features.digitalwithdrawal.R
import com.elrerix.ititrackerindicator.ItiTrackerIndicator

/**
 * Each accessor calls findViewById on the activity at every read, and none of them keeps a
 * reference between reads.
 */
val Activity.walkthroughViewPager: ViewPager2
    get() = findViewById(R.id.walkthroughViewPager)

val Activity.tvContinue: TextView
    get() = findViewById(R.id.tvContinue)

val Activity.tvBack: TextView
    get() = findViewById(R.id.tvBack)

val Activity.tvClose: TextView
    get() = findViewById(R.id.tvClose)

/**
 * ItiTrackerIndicator comes from an external library package, and the found view is cast to it on
 * each read.
 */
val Activity.walkthroughIndexTracker: ItiTrackerIndicator
    get() = findViewById(R.id.walkthroughIndexTracker)
