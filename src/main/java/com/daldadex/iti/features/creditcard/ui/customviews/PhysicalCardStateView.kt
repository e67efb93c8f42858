/*
 * Turns one PhysicalCardStatus into the home's card state: a message chosen by the status type,
 * and the visibility of the track, unlock and retry buttons. The owner calls setStatus on each new
 * status and sets the three button actions once. setStatus only changes text and visibility, so
 * actions set earlier stay wired. Views are looked up lazily after init inflates the layout.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R

/**
 * The physical card's state on the home: a message per state, the track button while the card is
 * on its way, the unlock button once it is delivering, and a retry when the state failed to load.
 */
class PhysicalCardStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val messageView by lazy { findViewById<TextView>(R.id.tvPhysicalCardStateMessage) }
    private val trackButton by lazy { findViewById<Button>(R.id.btPhysicalCardStateTrack) }
    private val unlockButton by lazy { findViewById<Button>(R.id.btPhysicalCardStateUnlock) }
    private val retryButton by lazy { findViewById<Button>(R.id.btPhysicalCardStateRetry) }

    init {
        inflate(context, R.layout.view_physical_card_state, this)
    }

    /**
     * Statuses other than the four delivery steps and Error fall to the loading text.
     */
    fun setStatus(status: PhysicalCardStatus) {
        messageView.setText(
            when (status) {
                is PhysicalCardStatus.Solicited -> R.string.credit_card_physical_card_state_solicited
                is PhysicalCardStatus.InProduction -> R.string.credit_card_physical_card_state_in_production
                is PhysicalCardStatus.InDelivery -> R.string.credit_card_physical_card_state_in_delivery
                is PhysicalCardStatus.LateDelivery -> R.string.credit_card_physical_card_state_late_delivery
                // Error is matched by equality as a single value, not by type.
                PhysicalCardStatus.Error -> R.string.credit_card_physical_card_state_error
                else -> R.string.credit_card_physical_card_state_loading
            }
        )
        // Track is shown for every delivery step. Example: InProduction shows the in-production
        // text and track, and hides unlock and retry.
        trackButton.setVisible(
            status is PhysicalCardStatus.Solicited || status is PhysicalCardStatus.InProduction ||
                status is PhysicalCardStatus.InDelivery || status is PhysicalCardStatus.LateDelivery
        )
        // Unlock appears only once the card is in delivery, late or not.
        unlockButton.setVisible(status is PhysicalCardStatus.InDelivery || status is PhysicalCardStatus.LateDelivery)
        // Retry is the only button for Error. Any status outside the listed ones shows no button
        // at all.
        retryButton.setVisible(status == PhysicalCardStatus.Error)
    }

    fun setErrorBehavior(action: () -> Unit) {
        // Each setter replaces that button's listener; the action can only be tapped while
        // setStatus keeps the button visible.
        retryButton.setOnClickListener { action() }
    }

    fun setTrackButtonBehavior(action: () -> Unit) {
        trackButton.setOnClickListener { action() }
    }

    fun setUnlockButtonBehavior(action: () -> Unit) {
        unlockButton.setOnClickListener { action() }
    }
}
