// Synthetic view accessors of layout activity_limits_transfer_transaction (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_limits_transfer_transaction

import android.app.Activity
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.limits.R

val Activity.btClose: ButtonIcon
    get() = findViewById(R.id.btClose)
