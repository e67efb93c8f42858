/*
 * Custom view that pairs a switch with a title and a description. The init block inflates the
 * layout into this view, and the lazy child lookups resolve on first use, after that inflation.
 * Callers set the view up through configure, which applies the checked state and texts, refreshes
 * the accessibility description and wires the container click to the callback. configure returns
 * the same view so calls can be chained.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.switchs

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSafeOnClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

class SwitchClassifyPixView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.my_business_manage_view_switch_classify_pix, this)
    }

    private val container by lazy {
        findViewById<ConstraintLayout>(R.id.cl_container_switch_classify_pix)
    }
    private val switch by lazy { findViewById<SwitchCompat>(R.id.swh_Classify) }
    private val titleView by lazy { findViewById<AppCompatTextView>(R.id.tv_title) }
    private val descriptionView by lazy { findViewById<AppCompatTextView>(R.id.tv_description) }

    fun configure(checked: Boolean, title: String, description: String, action: (isChecked: Boolean) -> Unit): SwitchClassifyPixView {
        switch.isChecked = checked
        titleView.text = title
        descriptionView.text = description
        // Runs after the checked state and texts are set because it reads all three.
        updateContentDescription()
        container.setSafeOnClickListener {
            // The callback receives whatever the switch reports at click time, not the checked
            // value that was passed to configure.
            action(switch.isChecked)
        }
        return this
    }

    private fun updateContentDescription() {
        container.setupAccessibility()
        val switchClassifyPixState = container.getString(
            if (switch.isChecked) {
                R.string.my_business_manage_accessibility_enabled
            } else {
                R.string.my_business_manage_accessibility_disabled
            }
        )

        // For example, a checked switch gives the title, then the description, then the enabled
        // string.
        container.contentDescription =

            "${titleView.text}, ${descriptionView.text}, $switchClassifyPixState"
    }

}
