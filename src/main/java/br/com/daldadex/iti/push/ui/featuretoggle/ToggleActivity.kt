/*
 * Shows a dialog about a feature's toggle state, choosing its form from the view model's opt-in
 * flag, and reports the feature name to the tracker when the screen is created. onCreate first
 * reads the feature name from the launching intent and the opt-in flag, then builds one of two
 * dialogs from ToggleErrorCustomSubTittle. Every dismiss and cancel path finishes the activity.
 * When opted in, the feature is updated as soon as the dialog is shown. Otherwise it is updated
 * only from the primary button, which also clears feature data.
 */
package br.com.daldadex.iti.push.ui.featuretoggle

import android.os.Bundle
import br.com.daldadex.iti.notification.R
import br.com.daldadex.iti.notification.analytics.NotificationWhatsNewAdobeTracker
import br.com.daldadex.iti.notification.presentation.BaseInjectActivity
import br.com.daldadex.iti.push.ToggleViewModel
import br.com.daldadex.iti.push.utils.clearFeatureData
import com.daldadex.ids.components.IdsTemplateError
import crypto.StringDecryptor
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class ToggleActivity : BaseInjectActivity() {
    private val viewModelLazy = viewModel<ToggleViewModel>()
    private val adobeTrackerLazy = lazy { get<NotificationWhatsNewAdobeTracker>() }
    private val viewModel: ToggleViewModel by viewModelLazy
    private val adobeTracker by adobeTrackerLazy
    private var optedIn: Boolean = false
    private var featureName: String = ""


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toggle)
        // This must run before the dialog and the tracking call, because both read featureName and
        // optedIn, which would otherwise still hold their defaults of empty and false.
        loadIntentState()
        showDialogForState()
        adobeTracker.trackFeature(featureName)
    }

    private fun loadIntentState() {
        // If the intent or the extra is missing, orEmpty leaves featureName as an empty string
        // rather than null.
        featureName = intent?.getStringExtra(
            decryptString(applicationInfo.targetSdkVersion - 34, charArrayOf()).intern()
        ).orEmpty()
        optedIn = viewModel.isOptedIn

    }

    private fun showDialogForState() {
        when (optedIn) {
            true -> showOptInDialog()
            else -> showOptOutDialog()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun showOptInDialog() {
        // The update runs before the dialog appears, so it takes effect even if the user only
        // cancels or dismisses.
        viewModel.updateFeature(featureName)
        val template = IdsTemplateError.create(
            ToggleErrorCustomSubTittle(
                featureName = featureName,
                context = this,
                onDismissClickListener = { finish() },
                onCancelClickListener = { finish() }
            )
        )
        template.show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    private fun showOptOutDialog() {
        // Only this dialog passes a primary callback, which makes the model choose the
        // notification subtitle and supply secondary button text.
        val template = IdsTemplateError.create(
            ToggleErrorCustomSubTittle(
                featureName = featureName,
                context = this,
                onDismissClickListener = { finish() },
                onPrimaryButtonClickListener = {
                    viewModel.updateFeature(featureName)
                    clearFeatureData()
                    finish()
                },
                onCancelClickListener = { finish() }
            )
        )
        template.show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    companion object {
        private const val CIPHER_KEY = -5457773147461388918L

        // Decodes a string constant that is stored in encoded form.
        private fun decryptString(offset: Int, encoded: CharArray): String {
            // The lock is held because index and position are shared fields on StringDecryptor
            // that this loop writes and reads.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.decode(CIPHER_KEY, encoded, offset)
                // The first four decoded chars act as a rolling key: each later char is XORed with
                // chars[index % 4] and with (index - 4) * CIPHER_KEY, then cut down to Int and
                // Char. For example, at index 5 the position is 1, so the char is XORed with
                // chars[1] and with CIPHER_KEY itself.
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    chars[StringDecryptor.index] =
                        ((chars[StringDecryptor.index].code xor chars[StringDecryptor.index % 4].code).toLong()
                                xor (StringDecryptor.position * CIPHER_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // The four key chars are dropped, so the result is four chars shorter than the
                // decoded array.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
