/*
 * Renders one report-year row. init inflates view_report_year into this layout, and the lazy
 * lookups find the title and icon views the first time they are used. setTitle copies the text
 * into contentDescription so accessibility reads the row by its title.
 */
package br.com.daldadex.iti.incomereport.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.incomereport.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringResource
import com.elrerix.core.extensions.setupAccessibility
import com.elrerix.icon.ItiIcon

class ReportYearView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView by lazy { findViewById<TextView>(R.id.tvReportTitle) }
    private val iconView by lazy { findViewById<ItiIcon>(R.id.tvRightArrow) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_report_year, this, true)
        setupAccessibility()
    }

    fun setTitle(title: String) {
        titleView.text = title
        contentDescription = title
    }

    /**
     * icon is a string resource id; the string it resolves to becomes the appearance passed to the
     * icon view.
     */
    fun setIcon(icon: Int) {
        val appearance = getStringResource(icon)
        iconView.setAppearance(appearance, false)
    }

}
