// Synthetic view accessors of layout activity_list_recharge_type (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_list_recharge_type

import android.app.Activity
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import com.daldadex.iti.features.recharge.R

val Activity.lsvRechargeType: LoadingScreenView
    get() = findViewById(R.id.lsvRechargeType)
