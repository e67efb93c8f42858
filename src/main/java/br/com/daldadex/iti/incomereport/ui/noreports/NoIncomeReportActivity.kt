/*
 * A static screen with one close button. Its layout id goes to the base class, so onCreate only
 * wires that button, whose click finishes the activity.
 */
package br.com.daldadex.iti.incomereport.ui.noreports

import android.os.Bundle
import android.widget.Button
import br.com.daldadex.iti.incomereport.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

/** Shown when the user has no income report. */
internal class NoIncomeReportActivity : BaseComponentCoreActivity(R.layout.activity_no_income_report) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.btNoReportClose).setOnClickListener { finish() }
    }
}
