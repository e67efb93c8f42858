/*
 * Renders one step of a status tracker as a ConstraintLayout that inflates its own row layout in
 * init. setupView is the single entry point and takes a TrackerStatus through four steps in order:
 * store it and set the label and accessibility text, fill the connector when the next step is
 * confirmed, pick the confirmed or waiting icon, then adjust padding and connector visibility for
 * the first or last step. Child views are looked up lazily, so each is resolved only on first use,
 * after inflation has added it.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.tracker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.TrackerStatus
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.resolveColor

class CustomStatusTracker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textViewStatus: IdsText by lazy {
        findViewById(R.id.text_view_status_name)
    }

    private val iconStatus: IdsIcon by lazy {
        findViewById(R.id.ids_status_icon)
    }

    private val iconWaitingStatus: IdsIcon by lazy {
        findViewById(R.id.ids_status_waiting_icon)
    }

    private val viewNextStatus: View by lazy {
        findViewById(R.id.view_next_status)
    }

    private val divider: IdsDivider by lazy {
        findViewById(R.id.opfp_idsdivider)
    }

    private val root: ConstraintLayout by lazy {
        findViewById(R.id.opfp_cl_root_view)
    }

    private var status: TrackerStatus? = null

    init {
        inflate(context, R.layout.opfp_status_tracker, this)
    }

    fun setupView(status: TrackerStatus) {
        bindStatus(status)
        applyConnectorFill(status)
        updateStatusIcon(status)
        updateConnector(status)
    }

    private fun updateConnector(status: TrackerStatus){
        // Both flags can hold for a single-step tracker: the top padding is set first, then
        // showNextStep replaces it with bottom-only padding, because setPadding overwrites all
        // four sides.
        if (status.isFirst) adjustRootPadding()
        if(status.isLast) showNextStep()
    }

    private fun showNextStep(){
        // setPadding takes raw pixels, so 48 is not scaled by screen density.
        root.setPadding(0, 0, 0, 48)
        viewNextStatus.visibility = GONE
        divider.visibility = GONE
    }

    private fun adjustRootPadding() {
       root.setPadding(0, 48, 0, 0)
    }

    private fun updateStatusIcon(status: TrackerStatus) {
        // A confirmed step keeps the layout's default icon visibility and only gains the green
        // circle background.
        if (status.isConfirmed.not()) {
            iconWaitingStatus.visibility = VISIBLE
            iconStatus.visibility = INVISIBLE
            textViewStatus.setTextColor(context.resolveColor(R.attr.ids_color_text_heading_02))
        } else {
            iconStatus.setBackgroundResource(R.drawable.opfp_background_green_circle)
        }
    }

    private fun applyConnectorFill(status: TrackerStatus) {
        if (status.nextIsConfirmed) {
            viewNextStatus.setBackgroundResource(R.drawable.opfp_tracker_filled)
        }
    }

    private fun bindStatus(status: TrackerStatus) {
        this.status = status

        with(textViewStatus) {
            text = status.text
            updateContentDescription(status)
        }
    }

    private fun IdsText.updateContentDescription(status: TrackerStatus) {
        // The label and state are joined with no separator, e.g. text "Pix" gives "Pixconcluído".
        val statusText = if (status.isConfirmed) "concluído" else "aguardando"
        contentDescription = "${status.text}${statusText}"
    }
}
