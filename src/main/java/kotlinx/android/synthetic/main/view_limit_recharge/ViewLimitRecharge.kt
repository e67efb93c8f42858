// Synthetic view accessors of layout view_limit_recharge (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.view_limit_recharge

import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.sdk.customviews.progressbar.DiscreteProgressBar
import com.daldadex.iti.limits.R

/**
 * Every getter calls requireView() and then findViewById. Reading one while the fragment has no
 * view throws IllegalStateException, and each read repeats the tree search.
 */
val Fragment.sbRechargeLimit: DiscreteProgressBar
    get() = requireView().findViewById(R.id.sbRechargeLimit)

/**
 * Typed TextView like the others below. Only sbRechargeLimit has a custom type.
 */
val Fragment.tvLimitRechargeTitleValue: TextView
    get() = requireView().findViewById(R.id.tvLimitRechargeTitleValue)

val Fragment.tvLimitRechargeTitle: TextView
    get() = requireView().findViewById(R.id.tvLimitRechargeTitle)

val Fragment.tvRechargeUsedLabel: TextView
    get() = requireView().findViewById(R.id.tvRechargeUsedLabel)

val Fragment.tvRechargeAvailableLabel: TextView
    get() = requireView().findViewById(R.id.tvRechargeAvailableLabel)

val Fragment.tvTotalRechargeLimit: TextView
    get() = requireView().findViewById(R.id.tvTotalRechargeLimit)

/**
 * Declared as TextView. The lookup runs under the fragment's own view, not the activity's.
 */
val Fragment.tvCloseModal: TextView
    get() = requireView().findViewById(R.id.tvCloseModal)
