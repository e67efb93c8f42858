package br.com.daldadex.iti.sdk.customviews.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R

/** The header of the participating stores' sheet: a back button and the stores' details. */
class BenefitParticipatingHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_header_benefit_participating, this, true)
    }

    /** Moves the accessibility focus to the back button. */
    fun setFocusOnBackButton() {
        findViewById<View>(R.id.btnHeaderBack).apply {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }
}
