/*
 * Wires the after-sales feature into the app at construction. The init block injects four lateinit
 * dependencies from AppComponent, then passes them to AfterSalesFeature.initialize together with
 * routing, analytics, crash-reporting and feature-toggle implementations. Each dependency is read
 * through a require method that throws UninitializedPropertyAccessException, with a decoded
 * property name in the message, when injection did not set it. Those methods also step the shared
 * companion counters stateBase and stateIndex, and two of them throw on a parity check of those
 * counters. The companion's decodeString serialises its use of StringDecryptor's shared position
 * and offset on StringDecryptor.lock.
 */
package br.com.daldadex.it.features.loan.aftersales

import android.app.Application
import android.graphics.Color
import android.text.AndroidCharacter
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.feature.init.AfterSalesFeature
import br.com.daldadex.iti.feature.init.AfterSalesFeatureParams
import br.com.daldadex.iti.reinsertion.init.ReinsertionFeature
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes
import javax.inject.Inject
import kotlin.math.sign
import cipher.StringDecryptor

class AfterSalesSubModule(application: Application, dagger: AppComponent) {
    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    @Inject
    lateinit var loanOriginationRoutes: LoanOriginationRoutes

    @Inject
    lateinit var consentLocation: ConsentLocation

    @Inject
    lateinit var secureStorage: SecureStorageContract

    init {
        // Injection must run before initialize, because the require calls below read the lateinit
        // fields it sets.
        dagger.inject(this)

        // Arguments are evaluated in order: requireModularizationRouter,
        // requireLoanOriginationRoutes, requireConsentLocation, then requireSecureStorage. Each
        // call shifts the counters that the later parity checks read.
        AfterSalesFeature.initialize(
            AfterSalesFeatureParams(
                application = application,
                apiBuilder = Tetris.apiBuilder,
                afterSalesExternalConstants = afterSalesExternalConstants(),
                afterSalesExternalRoutes = AfterSalesExternalRoutesImpl(
                    modularizationRouter = requireModularizationRouter(),
                    loanOriginationRoutes = requireLoanOriginationRoutes(),
                    reinsertionRoutes = ReinsertionFeature.reinsertionRoutes()
                ),
                afterSalesAnalytics = AfterSalesAnalyticsImpl(),
                afterSalesCrashlytics = AfterSalesCrashlyticsImpl(),
                consentLocation = requireConsentLocation(),
                afterSalesFeatureToggle = AfterSalesFeatureToggleImpl(),
                afterSalesSecureStorage = requireSecureStorage()
            )
        )
    }

    fun requireModularizationRouter(): ModularizationRouter {
        val step = stateBase + 87
        stateIndex = step % 128
        // Checking isInitialized first turns a missing injection into an explicit exception whose
        // message names the property via decodeString.
        if (!::modularizationRouter.isInitialized) {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            throw UninitializedPropertyAccessException(
                "lateinit property " + decodeString(
                    packedPositionForChild.sign + 1,
                    charArrayOf()
                )!!.intern() + " has not been initialized"
            )
        }
        // On a first construction, stateIndex is 87, so this gives 194 and leaves stateBase at 66
        // for requireLoanOriginationRoutes.
        val nextStep = stateIndex + 107
        stateBase = nextStep % 128
        return modularizationRouter
    }

    /**
     * Unlike its neighbours, this method reads stateIndex and writes only stateBase at both steps.
     */
    fun requireConsentLocation(): ConsentLocation {
        val step = stateIndex + 109
        stateBase = step % 128
        if (!::consentLocation.isInitialized) {
            throw UninitializedPropertyAccessException(
                "lateinit property " + decodeString(
                    48 - AndroidCharacter.getMirror('0').code,
                    charArrayOf()
                )!!.intern() + " has not been initialized"
            )
        }
        val nextStep = stateIndex + 7
        stateBase = nextStep % 128
        return consentLocation
    }

    fun requireLoanOriginationRoutes(): LoanOriginationRoutes {
        // Starting from stateBase 66, step is 185 and nextStep is 133; both are odd, so neither
        // throw fires during a first init.
        val step = stateBase + 119
        stateIndex = step % 128
        // Flow-obfuscation guard branches throw deliberately
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (!::loanOriginationRoutes.isInitialized) {
            throw UninitializedPropertyAccessException(
                "lateinit property " + decodeString(
                    Color.argb(0, 0, 0, 0),
                    charArrayOf()
                )!!.intern() + " has not been initialized"
            )
        }
        val nextStep = stateBase + 67
        stateIndex = nextStep % 128
        if (nextStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return loanOriginationRoutes
    }

    fun requireSecureStorage(): SecureStorageContract {
        val step = stateBase + 63
        stateIndex = step % 128
        // The initialized case is tested first; an uninitialized field falls through to the throw
        // at the end.
        if (::secureStorage.isInitialized) {
            // On a first init, stateIndex is 75 here, so nextStep is 166, which is even;
            // secureStorage is returned and stateBase becomes 38.
            val nextStep = stateIndex + 91
            stateBase = nextStep % 128
            // Flow-obfuscation guard branch throws deliberately
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            return secureStorage
        }
        throw UninitializedPropertyAccessException(
            "lateinit property " + decodeString(
                ViewConfiguration.getDoubleTapTimeout() shr 16,
                charArrayOf()
            )!!.intern() + " has not been initialized"
        )
    }

    companion object{
        /**
         * cipherKey feeds both StringDecryptor.decryptChars and the per-character mask in
         * decodeString.
         */
        private var cipherKey : Long = 784644162141510998
        /**
         * These counters live in the companion, so their values carry over between
         * AfterSalesSubModule instances and change the parity outcomes for later instances.
         */
        private var stateBase : Int = 0
        private var stateIndex : Int = 1

        // Decodes an obfuscated string using the shared StringDecryptor state
        private fun decodeString(
            arraySize: Int, str2: CharArray
        ): String? {
            synchronized(StringDecryptor.lock) {
                // The buffer from decryptChars is post-processed in place; its first four chars
                // act as a key block and are left out of the returned string.
                val newArray = StringDecryptor.decryptChars(cipherKey, str2, arraySize)

                StringDecryptor.position = 4

                // Each char from position 4 onward is XORed with key char position % 4 and with
                // offset times cipherKey, truncated to Int. For example, position 5 uses key char
                // 1 and offset 1.
                while (StringDecryptor.position < newArray.size) {
                    StringDecryptor.offset = StringDecryptor.position - 4
                    val tmpCharIndex =
                        (newArray[StringDecryptor.position].code.toLong() xor newArray[StringDecryptor.position % 4].code.toLong() xor (StringDecryptor.offset.toLong() * cipherKey)).toInt()
                    val char = tmpCharIndex.toChar()

                    newArray[StringDecryptor.position] = char
                    StringDecryptor.position++
                }
                // String(newArray, 4, size - 4) returns only the decoded tail; a four-char buffer
                // yields an empty string.
                val subBuffer = newArray.size - 4
                val str = String(newArray, 4, subBuffer)
                return str
            }
        }
    }
}
