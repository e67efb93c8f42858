/*
 * Shows a consent screen that records tracking events, wires a header icon and a button, and asks
 * for storage and location permissions before moving on. The close icon, back press, an
 * already-granted check and most permission results all end in openNextScreen. openNextScreen
 * starts an intent for a route name built at runtime by decryptString, then finishes this
 * activity. decryptString reads the companion's character table and key, which the companion init
 * fills, and it shares the DecodeState2 lock and index with any other user of that object.
 */
package br.com.daldadex.iti.creditcard.features.motiv8.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_MEDIA_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.applyStatusBarColor
import br.com.daldadex.iti.creditcard.databinding.Motiv8ActivityBinding
import br.com.daldadex.iti.creditcard.features.motiv8.tracker.Motiv8Tracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import crypto.DecodeState2
import org.koin.core.component.inject

class Motiv8Activity : BaseActivity() {

    /**
     * The layout is attached on first access, which happens when setupFirstIconClick reads the
     * header, so nothing may touch the views before that.
     */
    val binding: Motiv8ActivityBinding by lazy {
        Motiv8ActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val tracker: Motiv8Tracker by inject()
    private val routes: CreditCardExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate also runs when the activity is recreated, so this event fires again then.
        tracker.trackConsentGiven()
        applyStatusBarColor(this, R.attr.ids_color_bg_base, true)
        setupFirstIconClick()
        setupSecondButtonClick()
    }

    /**
     * After the default back handling, the user is still routed forward rather than simply
     * leaving.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        openNextScreen()
    }

    private fun setupFirstIconClick() {
        binding.header.setFirstIconClick {
            onFirstIconClick(it)
        }
    }

    private fun onFirstIconClick(view: View) {
        tracker.trackCloseClick()
        openNextScreen()
    }

    private fun setupSecondButtonClick() {
        // A tap on the button goes to requestStoragePermissions, which tracks the tap before
        // checking permissions.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.button) {
            requestStoragePermissions(it)
        }
    }

    @SuppressLint("InlinedApi")
    private fun requestStoragePermissions(view: View?) {
        tracker.trackContinueClick()
        // Below API Q the takeIf yields null and listOfNotNull drops it, so API 28 checks three
        // permissions and API 29 or later checks four.
        val permissions = listOfNotNull(
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            ACCESS_FINE_LOCATION,
            Build.VERSION_CODES.Q.takeIf { SDK_INT >= Build.VERSION_CODES.Q }
                ?.let { ACCESS_MEDIA_LOCATION })

        // The result counts as granted only if every listed permission is already granted.
        val permissionState = if (permissions.all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED

        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            openNextScreen()
        } else {
            // Code 1003 is the value onRequestPermissionsResult matches on.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE,
                    ACCESS_FINE_LOCATION,
                    ACCESS_MEDIA_LOCATION
                ),
                1003
            )
        }
    }

    private fun openNextScreen() {
        // The length, start offset and salt all come from characters of the package name and two
        // string resources, so editing either resource or the package name changes the decoded
        // route name.
        startActivity(routes.getNameIntent(this, decryptString(packageName.codePointAt(4) - 92, resources.getString(R.string.place_autocomplete_search_hint).substring(1, 2).codePointAt(0) - 'e'.code, (resources.getString(com.cyvaren.R.string.KMC_NFC_NO_TAG_SUPPORTED).substring(7, 8).codePointAt(0) + 45484).toChar()).intern()))
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as on a cancelled request, counts as denied, and so does [GRANTED,
        // DENIED].
        val permissionState = if (grantResults.isNotEmpty() && grantResults.all {
                it == PackageManager.PERMISSION_GRANTED
            }) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED

        // Any denial routes forward whatever the code, but a full grant routes forward only for
        // 1003, and other codes do nothing.
        when {
            permissionState != PackageManager.PERMISSION_GRANTED -> openNextScreen()

            requestCode == 1003 -> openNextScreen()
        }
    }

    companion object {
        /**
         * Holds an empty array until initDecryptionTables runs.
         */
        private var cipherChars: CharArray = CharArray(0)
        private var decryptionKey: Long = 0L

        // Decodes a string from the cipher table, starting at opIdx, using the key and the given salt
        private fun decryptString(pLen: Int, opIdx: Int, salt: Char): String = synchronized(DecodeState2.lock) {
            val output = CharArray(pLen)
            DecodeState2.index = 0
            while (DecodeState2.index < pLen) {
                output[DecodeState2.index] = (cipherChars[DecodeState2.index + opIdx].code.toLong() xor (DecodeState2.index * decryptionKey) xor salt.code.toLong()).toInt().toChar()
                DecodeState2.index++
            }
            String(output)
        }

        /**
         * This runs on first use of the companion, before decryptString can read the table.
         */
        init {
            initDecryptionTables()
        }

        private fun initDecryptionTables() {
            cipherChars = charArrayOf('\ub1af',
                '\u2818',
                '\u82d4',
                '\u7ca7',
                '\ud779',
                '\ub12a',
                '\u2b91',
                '\u824d',
                '\u7c01',
                '\ud6f5',
                '\ub0b7',
                '\u2b7f',
                '\u85df'
            )
            decryptionKey = (8660054790587324853L)
        }
    }
}
