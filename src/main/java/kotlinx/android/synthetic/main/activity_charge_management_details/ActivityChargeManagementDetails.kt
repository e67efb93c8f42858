// Synthetic view accessors of layout activity_charge_management_details (kotlinx.android.synthetic has no compiler plugin in Kotlin 2).
package kotlinx.android.synthetic.main.activity_charge_management_details

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.receipt.ChargeStatusCard
import br.com.daldadex.iti.sdk.customviews.receipt.ChargeStatusChat

/**
 * Each accessor calls findViewById on every read, so keep the result instead of reading it in a
 * loop. Non-null types mean an id absent from the current layout throws at first use.
 */
val Activity.btChargeManagementAction: Button
    get() = findViewById(R.id.btChargeManagementAction)

val Activity.componentChargeStatusCard: ChargeStatusCard
    get() = findViewById(R.id.componentChargeStatusCard)

/**
 * Same type under two ids: one for the current status chat and one for its history.
 */
val Activity.componentChargeStatusChat: ChargeStatusChat
    get() = findViewById(R.id.componentChargeStatusChat)

val Activity.componentChargeStatusChatHistory: ChargeStatusChat
    get() = findViewById(R.id.componentChargeStatusChatHistory)

val Activity.tvAlias: TextView
    get() = findViewById(R.id.tvAlias)

val Activity.tvPhone: TextView
    get() = findViewById(R.id.tvPhone)

val Activity.tvHistory: TextView
    get() = findViewById(R.id.tvHistory)
