/*
 * Shows a consent receipt in a full-screen activity. createIntent stores the receipt in a
 * companion field and returns the launch intent, and onCreate later reads that field to add the
 * receipt fragment. createIntent must run before the activity starts, because reading an unset
 * lateinit field throws.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryReceipt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.positiveregistrationconsent.R
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.ui.common.BaseAppCompatActivity

class PositiveRegistryReceiptActivity : BaseAppCompatActivity() {

    companion object {
        // Set by createIntent and read in onCreate.
        private lateinit var receipt: PositiveRegistryReceiptVO

        fun createIntent(context: Context, receiptData: PositiveRegistryReceiptVO): Intent {
            receipt = receiptData
            return Intent(context, PositiveRegistryReceiptActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.prc_positive_credit_registry_receipt_activity)
        // On recreation the fragment manager restores the existing fragment, so it is not added
        // again and the stored receipt is not read.
        if (savedInstanceState == null) {
            showReceipt(receipt)
        }
    }

    private fun showReceipt(positiveReceipt: PositiveRegistryReceiptVO) {
        // Adding to the back stack gives a count of 1, so the first back press reaches the else
        // branch below rather than finish.
        supportFragmentManager.beginTransaction()
            .replace(R.id.positiveRegistryContainerReceipt, PositiveRegistryReceiptFragment.newInstance(positiveReceipt))
            .addToBackStack("receipt")
            .commit()
    }

    /**
     * finish runs only when the back stack is empty; otherwise super handles the press, which pops
     * the receipt entry.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
