/*
 * Shows a list of installment options handed in through the launching intent and returns the one
 * the user taps as the activity result. onCreate calls setupList, which reads the list and a
 * preselected position from intent extras, builds the adapter and scrolls to that position. A tap
 * arrives through onInstallmentSelected, which waits 200 ms, stores the choice and calls
 * onBackPressed. onBackPressed writes the choice, possibly null, into the intent and always sets
 * RESULT_OK. Every extra key is produced at runtime by decrypt.
 */
package br.com.daldadex.it.features.installment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable

import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.iti.sdk.customviews.installment.InstallmentVO

import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker

import crypto.StringDecryptor

import kotlinx.android.synthetic.main.activity_installment_details.*

class InstallmentOptionsActivity : BaseActivity(R.layout.activity_installment_details, false, true), InstallmentOptionsAdapter.InstallmentAdapterListener, PaymentAdobeTracker {
    private lateinit var installments: List<InstallmentVO>

    // Falls back to 1 when the intent carries no position extra.
    private var selectedPosition = 1
    // Stays null until the delayed selection runs, so an ordinary back press returns a null extra.
    private var selectedInstallment: InstallmentVO? = null
    private lateinit var adapter: InstallmentOptionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupList()
        resetState()
    }

    private fun setupList() {
        // A missing list extra becomes an empty list, so the adapter gets no rows instead of null.
        installments = (intent.getParcelableArrayListExtra<InstallmentVO>(
            decrypt(
                (applicationInfo.targetSdkVersion - 33),
                charArrayOf()
            ).intern()
        ) ?: mutableListOf())
        selectedPosition = intent.getIntExtra(
            decrypt(
                ((resources.getString(R.string.cap_guide_tap_to_dismiss).substring(
                    0,
                    20
                ).codePointAt(0) - 83)),
                charArrayOf()
            ).intern(),
            1
        )
        adapter = InstallmentOptionsAdapter(this, selectedPosition)
        adapter.setItems(installments)
        rvInstallment.apply {
            setHasFixedSize(true)
            adapter = this@InstallmentOptionsActivity.adapter
            // Scrolls so the preselected row is in view when the screen opens.
            smoothScrollToPosition(selectedPosition)
        }
    }

    override fun onInstallmentSelected(installmentSelected: InstallmentVO) {
        // The choice is stored only inside the delayed block, so a back press within the 200 ms
        // still returns null.
        Handler().postDelayed({
            selectedInstallment = installmentSelected
            onBackPressed()
        }, 200)
    }

    override fun onBackPressed() {
        // Reuses the incoming intent, so its original extras go back to the caller together with
        // the selection.
        intent.putExtra(
            decrypt(
                (resources.getString(R.string.KMC_LO_DOWNLOAD_DOCUMENT_SCAN_SETTINGS_ERROR_DESC).substring(
                    0,
                    29
                ).length - 28),
                charArrayOf()
            ).intern(),
            selectedInstallment as Parcelable?
        )
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    companion object {
        private var decryptKey: Long = 0
        private fun initDecryptKey() {
            decryptKey = 6501130514810845335L
        }

        // Decodes an obfuscated string constant.
        private fun decrypt(seed: Int, encrypted: CharArray): String {
            // The lock is needed because index and offset are shared fields on StringDecryptor
            // that this loop mutates.
            synchronized(StringDecryptor.lock) {
                val decryptedChars = StringDecryptor.decryptChars(
                    decryptKey,
                    encrypted,
                    seed
                )
                // The first four characters serve as a repeating mask, so decoding starts at
                // position 4.
                StringDecryptor.index = 4
                while (StringDecryptor.index < decryptedChars.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // Each character is XORed with offset times the key and with the mask
                    // character at index % 4.
                    decryptedChars[StringDecryptor.index] =
                        ((StringDecryptor.offset.toLong() * decryptKey
                                xor decryptedChars[StringDecryptor.index].code.toLong()
                                xor decryptedChars[StringDecryptor.index % 4].code.toLong()).toInt().toChar())
                    StringDecryptor.index++
                }
                // Drops the four mask characters from the returned string.
                return String(decryptedChars, 4, decryptedChars.size - 4)
            }
        }

        /**
         * Runs when the companion is first accessed, so the key is set before any decrypt call.
         */
        init {
            initDecryptKey()
        }
    }
}
