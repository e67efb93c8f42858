// Synthetic view accessors of layout activity_recharge (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_recharge

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.edittext.ItiEditText
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import com.daldadex.iti.features.cellphone.R

/**
 * Every getter below searches the activity's current content on each read, and nothing is cached,
 * so keep the result in a local when it is used many times in a row.
 */
val Activity.clRechargeConstraint: ConstraintLayout
    get() = findViewById(R.id.clRechargeConstraint)

val Activity.tvSearchContacts: TextView
    get() = findViewById(R.id.tvSearchContacts)

val Activity.ietPhoneNumber: ItiEditText
    get() = findViewById(R.id.ietPhoneNumber)

val Activity.lvRecharge: LoadingScreenView
    get() = findViewById(R.id.lvRecharge)

val Activity.tvValueAllowed: TextView
    get() = findViewById(R.id.tvValueAllowed)

/**
 * Typed as Button, so the view found under this id is cast to Button each time it is read.
 */
val Activity.btContinue: Button
    get() = findViewById(R.id.btContinue)

val Activity.headerRecharge: TextView
    get() = findViewById(R.id.headerRecharge)

/**
 * The same name also exists in the activity_recharge_values package. The import in the calling
 * file decides which one is used, and each reads R.id.clLimitsInfo from the R class it imports.
 */
val Activity.clLimitsInfo: ConstraintLayout
    get() = findViewById(R.id.clLimitsInfo)

val Activity.tviLimitInfo: TextView
    get() = findViewById(R.id.tviLimitInfo)

val Activity.ivTooltip: ImageView
    get() = findViewById(R.id.ivTooltip)

val Activity.tvMsgErrorNumber: TextView
    get() = findViewById(R.id.tvMsgErrorNumber)
