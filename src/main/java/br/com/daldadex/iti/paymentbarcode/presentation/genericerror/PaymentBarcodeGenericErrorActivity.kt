/*
 * Shows a configurable error screen whose title, description, illustration, button titles and
 * back/close permissions all come from Intent extras. bindErrorView packs those extras into a
 * GenericErrorUiState and hands it to the error view, which calls back into the click handlers and
 * onExit through the listener interface this activity implements. Each button click first sends an
 * analytics event, then either starts the Intent configured for that button in a
 * ConfigButtonByNavigate extra or falls back to the back-press path. Back and close follow the
 * same rule: a configured Intent wins, otherwise the default slide-back or the main route is used.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.genericerror

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.genericerrorview.PaymentBarcodeErrorViewListener
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.genericerrorview.PaymentBarcodeGenericErrorView
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import br.com.daldadex.iti.paymentbarcode.tracker.GenericErrorAnalytics
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import crypto.CipherState2
import org.koin.android.ext.android.inject

class PaymentBarcodeGenericErrorActivity : BaseComponentCoreActivity(), PaymentBarcodeErrorViewListener,
    PaymentBarcodeKoinComponent {

    private val externalRoutes: PaymentBarcodeExternalRoutes by inject()
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }
    /**
     * Section name and button tags are read lazily, on first use, from the Intent that started
     * this screen; all three tags pair with this one section name in trackError.
     */
    private val sectionName: String? by lazy { intent.getStringExtra(KeyAnalyticsSectionName) }
    private val principalButtonTag: String? by lazy { intent.getStringExtra(KeyButtonPrincipalTag) }
    private val secondaryButtonTag: String? by lazy { intent.getStringExtra(KeyButtonSecondaryTag) }
    private val alternativeButtonTag: String? by lazy { intent.getStringExtra(KeyAlternativeTag) }
    private val errorView by lazy { findViewById<PaymentBarcodeGenericErrorView>(R.id.errorView) }
    private val closeShouldReturnToLastActivity by lazy {
        intent.getBooleanExtra(KeyCloseShouldBackToLastActivity, false)
    }

    /**
     * Null when the extra is absent, in which case every button, back and close action takes its
     * default path.
     */
    private val configButtonByNavigate: ConfigButtonByNavigate? by lazy {
        intent.getParcelableExtra<ConfigButtonByNavigate>(KeyConfigButtonByNavigate)
    }

    /**
     * Each field is an optional destination for one action, and a null field makes that action use
     * its default. writeToParcel and createFromParcel must keep the same field order, because
     * fields are written and read by position only.
     */
    data class ConfigButtonByNavigate(
        val principalClickByNavigate: Intent? = null,
        val secondaryClickByNavigate: Intent? = null,
        val alternativeClickByNavigate: Intent? = null,
        val destinyCloseButtonByNavigate: Intent? = null,
        val destinyOnBackPressedByNavigate: Intent? = null
    ) : Parcelable {
        /**
         * Returns 0, so no special content flags are reported for this object.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(principalClickByNavigate, flags)
            dest.writeParcelable(secondaryClickByNavigate, flags)
            dest.writeParcelable(alternativeClickByNavigate, flags)
            dest.writeParcelable(destinyCloseButtonByNavigate, flags)
            dest.writeParcelable(destinyOnBackPressedByNavigate, flags)
        }

        companion object CREATOR : Parcelable.Creator<ConfigButtonByNavigate> {
            /**
             * Reads the five Intents back in the order writeToParcel wrote them; a field written
             * as null reads back as null.
             */
            override fun createFromParcel(parcel: Parcel): ConfigButtonByNavigate? {
                return ConfigButtonByNavigate(
                    principalClickByNavigate = parcel.readParcelable(ConfigButtonByNavigate::class.java.classLoader),
                    secondaryClickByNavigate = parcel.readParcelable(ConfigButtonByNavigate::class.java.classLoader),
                    alternativeClickByNavigate = parcel.readParcelable(ConfigButtonByNavigate::class.java.classLoader),
                    destinyCloseButtonByNavigate = parcel.readParcelable(ConfigButtonByNavigate::class.java.classLoader),
                    destinyOnBackPressedByNavigate = parcel.readParcelable(ConfigButtonByNavigate::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<ConfigButtonByNavigate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSessionCheckEnabled(false)
        setContentView(R.layout.activity_payment_barcode_generic_error)
        bindErrorView()
    }

    private fun bindErrorView() {
        val intent = intent
        val errorView = errorView

        // The title text comes from an extra whose key is built at runtime by decodeString from 8
        // characters; a missing extra yields an empty title rather than null.
        val keyIcon = intent.getStringExtra(
            decodeString(8, intArrayOf(-1221448387, 747396758, -138280319, 954359460)).intern()
        ).orEmpty()
        val description = intent.getStringExtra(KeyDescription)
        val primaryButtonTitle = intent.getStringExtra(KeyButtonPrincipalTitle)
        val secondaryButtonTitle = intent.getStringExtra(KeyButtonSecondaryTitle)
        val alternativeButtonTitle = intent.getStringExtra(KeyButtonAlternativeTitle)
        // Back defaults to not allowed, while close defaults to allowed when the caller sets
        // nothing.
        val isAllowBack = intent.getBooleanExtra(KeyAllowBack, false)
        val isAllowClose = intent.getBooleanExtra(KeyAllowClose, true)
        // Without an explicit illustration, the pencil error drawable is shown.
        val keyIllustration = intent.getIntExtra(KeyIllustration, R.drawable.payment_barcode_il_pencil_error)
        val keyIsIllustrationSvg = intent.getBooleanExtra(KeyIsIllustrationSvg, false)
        val paymentBarcodeGenericErrorUiState = GenericErrorUiState(
            title = keyIcon,
            description = description,
            primaryActionTitle = primaryButtonTitle,
            secondaryActionTitle = secondaryButtonTitle,
            alternativeActionTitle = alternativeButtonTitle,
            allowBack = isAllowBack,
            allowClose = isAllowClose,
            illustrationImage = keyIllustration,
            illustrationIsSvg = keyIsIllustrationSvg,
            actualActivity = this,
            errorViewListener = this
        )
        // This activity is passed as both the owning activity and the listener, so the view's
        // clicks arrive at onPrimaryClick, onSecondaryClick, onDismiss and onExit.
        errorView.bindState(paymentBarcodeGenericErrorUiState)
    }

    override fun onResume() {
        super.onResume()
        // Applies the slide-in-from-top animation each time the screen resumes.
        overridePendingTransition(R.anim.iti_ktx_slide_in_top, R.anim.iti_ktx_slide_out_bottom)
    }

    override fun onPrimaryClick() {
        trackError(principalButtonTag)
        val principalClickByNavigate = configButtonByNavigate?.principalClickByNavigate
        navigateOrBack(principalClickByNavigate)
    }

    override fun onSecondaryClick() {
        trackError(secondaryButtonTag)
        val secondaryClickByNavigate = configButtonByNavigate?.secondaryClickByNavigate
        navigateOrBack(secondaryClickByNavigate)
    }

    override fun onDismiss() {
        trackError(alternativeButtonTag)
        val alternativeClickByNavigate = configButtonByNavigate?.alternativeClickByNavigate
        navigateOrBack(alternativeClickByNavigate)
    }

    /**
     * Sends nothing unless both the section name and the given tag are present; for example, with
     * a section name but no secondary tag, a secondary click tracks no event.
     */
    private fun trackError(buttonTag: String?) {
        val sectionName = sectionName
        if (sectionName != null && buttonTag != null) {
            analytics.track(
                GenericErrorAnalytics.getGenericErrorAction(
                    pageName = sectionName,
                    valueKeyId = buttonTag
                )
            )
        }
    }

    /**
     * Finishes this screen before starting the destination, so it does not remain under it. With
     * no Intent it goes through onBackPressed, so a configured back destination still applies to a
     * button that has none of its own.
     */
    private fun navigateOrBack(alternativeClickByNavigate: Intent?) {
        if (alternativeClickByNavigate != null) {
            finish()
            startActivity(alternativeClickByNavigate)
        } else {
            onBackPressed()
        }
    }

    /**
     * A configured back Intent replaces the default back; the flag keeps backWithAnimation from
     * also running after this activity has already been finished.
     */
    override fun onBackPressed() {
        var destinyOnBackPressedByNavigate = false
        val customIntentAfterBack = configButtonByNavigate?.destinyOnBackPressedByNavigate

        if (configButtonByNavigate != null && customIntentAfterBack != null) {
            startActivity(customIntentAfterBack)
            finish()
            destinyOnBackPressedByNavigate = true
        }

        if (!destinyOnBackPressedByNavigate) {
            backWithAnimation()
        }
    }

    /**
     * When closeShouldReturnToLastActivity is true nothing new is started and finishing reveals
     * the previous activity. Otherwise the configured close Intent is started, or the main route
     * from externalRoutes when there is none. finish runs in every case.
     */
    override fun onExit() {
        if (!closeShouldReturnToLastActivity) {
            var destinyCloseButtonByNavigate = false
            configButtonByNavigate?.destinyCloseButtonByNavigate?.let {
                startActivity(it)
                destinyCloseButtonByNavigate = true
            }
            if (!destinyCloseButtonByNavigate) {
                startActivity(externalRoutes.openMain(this))
            }
        }
        finish()
    }

    private fun backWithAnimation() {
        // Calls super.onBackPressed directly, since calling the overridden onBackPressed here
        // would recurse into this same logic.
        super.onBackPressed()
        overridePendingTransition(R.anim.iti_ktx_slide_in_bottom, R.anim.iti_ktx_slide_out_top)
    }

    companion object {
        /**
         * Callers must use these exact extra names for their values to be read by this screen.
         */
        private const val KeyAnalyticsSectionName = "SectionName"
        private const val KeyDescription = "keyDescription"
        private const val KeyButtonPrincipalTitle = "keyButtonPrincipalTitle"
        private const val KeyButtonPrincipalTag = "keyButtonPrincipalTag"
        private const val KeyButtonSecondaryTitle = "keyButtonSecondaryTitle"
        private const val KeyButtonSecondaryTag = "keyButtonSecondaryTag"
        private const val KeyButtonAlternativeTitle = "keyButtonAlternativeTitle"
        private const val KeyAlternativeTag = "keyButtonAlternativeTag"
        private const val KeyAllowBack = "keyAllowBack"
        private const val KeyAllowClose = "keyAllowClose"
        private const val KeyIllustration = "keyIllustration"
        private const val KeyIsIllustrationSvg = "keyIsIllustrationSvg"

        /*
           identify close button should return to last activity.
           default false.
        */
        private const val KeyCloseShouldBackToLastActivity = "keyCloseShouldBackToLastActivity"

        /**
         * identify theks behavior's to navigation at button Click's
         * see ConfigButtonByNavigate to more
         *
         **/
        private const val KeyConfigButtonByNavigate = "keyConfigButtonByNavigate"

        // Round keys used to decode obfuscated strings
        private val stringKey = intArrayOf(
            -1410777310, 1080610017, 66123732, 470860386, -1189515818, 363763571, -1660876435,
            -1259059185, 1392933224, -681179189, -1605053204, -935307683, -399278241, 321572056, -1404269736,
            286799453, -2094760311, -1613139949
        )

        // Decodes an obfuscated string with a 16-round block cipher, two ints per block
        private fun decodeString(length: Int, encoded: IntArray): String {
            // The working values index, left and right live in shared CipherState2 fields, so the
            // lock keeps two threads decoding at once from overwriting each other's blocks.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Every int yields two chars; the call with four ints fills exactly eight chars.
                val decoded = CharArray(encoded.size shl 1)
                // Works on a copy, so whatever reverseKey does to its argument never reaches the
                // shared stringKey array.
                val key = stringKey.clone()
                CipherState2.index = 0
                // Each pass consumes two ints as one block, so encoded must have an even size, or
                // encoded[index + 1] goes out of bounds.
                while (CipherState2.index < encoded.size) {
                    // Each int is split into its high and low 16-bit halves as chars; left and
                    // right are then rebuilt from those halves, giving back the original two
                    // 32-bit values.
                    block[0] = (encoded[CipherState2.index] shr 16).toChar()
                    block[1] = encoded[CipherState2.index].toChar()
                    block[2] = (encoded[CipherState2.index + 1] shr 16).toChar()
                    block[3] = encoded[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // reverseKey is applied once before the rounds and once after, bracketing each
                    // block.
                    CipherState2.reverseKey(key)
                    // Each of the 16 rounds XORs left with the round key, mixes it into right
                    // through roundFunction, then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor key[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the last round's swap, then XORs the halves with key[16] and key[17].
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor key[16]
                    CipherState2.left = CipherState2.left xor key[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.reverseKey(key)
                    // The block at int index i fills chars 2i to 2i+3; for example, index 2 fills
                    // chars 4 to 7.
                    decoded[CipherState2.index shl 1] = block[0]
                    decoded[(CipherState2.index shl 1) + 1] = block[1]
                    decoded[(CipherState2.index shl 1) + 2] = block[2]
                    decoded[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Only the first length chars are kept, so length may not exceed twice
                // encoded.size.
                return String(decoded, 0, length)
            }
        }
    }
}
