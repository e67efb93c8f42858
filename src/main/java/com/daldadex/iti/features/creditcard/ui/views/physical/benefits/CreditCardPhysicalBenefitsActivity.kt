/*
 * Shows the physical card benefits screen and leads the user into address confirmation. Close just
 * finishes the screen. Request launches address confirmation for a result. When that step returns
 * RESULT_OK, this screen passes RESULT_OK to its own caller and finishes, so the flow closes in
 * one step. The two messages come from string resources.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.benefits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.extensions.setHtmlText
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibility
import com.daldadex.iti.core.extensions.setStatusColor
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.address.CreditCardPhysicalAddressConfirmationActivity
import javax.inject.Inject

class CreditCardPhysicalBenefitsActivity : BaseCoreActivity(R.layout.activity_creditcard_physical_benefits, true) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Each view is looked up lazily on first access, which happens in initViews after
     * super.onCreate.
     */
    private val btnClose by lazy { findViewById<Button>(R.id.btnClosePhysicalBenefit) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.titlePhysicalBenefit) }
    private val tvFirstMessage by lazy { findViewById<TextView>(R.id.firstMessagePhysicalBenefit) }
    private val tvSecondMessage by lazy { findViewById<TextView>(R.id.secondMessagePhysicalBenefit) }
    private val btnRequestPhysical by lazy { findViewById<Button>(R.id.btnRequestPhysical) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusColor(R.color.pink_light, true)

        tracker.trackBenefitsScreen()

        initViews()
    }

    private fun initViews() {
        setCloseClickListener()
        setRequestClickListener()
        setupMessages()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both checks must pass, so a cancelled address flow or a different request code leaves
        // the benefits screen open.
        if (requestCode == REQUEST_PHYSICAL_REQUEST_SUCCESS && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun setCloseClickListener() {
        btnClose.setOnClickListener {
            finish()
        }
    }

    private fun setRequestClickListener() {
        btnRequestPhysical.setOnClickListener {
            startActivityForResult(Intent(this, CreditCardPhysicalAddressConfirmationActivity::class.java), REQUEST_PHYSICAL_REQUEST_SUCCESS)
        }
    }

    private fun setupMessages() {
        tvTitle.setAccessibility()

        // Both messages go through the SDK's setHtmlText extension rather than being assigned as
        // plain text.
        tvFirstMessage.setHtmlText(getString(R.string.creditcard_physical_benefit_first_message))
        tvSecondMessage.setHtmlText(getString(R.string.creditcard_physical_benefit_second_message))
    }

    companion object {

        /**
         * Request code that ties the address confirmation launch to the check in onActivityResult.
         */
        private const val REQUEST_PHYSICAL_REQUEST_SUCCESS = 1001

        /**
         * Builds a plain intent with no extras; the OK result set on success reaches only callers
         * that started it for a result.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CreditCardPhysicalBenefitsActivity::class.java)
        }

    }

}
