/*
 * Cancels the plastic card whose id came with the intent. The cancel button asks the view model to
 * cancel, and the view model's state drives the screen. While loading, the button is off. Success
 * opens the deleted-card screen and closes this one, an error shows the delete-card error for a
 * plastic card, and a cancelled state just closes.
 */
package com.daldadex.iti.features.prepaid.presentation.cancelcard

import android.os.Bundle
import android.view.View
import android.widget.Button
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.router.PrepaidRouter
import javax.inject.Inject

/** Asks to cancel the plastic card that never came; once cancelled, the card-deleted screen follows. */
class PrepaidCardCancelActivity : BaseCoreActivity(R.layout.activity_prepaid_card_cancel, true) {

    @Inject
    lateinit var analytics: PrepaidAnalytics

    @Inject
    lateinit var viewModel: PrepaidCardCancelViewModel

    /**
     * A missing or non-Long extra becomes 0L, and cancelCard is then called with 0.
     */
    private val cardId: Long by lazy { intent.extras?.get("CARD_ID_KEY") as? Long ?: 0L }

    private val cancelButton by lazy { findViewById<Button>(R.id.btCancel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreenView()
        cancelButton.setOnClickListener { viewModel.cancelCard(cardId) }
        findViewById<View>(R.id.btClose).setOnClickListener { finish() }
        viewModel.getState().observeChanges(this) {
            // Off only while loading, so the same cancel cannot be sent twice at once.
            cancelButton.isEnabled = it !is StateLoading
            when (it) {
                is StateSuccess -> {
                    // finish() right after opening removes this screen from the back stack, so
                    // back never returns to a cancel that already went through.
                    PrepaidRouter.openDeletedPlasticCard(this)
                    finish()
                }
                is StateError -> PrepaidRouter.showDeleteCardError(this, it.error, PrepaidCardType.PLASTIC, analytics)
                is StateCancelled -> finish()
                else -> Unit
            }
        }
    }
}
