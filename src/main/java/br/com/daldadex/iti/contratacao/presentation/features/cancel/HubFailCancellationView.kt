/*
 * Custom ConstraintLayout that inflates the fail-cancellation modal into itself when built, sets
 * up accessibility on its title, and lets the host bind a callback to each of its two buttons. The
 * child views are looked up lazily, so each lookup runs only after the layout has been inflated.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

class HubFailCancellationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
): ConstraintLayout(context, attrs , defStyleAttrs) {

    /**
     * Each lookup runs on first access; the cast fails if the id is missing from the inflated
     * layout or has a different type.
     */
    private val titleView by lazy { findViewById<View>(R.id.tv_hub_fail_cancellation_title) as AppCompatTextView }
    private val firstButton by lazy { findViewById<View>(R.id.bt_first_hub_cancel_modal) as Button }
    private val secondButton by lazy { findViewById<View>(R.id.bt_second_hub_cancel_modal) as Button }

    init {
        // Must come before applyAccessibility, since titleView is first resolved there and would
        // find nothing before inflation.
        inflate(context, R.layout.modal_hub_fail_cancellation, this)
        applyAccessibility()
    }

    private fun applyAccessibility(){
        titleView.setupAccessibility()
    }

    /**
     * The first button runs understoodAction and the second runs cancelAction; calling this again
     * replaces both listeners.
     */
    fun setupActions(understoodAction: () -> Unit, cancelAction: () -> Unit) {
        firstButton.setOnClickListener { understoodAction() }
        secondButton.setOnClickListener { cancelAction() }
    }
}
