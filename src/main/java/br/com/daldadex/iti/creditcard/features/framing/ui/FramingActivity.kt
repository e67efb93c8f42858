/*
 * Shows the framing screen, logs its entry and lets the user dial either of two phone numbers.
 * onCreate records the entry, then sets up accessibility, the close action and the call card taps.
 * A tap opens the dialer if CALL_PHONE is held; otherwise it requests the permission, and the
 * result callback picks the number by request code.
 */
package br.com.daldadex.iti.creditcard.features.framing.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityFramingBinding
import br.com.daldadex.iti.creditcard.features.framing.tracker.FramingTracker
import com.daldadex.iti.core.extensions.enableButtonAccessibility
import com.daldadex.iti.core.extensions.enableHeadingAccessibility
import org.koin.android.ext.android.get

class FramingActivity : BaseActivity() {
    /**
     * Resolved from Koin on first use, which is the entry tracking call in onCreate.
     */
    private val trackerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<FramingTracker>() }
    private val tracker: FramingTracker by trackerLazy
    /**
     * Inflating also sets the root as content view, so the first access to binding, in
     * setupAccessibility after super.onCreate, is what puts the layout on screen.
     */
    private val bindingLazy = lazy { ActivityFramingBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val binding: ActivityFramingBinding by bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackFramingEntry()
        setupAccessibility()
        setupCloseButton()
        setupCallButtons()
    }

    private fun setupAccessibility() = binding.apply {
        framingTitle.enableHeadingAccessibility()
        tvFramingWhatsHappenTitle.enableHeadingAccessibility()
        tvFramingResolutionTitle.enableHeadingAccessibility()

        infoCardPhoneLocal.apply {
            enableButtonAccessibility()
            // Built from the number and label text shown at setup time, so later changes to those
            // views don't update the description.
            contentDescription = getString(R.string.framing_acs_button_call, framingAttendancePhoneLocal.text, framingAttendancePhoneLocalLabel.text)
        }

        infoCardPhone.apply {
            enableButtonAccessibility()
            contentDescription = getString(R.string.framing_acs_button_call, framingAttendancePhone.text, framingAttendancePhoneLabel.text)
        }
    }

    private fun setupCloseButton() {
        binding.framingHeader.setOnIconRightClickListener { onBackPressed() }
    }

    /**
     * Rereads the permission rather than grantResults; if it is still missing, nothing is dialed.
     * The request code alone picks the number, e.g. 1234 dials framing_text_phone_local.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            when(requestCode) {
                PHONE_LOCAL_PERMISSION_CODE ->  dialPhone(getString(R.string.framing_text_phone_local))
                PHONE_PERMISSION_CODE -> dialPhone(getString(R.string.framing_text_phone))
            }
        }
    }

    /**
     * The phone argument is used only when permission is already held; after a request the number
     * is read from resources again.
     */
    private fun callPhoneWithPermission(phone: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), requestCode)
        } else {
            dialPhone(phone)
        }
    }

    private fun setupCallButtons() {
        binding.infoCardPhoneLocal.setOnClickListener {
            val phone = getString(R.string.framing_text_phone_local)
            callPhoneWithPermission(phone, PHONE_LOCAL_PERMISSION_CODE)
        }

        binding.infoCardPhone.setOnClickListener {
            val phone = getString(R.string.framing_text_phone)
            callPhoneWithPermission(phone, PHONE_PERMISSION_CODE)
        }
    }

    private fun dialPhone(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in, e.g. "123" gives tel:123.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))
        startActivity(intent)
    }

    companion object {
        /**
         * The two codes must differ, since the permission callback tells the cards apart only by
         * them.
         */
        private const val PHONE_PERMISSION_CODE = 4321
        private const val PHONE_LOCAL_PERMISSION_CODE = 1234
    }
}
