/*
 * Maps the pix hub's navigation contract onto the app's screens, handing most calls to
 * PixKeyRoutes, the QR code route, deep links or concrete activities. Some routes return an Intent
 * for the caller to launch, while others start the screen at once on the given Context. The
 * unavailable-hub path builds a generic error screen: texts and button and flow settings are
 * passed to buildErrorIntent, which turns them into extras whose keys are decoded at run time.
 * Those keys, a class name and a session name all come from the two companion decoders, which lock
 * shared decoder state while they run.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.pixhub

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import br.com.daldadex.it.R
import android.app.Activity
import br.com.daldadex.iti.limits.init.Limits
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.pix.questionsHelp.init.PixQuestionsHelpFeature
import br.com.daldadex.iti.pixhub.routes.PixHubExternalRoutes
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigFluxControllerDTO
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigTextsDTO

import com.daldadex.iti.common.navigate.notification.NavigateNotification
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity
import com.daldadex.iti.features.pixkey.router.PixKeyRoutes
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity
import com.daldadex.iti.libraries.util.startDeeplink

import crypto.CipherState
import crypto.StringDecryptor

import org.jetbrains.anko.internals.AnkoInternals

class PixHubExternalRoutesImpl(
    private val pixKeyRoutes: PixKeyRoutes,
    private val modularizationRouter: ModularizationRouter,
    private val pixQrCodeRoute: PixQrCodeRoute
) : PixHubExternalRoutes {
    // The hub's routes, answered by the app's pix screens below
    override fun openEntryCreated(activity: Activity, keyList: PixKeyListVO) = openPixKeyList(activity, keyList)
    /**
     * Starts the PixKeyRoutes keys screen through openPixKeys and returns nothing, unlike the
     * intent-returning routes below.
     */
    override fun openKeys(activity: Activity) = openPixKeys(activity)
    /**
     * Returns the hub intent from PixKeyRoutes without starting it, so the caller decides when to
     * launch.
     */
    override fun openNextScreen(context: Context): Intent = getPixHubIntent(context)
    /**
     * Starts the transfer screen right away on the given context instead of handing back the
     * intent.
     */
    override fun openTransfer(context: Context) = context.startActivity(getPixIntent(context))
    override fun openPay(context: Context) = openPayNowQrCode(context)
    /**
     * A plain explicit intent for DigitalWithdrawalActivity, with no extras or flags added.
     */
    override fun openWithdraw(context: Context): Intent = Intent(context, DigitalWithdrawalActivity::class.java)
    override fun openQuestions(context: Context): Intent = PixQuestionsHelpFeature.createRoutes().createHelpIntent(context)
    /**
     * Statements open the timeline through its deep link, so this route returns nothing.
     */
    override fun openStatements(context: Context) = openTimeline(context)
    override fun openSettings(context: Context): Intent = getPixLimitsIntent(context)
    /**
     * Goes through getPixIntentForKey, which hands the code to the QR code route with fixed flag
     * values.
     */
    override fun openPixCode(context: Context, pixCode: String): Intent = getPixIntentForKey(context, pixCode)
    override fun openReceivePix(context: Context): Intent = getPixQrCodeIntent(context)
    override fun getExternalIntent(context: Context): Intent = getPixKeysIntent(context)

    fun openPixKeys(context: Context) {
        pixKeyRoutes.openPixKeys(context)
    }

    fun getPixLimitsIntent(context: Context): Intent {
        // The decoded session name is looked up among the saved sessions: when present, the Limits
        // module's daily intent is returned, otherwise the local MyPixLimitsActivity. The seed
        // comes from a framework call, so changing that expression changes the decoded name and
        // can flip the branch.
        return if (decodeSeededString(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern() in SessionUtil.getSavedSessions()) {
            Limits.getRoutes().getDailyIntent(context)
        } else {
            Intent(context, MyPixLimitsActivity::class.java)
        }
    }
    /**
     * The target class name is decoded at run time and resolved with Class.forName, which throws
     * ClassNotFoundException if no class of that name is packaged. This one intent then backs the
     * primary, secondary and close buttons alike.
     */
    fun getPixHubUnavailableIntent(context: Context): Intent {

        // Activity intent
        val intent = Intent(
            context,
            Class.forName(
                decodeString(
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    KeyEvent.getMaxKeyCode() shr 16
                ).intern()
            )
        )
        // CLEAR_TASK together with NEW_TASK makes launching this intent wipe the current task and
        // start the target as its new root.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        // Montagem dos textos(strings)
        val textsDto = GenericErrorActivityConfigTextsDTO(
            title = R.string.pix_hub_unavailable_title,
            description = R.string.pix_hub_unavailable_subtitle,
            mainButtonTitle = R.string.pix_hub_unavailable_button_close,
            buttonPrimaryDrawable = R.drawable.ic_cone
        )

        // Montagem da navegação dos botões
        val releaseB = GenericErrorActivity.ConfigButtonByNavigate(
            principalClickByNavigate = intent,
            secondaryClickByNavigate = intent,
            destinyCloseButtonByNavigate = intent
        )

        // Montagem do fluxo
        val fluxController = GenericErrorActivityConfigFluxControllerDTO(
            allowBack = false,
            allowClose = true,
            closeShouldReturnToLastActivity = true,
            configButtonsButtonByNavigate = releaseB,
            destinyCloseButtonActivity = decodeString(
                (12076 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                TextUtils.indexOf("", "", 0, 0)
            ).intern(),
            accessibilityHeadingTitle = decodeString(
                (TextUtils.lastIndexOf("", '0', 0) + 46680).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                1132194838 - (ViewConfiguration.getScrollBarSize() shr 8)
            ).intern().isNotEmpty(),
        )

        // The screen is configured with allowBack false and allowClose true.
        // accessibilityHeadingTitle is true only when its decoded string is non-empty.
        return buildErrorIntent(
            context = context,
            config = textsDto,
            fluxController = fluxController
        )
    }

    fun getPixKeysIntent(context: Context) = pixKeyRoutes.getPixKeysIntent(context)
    fun getPixIntent(context: Context) = pixKeyRoutes.getPixIntent(context)
    fun openPixHubScreen(context: Context) {
        pixKeyRoutes.openPixHubScreen(context)
    }
    fun getPixQrCodeIntent(context: Context): Intent {
        return pixKeyRoutes.getPixQrCodeIntent(context)
    }
    fun getPixHubIntent(context: Context): Intent {
        return pixKeyRoutes.getPixHubIntent(context)
    }
    /**
     * The key is passed to the QR code route with the two flags fixed at false and true for every
     * caller.
     */
    fun getPixIntentForKey(context: Context, key: String): Intent {
        return pixQrCodeRoute.getQrCodeIntentForKey(context, key, false, true)
    }
    fun getPixIntentWithFlag(context: Context, useV2: Boolean?): Intent {
        return pixKeyRoutes.getPixIntentWithFlag(context)
    }

    /**
     * Builds a PAY_NOW_QRCODE deep-link intent carrying one boolean extra set to true under a
     * decoded key. openPayNowQrCode starts the same host directly and adds no such extra.
     */
    fun getPayNowQrCodeIntent(context: Context): Intent {
        return NavigateNotification.createDeepLinkIntent(context, DeeplinkHost.PAY_NOW_QRCODE.link).putExtras(Bundle().apply {
            putBoolean(
                decodeString(
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 44878).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    -680404388 - Color.argb(0, 0, 0, 0)
                ).intern(), true
            )
        })
    }

    fun openPayNowQrCode(context: Context) {
        startDeeplink(context,DeeplinkHost.PAY_NOW_QRCODE)
    }

    fun openPixKeyList(context: Context, keyList: PixKeyListVO) =
        pixKeyRoutes.openPixKeyList(context, keyList)

    fun openTimeline(context: Context) = startDeeplink(context, DeeplinkHost.TIMELINE)

    fun openManualPixKeyInsert(context: Context) =
        startDeeplink(context, DeeplinkHost.INSERT_MANUAL_PIX_KEY)

    // Monta a intent da tela de erro genérica com os textos e o fluxo como extras
    private fun buildErrorIntent(
        context: Context,
        config: GenericErrorActivityConfigTextsDTO,
        fluxController: GenericErrorActivityConfigFluxControllerDTO
    ): Intent {
        // Each pair maps a decoded extra key to a value. Optional string resources go through let,
        // so a null resource id gives a null extra value instead of a getString call. The seed and
        // offset expressions of every key select the decoded name, so editing one renames that
        // extra.
        val pairs = arrayOf<Pair<String, Any?>>(
            decodeSeededString(-TextUtils.lastIndexOf("", '0'), charArrayOf()).intern()
                to context.getString(config.title),
            decodeSeededString(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1, charArrayOf()).intern()
                to config.description?.let { context.getString(it) },
            decodeString(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                -1078667637 - View.resolveSize(0, 0)
            ).intern() to config.descriptionFormated,
            decodeSeededString(SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf()).intern()
                to config.alternativeButtonTitle?.let { context.getString(it) },
            decodeString(
                (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                -756282251 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            ).intern() to fluxController.configButtonsButtonByNavigate,
            decodeString(
                TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 528027954
            ).intern() to config.mainButtonTitle?.let { context.getString(it) },
            decodeSeededString(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1, charArrayOf()).intern()
                to config.buttonPrimaryDrawable,
            decodeString(
                Color.green(0).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                409089790 - AudioTrack.getMinVolume().compareTo(0.0f)
            ).intern() to fluxController.destinyCloseButtonActivity,
            decodeString(
                TextUtils.getCapsMode("", 0, 0).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1
            ).intern() to fluxController.accessibilityHeadingTitle,
            decodeString(
                (34580 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                View.resolveSize(0, 0) + 668264165
            ).intern() to fluxController.allowBack,
            decodeString(
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 8449).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                View.MeasureSpec.getSize(0)
            ).intern() to fluxController.allowClose,
            decodeString(
                (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 32697).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                -890537928 - SystemClock.elapsedRealtime().compareTo(0L)
            ).intern() to fluxController.closeShouldReturnToLastActivity,
            decodeSeededString(SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf()).intern()
                to fluxController.mainButtonClick,
            decodeSeededString(1 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern()
                to fluxController.alternativeButtonClick,
            decodeSeededString(1 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern()
                to fluxController.destinyOnBackPressedActivity,
            decodeSeededString(1 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern()
                to fluxController.showPrimaryButton,
            decodeString(
                (KeyEvent.normalizeMetaState(0) + 55289).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                Color.red(0)
            ).intern() to fluxController.isSecondaryButton,
            decodeString(
                (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                458617262 - TextUtils.indexOf("", "")
            ).intern() to fluxController.showToolbarIti,
            decodeSeededString(-TextUtils.indexOf("", '0'), charArrayOf()).intern()
                to fluxController.finishActivity,
            decodeSeededString((android.os.Process.myPid() shr 22) + 1, charArrayOf()).intern()
                to fluxController.clearActivityStack,
            decodeSeededString((ViewConfiguration.getFadingEdgeLength() shr 16) + 1, charArrayOf()).intern()
                to fluxController.section,
            decodeSeededString(1 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf()).intern()
                to config.drawable
        )
        // Anko puts each pair as an extra on an explicit intent for GenericErrorActivity, so every
        // value must be of a type it can store in an Intent.
        return AnkoInternals.createIntent(context, GenericErrorActivity::class.java, pairs)
    }

    /**
     * The four mutable fields feed the decoders. mixChar, mixInt and mixLong are folded into every
     * char decodeString produces, and seedKey drives both StringDecryptor.prepare and the
     * per-position mask in decodeSeededString.
     */
    companion object {
        private var mixChar: Char = '\u0000'
        private var mixInt: Int = 0
        private var mixLong: Long = 1991992551040726473L
        private var seedKey: Long = 6733189513710035423L

        // Decodifica uma string ofuscada a partir das chaves e do estado informados
        private fun decodeString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // The loop counter and the running value live in the shared CipherState object rather
            // than in locals, so the whole computation has to stay inside this lock. The inputs
            // are cloned first, so the caller's arrays are never written.
            synchronized(CipherState.lock) {
                val keyCopy = key.clone()
                val stateCopy = state.clone()
                // The seed is xored into the first key slot and the offset is added to the third
                // state slot, so the same data decodes differently for each seed and offset pair.
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + offset).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // Slots rotate mod 4: at index 0 the step reads state slot 2 and rewrites slot
                    // 3, at index 1 it reads slot 3 and rewrites slot 0, and so on.
                    val nextIndex = (CipherState.index + 2) % 4
                    val targetIndex = (CipherState.index + 3) % 4
                    // This is a multiply-with-carry step. With key slot 1 and state slot 2,
                    // current = (1*32718 + 2) % 65535 = 32720. The next line stores the carry from
                    // the target key slot; for example, key 3 with state 0 gives 98154 / 65535 =
                    // 1.
                    CipherState.current = ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[nextIndex].code) % 65535).toChar()
                    stateCopy[targetIndex] = ((keyCopy[targetIndex].code * 32718 + stateCopy[nextIndex].code) / 65535).toChar()
                    keyCopy[targetIndex] = CipherState.current
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    // keyCopy[targetIndex] now holds current, so each output char is current xor
                    // the data char xor the three mix fields, cut to its low 16 bits by
                    // toInt().toChar(). With mixInt and mixChar at their initial zero, only
                    // mixLong's low 16 bits add to the mask.
                    result[position] = (keyCopy[targetIndex].code.toLong() xor encoded.code.toLong() xor mixLong
                        xor mixInt.toLong() xor mixChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }

        // Decodifica uma string ofuscada cujos quatro primeiros caracteres formam a chave
        private fun decodeSeededString(seed: Int, data: CharArray): String {
            // StringDecryptor's index and offset are shared fields as well, so the whole loop runs
            // under its lock.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.prepare(seedKey, data, seed)
                // Decoding starts at 4 because the first four prepared chars act as the key. They
                // are read but never rewritten, and they are left out of the returned string.
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // At index 4 the offset is 0, so the char is xored with chars[0] only. At
                    // index 5 it is xored with chars[1] and the low 16 bits of seedKey, and at
                    // index 6 with chars[2] and the low 16 bits of 2*seedKey.
                    chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong()
                        xor chars[StringDecryptor.index % 4].code.toLong()
                        xor StringDecryptor.offset * seedKey).toInt().toChar()
                    StringDecryptor.index++
                }
                // Returns only the decoded part, from index 4 to the end of the array.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
