/*
 * Error screen for a failed load. Try again starts IncomeReportActivity and finishes this screen;
 * close only finishes it.
 */
package br.com.daldadex.iti.incomereport.ui.reporterror

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import br.com.daldadex.iti.incomereport.R
import br.com.daldadex.iti.incomereport.ui.incomereport.IncomeReportActivity
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

/** Shown when the reports could not be loaded; trying again goes back to the loading screen. */
internal class NotLoadIncomeReportActivity : BaseComponentCoreActivity(R.layout.activity_not_load_income_report) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.btTryAgain).setOnClickListener {
            startActivity(Intent(this, IncomeReportActivity::class.java))
            // Finishing right after the start keeps this error screen off the back stack, so
            // pressing back on the new loading screen does not come back here.
            finish()
        }
        findViewById<Button>(R.id.btNotLoadClose).setOnClickListener { finish() }
    }
}
