/*
 * Inflates a card layout into itself and repaints its texts, colors, typeface, logo and
 * accessibility descriptions from one StatusConfig. The init block inflates the layout before the
 * first repaint, so the lazy view lookups find their children. setConfig swaps the config and
 * repaints. The indicator click listener reads config at click time, so it reports the status
 * current at that moment rather than the one in place when the listener was registered.
 */
package br.com.daldadex.iti.feature.presentation.components.statuscard

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.feature.extension.setBrandLogo
import br.com.daldadex.iti.openbankinguserconsent.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

/**
 * View responsável alterar as características gráficas (apenas de experiência do usuário) conforme o status do consentimento.
 */
class StatusCardView(context: Context, defStyleAttrs: AttributeSet? = null) : CardView(context, defStyleAttrs) {

    private val imageStatusCard: AppCompatImageView by lazy { findViewById(R.id.appCompatImageView) }
    private val statusName: AppCompatTextView by lazy { findViewById(R.id.appCompatTextView3) }
    private val statusIcon: AppCompatTextView by lazy { findViewById(R.id.appCompatTextView) }
    private val statusLabel: AppCompatTextView by lazy { findViewById(R.id.appCompatTextView2) }
    private val statusIndicator: AppCompatButton by lazy { findViewById(R.id.appCompatButton) }
    private val contentGroup: LinearLayoutCompat by lazy { findViewById(R.id.contentGroup) }
    /**
     * First read during the initial PENDING repaint, before any branch changes the label, so these
     * hold the layout's own colors and typeface for PENDING and FAIL to restore after OK has made
     * the label green and bold.
     */
    private val defaultLabelColors by lazy { statusLabel.textColors }
    private val defaultLabelTypeface by lazy { statusLabel.typeface }

    /**
     * Starts as PENDING with the unknown-status title, so the card is fully drawn before any
     * setConfig call.
     */
    private var config: StatusConfig = StatusConfig(getString(R.string.consent_status_unknown), StatusCard.PENDING)

    private fun defineStatusAppearance() {
        when (config.status) {
            StatusCard.OK -> {
                statusIcon.setTextColor(ContextCompat.getColor(context, R.color.check_green))
                statusLabel.setTextColor(ContextCompat.getColor(context, R.color.check_green))
                // Bold is applied on top of the name's typeface, not the label's own.
                statusLabel.setTypeface(statusName.typeface, Typeface.BOLD)
                statusLabel.setText(getString(R.string.consent_status_ok))
                statusIcon.text = config.status.icon
                statusIndicator.text = config.status.indicator
                statusIndicator.contentDescription = getString(R.string.consent_accesssibility_status_success_receipt_btn, config.title)
            }
            StatusCard.PENDING -> {
                statusIcon.setTextColor(ContextCompat.getColor(context, R.color.pending))
                statusLabel.setTextColor(defaultLabelColors)
                statusLabel.typeface = defaultLabelTypeface
                statusLabel.setText(getString(R.string.consent_status_pending))
            }
            StatusCard.FAIL -> {
                statusIcon.setTextColor(ContextCompat.getColor(context, R.color.fail))
                statusLabel.setTextColor(defaultLabelColors)
                statusLabel.typeface = defaultLabelTypeface
                statusLabel.setText(getString(R.string.consent_status_fail))
                statusIndicator.contentDescription = getString(R.string.consent_accesssibility_status_fail_receipt_btn)
            }
        }

        statusName.text = config.title
        statusIndicator.text = config.status.indicator
        statusIcon.text = config.status.icon

        imageStatusCard.setBrandLogo(config)

        // Built from the texts just set, so it must stay after the branch and the title
        // assignment; the name and the status label are joined by the group format string.
        contentGroup.contentDescription = getString(R.string.consent_accesssibility_status_group, statusName.text, statusLabel.text)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.status_card_view, this, true)
        // Must follow the inflate with attachToRoot true, or the lazy findViewById lookups would
        // find no children and fail.
        defineStatusAppearance()

    }


    /**
     * Characteristics can be changed through this value
     */
    fun setConfig(cardConfiguration: StatusConfig) {
        // Every call repaints all views, even when the config is unchanged.
        this.config = cardConfiguration
        defineStatusAppearance()
    }

    /**
     * When a click callback is required
     */
    fun setOnClickIndicator(onIndicatorListener: (status: StatusCard) -> Unit) {
        // Replaces any earlier listener on the button.
        statusIndicator.setOnClickListener {
            onIndicatorListener.invoke(config.status)
        }
    }

    fun getStatus(): StatusCard {
        return config.status
    }
}
