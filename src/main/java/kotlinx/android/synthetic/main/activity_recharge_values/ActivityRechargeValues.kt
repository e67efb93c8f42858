// Synthetic view accessors of layout activity_recharge_values (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_recharge_values

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import com.daldadex.iti.features.cellphone.R

/**
 * Each getter repeats the findViewById lookup against the activity's content on every access, so
 * it finds nothing useful before this layout is set as content.
 */
val Activity.tvLimitLabel: TextView
    get() = findViewById(R.id.tvLimitLabel)

val Activity.rvRechargeValues: RecyclerView
    get() = findViewById(R.id.rvRechargeValues)

val Activity.clLimitsInfo: ConstraintLayout
    get() = findViewById(R.id.clLimitsInfo)

val Activity.lvRechargeValues: LoadingScreenView
    get() = findViewById(R.id.lvRechargeValues)

val Activity.nsvMainList: NestedScrollView
    get() = findViewById(R.id.nsvMainList)

/**
 * Returns whatever view carries the id rootView, cast to ConstraintLayout. It is an Activity
 * extension and is not View.rootView.
 */
val Activity.rootView: ConstraintLayout
    get() = findViewById(R.id.rootView)
