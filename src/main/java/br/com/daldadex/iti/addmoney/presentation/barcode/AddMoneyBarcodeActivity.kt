/*
 * Shows the add-money barcode screen. On creation it sets the status bar colour and wires the two
 * header icons. Each icon logs a tracker event before it either goes back or opens
 * AddMoneyInfoActivity, and applyTransition runs alongside both navigations.
 */
package br.com.daldadex.iti.addmoney.presentation.barcode

import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.addmoney.R
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinComponent
import br.com.daldadex.iti.addmoney.presentation.info.AddMoneyInfoActivity
import br.com.daldadex.iti.addmoney.tracker.AddMoneyTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyTransition
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject

class AddMoneyBarcodeActivity : BaseComponentCoreActivity(
    R.layout.activity_add_money_barcode,
    true
), AddMoneyKoinComponent {

    /**
     * Koin's inject() resolves lazily, so the tracker is first looked up at the first header
     * click, not when the activity is constructed.
     */
    private val tracker: AddMoneyTracker by inject()

    /**
     * The lookup result is cached on first read. If the view is missing, the null is cached too,
     * and setupListeners then leaves the header without click handlers.
     */
    private val headerView: ItiHeaderView? by lazy {
        findViewById<ItiHeaderView>(R.id.addMoney_barcode_activity_header_view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the lazy header lookup in setupListeners happens only
        // after the base class has set up the activity. An earlier read would cache whatever the
        // lookup found at that point.
        onDismiss()
        setupListeners()
    }

    private fun onDismiss() {
        setStatusBarColor(R.color.am_dark_blue)
    }

    private fun setupListeners() {
        headerView?.apply {
            setOnIconLeftClickListener {
                tracker.trackBoletoBack()
                onBackPressed()
            }
            setOnIconRightClickListener {
                tracker.trackBoletoQuestion()
                onSecondaryClick()
            }
        }
    }

    /**
     * Here applyTransition is called before the intent starts; in onBackPressed it is called after
     * the back handling.
     */
    private fun onSecondaryClick() {
        applyTransition()
        val intent = Intent(this, AddMoneyInfoActivity::class.java)
        startActivity(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        applyTransition()
    }
}
