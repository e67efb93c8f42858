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
import br.com.daldadex.iti.limits.init.Limits
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.pixhub.routes.PixHubExternalRoutes
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigFluxControllerDTO
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigTextsDTO

import com.daldadex.iti.common.navigate.notification.NavigateNotification
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.deeplink.DeeplinkHost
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
    override fun openPixKeys(context: Context) {
        pixKeyRoutes.openPixKeys(context)
    }

    override fun getPixLimitsIntent(context: Context): Intent {
        return if (SessionUtil.hasSession(decodeSeededString(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern())) {
            Limits.getInstance().getPixLimitsIntent(context)
        } else {
            Intent(context, MyPixLimitsActivity::class.java)
        }
    }
    override fun getPixHubUnavailableIntent(context: Context): Intent {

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
            destinyMainButtonActivity = intent,
            destinySecondaryButtonActivity = intent,
            destinyCloseButtonActivity = intent
        )

        // Montagem do fluxo
        val fluxController = GenericErrorActivityConfigFluxControllerDTO(
            showBackButton = false,
            showCloseButton = true,
            closeOnBackPressed = true,
            releaseButtonByNavigate = releaseB,
            activityName = decodeString(
                (12076 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                TextUtils.indexOf("", "", 0, 0)
            ).intern(),
            accessibilityHeadingTitle = decodeString(
                (TextUtils.lastIndexOf("", '0', 0) + 46680).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                1132194838 - (ViewConfiguration.getScrollBarSize() shr 8)
            ).intern(),
        )

        return buildErrorIntent(
            context = context,
            config = textsDto,
            fluxController = fluxController
        )
    }

    override fun getPixKeysIntent(context: Context) = pixKeyRoutes.getPixKeysIntent(context)
    override fun getPixIntent(context: Context) = pixKeyRoutes.getPixIntent(context)
    override fun openPixHubScreen(context: Context) {
        pixKeyRoutes.openPixHubScreen(context)
    }
    override fun getPixQrCodeIntent(context: Context): Intent {
        return pixKeyRoutes.getPixQrCodeIntent(context)
    }
    override fun getPixHubIntent(context: Context): Intent {
        return pixKeyRoutes.getPixHubIntent(context)
    }
    override fun getPixIntentForKey(context: Context, key: String): Intent {
        return pixQrCodeRoute.getQrCodeIntentForKey(context, key, false, true)
    }
    override fun getPixIntentWithFlag(context: Context, useV2: Boolean?): Intent {
        return pixKeyRoutes.getPixIntentWithFlag(context)
    }

    override fun getPayNowQrCodeIntent(context: Context): Intent {
        return NavigateNotification.buildIntent(context, DeeplinkHost.PAY_NOW_QRCODE.key, Bundle().apply {
            putBoolean(
                decodeString(
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 44878).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    -680404388 - Color.argb(0, 0, 0, 0)
                ).intern(), true
            )
        })
    }

    override fun openPayNowQrCode(context: Context) {
        startDeeplink(context,DeeplinkHost.PAY_NOW_QRCODE)
    }

    override fun openPixKeyList(context: Context, keyList: PixKeyListVO) =
        pixKeyRoutes.openPixKeyList(context, keyList.toPixHubKeyList())

    override fun openTimeline(context: Context) = startDeeplink(context, DeeplinkHost.TIMELINE)

    override fun openManualPixKeyInsert(context: Context) =
        startDeeplink(context, DeeplinkHost.INSERT_MANUAL_PIX_KEY)

    // Monta a intent da tela de erro genérica com os textos e o fluxo como extras
    private fun buildErrorIntent(
        context: Context,
        config: GenericErrorActivityConfigTextsDTO,
        fluxController: GenericErrorActivityConfigFluxControllerDTO
    ): Intent {
        val pairs = arrayOf<Pair<String, Any?>>(
            decodeSeededString(-TextUtils.lastIndexOf("", '0'), charArrayOf()).intern()
                to context.getString(config.title),
            decodeSeededString(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1, charArrayOf()).intern()
                to config.description?.let { context.getString(it) },
            decodeString(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                -1078667637 - View.resolveSize(0, 0)
            ).intern() to config.descriptionText,
            decodeSeededString(SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf()).intern()
                to config.secondaryButtonTitle?.let { context.getString(it) },
            decodeString(
                (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                -756282251 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            ).intern() to fluxController.releaseButtonByNavigate,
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
            ).intern() to fluxController.activityName,
            decodeString(
                TextUtils.getCapsMode("", 0, 0).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1
            ).intern() to fluxController.accessibilityHeadingTitle,
            decodeString(
                (34580 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                View.resolveSize(0, 0) + 668264165
            ).intern() to fluxController.showBackButton,
            decodeString(
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 8449).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                View.MeasureSpec.getSize(0)
            ).intern() to fluxController.showCloseButton,
            decodeString(
                (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 32697).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                -890537928 - SystemClock.elapsedRealtime().compareTo(0L)
            ).intern() to fluxController.closeOnBackPressed,
            decodeSeededString(SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf()).intern()
                to fluxController.mainButtonAction,
            decodeSeededString(1 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern()
                to fluxController.secondaryButtonAction,
            decodeSeededString(1 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern()
                to fluxController.closeButtonAction,
            decodeSeededString(1 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern()
                to fluxController.showMainButton,
            decodeString(
                (KeyEvent.normalizeMetaState(0) + 55289).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                Color.red(0)
            ).intern() to fluxController.showSecondaryButton,
            decodeString(
                (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                458617262 - TextUtils.indexOf("", "")
            ).intern() to fluxController.showToolbar,
            decodeSeededString(-TextUtils.indexOf("", '0'), charArrayOf()).intern()
                to fluxController.finishOnMainButton,
            decodeSeededString((android.os.Process.myPid() shr 22) + 1, charArrayOf()).intern()
                to fluxController.finishOnSecondaryButton,
            decodeSeededString((ViewConfiguration.getFadingEdgeLength() shr 16) + 1, charArrayOf()).intern()
                to fluxController.screenName,
            decodeSeededString(1 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf()).intern()
                to config.iconDrawable
        )
        return AnkoInternals.createIntent(context, GenericErrorActivity::class.java, pairs)
    }

    companion object {
        private var mixChar: Char = '\u0000'
        private var mixInt: Int = 0
        private var mixLong: Long = 1991992551040726473L
        private var seedKey: Long = 6733189513710035423L

        // Decodifica uma string ofuscada a partir das chaves e do estado informados
        private fun decodeString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            synchronized(CipherState.lock) {
                val keyCopy = key.clone()
                val stateCopy = state.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + offset).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    val nextIndex = (CipherState.index + 2) % 4
                    val targetIndex = (CipherState.index + 3) % 4
                    CipherState.current = ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[nextIndex].code) % 65535).toChar()
                    stateCopy[targetIndex] = ((keyCopy[targetIndex].code * 32718 + stateCopy[nextIndex].code) / 65535).toChar()
                    keyCopy[targetIndex] = CipherState.current
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    result[position] = (keyCopy[targetIndex].code.toLong() xor encoded.code.toLong() xor mixLong
                        xor mixInt.toLong() xor mixChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }

        // Decodifica uma string ofuscada cujos quatro primeiros caracteres formam a chave
        private fun decodeSeededString(seed: Int, data: CharArray): String {
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.prepare(seedKey, data, seed)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong()
                        xor chars[StringDecryptor.index % 4].code.toLong()
                        xor StringDecryptor.offset * seedKey).toInt().toChar()
                    StringDecryptor.index++
                }
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
