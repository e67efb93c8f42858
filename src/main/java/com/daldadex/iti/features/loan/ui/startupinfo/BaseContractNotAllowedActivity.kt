/*
 * Shared body of the screens that refuse a new loan. Subclasses pass the title and description
 * texts and say what to track on view and on chat; the button tracks, then opens the chat through
 * the inherited router.
 */
package com.daldadex.iti.features.loan.ui.startupinfo

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import com.daldadex.iti.core.extensions.setOnSafeClickListener
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.loan.ui.BaseLoanActivity
import javax.inject.Inject

/** Tells the user that no new loan can be contracted (the contract is canceled or paid off); the button opens the chat. */
abstract class BaseContractNotAllowedActivity(
    @StringRes private val titleRes: Int,
    @StringRes private val descriptionRes: Int,
) : BaseLoanActivity(R.layout.activity_contract_not_allowed) {

    @Inject
    lateinit var tracker: LoanTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Texts come from the resource ids the subclass passes to the constructor.
        findViewById<TextView>(R.id.contractNotAllowedTitle).setText(titleRes)
        findViewById<TextView>(R.id.contractNotAllowedDescription).setText(descriptionRes)
        findViewById<Button>(R.id.contractNotAllowedChatButton).apply {
            setText(R.string.contract_not_allowed_chat)
            setOnSafeClickListener {
                // Tracked before the chat screen is started.
                trackChat()
                startActivity(router.openChat(this@BaseContractNotAllowedActivity, null))
            }
        }
        // Runs on every onCreate, after the texts are set, so recreating the screen tracks it
        // again.
        trackScreen()
    }

    abstract fun trackScreen()

    abstract fun trackChat()
}
