/*
 * Routes the prepaid feature's outgoing navigation: each method either starts an activity from the
 * given Context or returns an Intent for the caller to start. Most intents come from the injected
 * ModularizationRouter or from the multiple-card and debit-migration internal routers. The rest
 * are built here for specific prepaid activities, with a card id or a password value as an extra
 * and with new-task plus clear-top flags. Extra keys, the deeplink action and the deeplink URI
 * prefix are computed at call time by two decoding routines in the companion. Each routine holds
 * its own lock, because it keeps its loop counters in a shared object.
 */
package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.activity.result.ActivityResultLauncher

import br.com.daldadex.it.R
import br.com.daldadex.it.error.ModularizationGenericErrorActivity
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardInternalRoutes
import br.com.daldadex.iti.multiplecard.routes.MultipleCardInternalRoutes
import br.com.daldadex.iti.prepaid.navigation.routes.PrepaidExternalRoutes
import br.com.daldadex.iti.routes.data.ItiGenericErrorParams

import com.daldadex.iti.core.extensions.isNumeric
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordCardActivity
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueActivity

import cipher.CipherState
import cipher.StringDecryptor

/**
 * Implementação das rotas externas do Prepaid.
 */
internal class PrepaidExternalRoutesImpl(
    private val router: ModularizationRouter,
    private val multipleInternalRouter: MultipleCardInternalRoutes,
    private val migrationDebitInternalRouter: DebitCardInternalRoutes,
) : PrepaidExternalRoutes {

    override fun openPrepaidFlow(context: Context) {
        context.startActivity(router.createPrepaidIntent(context))
    }

    override fun openDefaultPrepaidScreen(context: Context) {
        context.startActivity(router.createMainIntent(context))
    }

    override fun openPrepaidFaq(context: Context) {
        context.startActivity(router.createFaqIntent(context, context.getString(R.string.prepaid_faq_title)))
    }

    /**
     * NEW_TASK lets this start from a non-Activity Context, and CLEAR_TOP finishes activities
     * above an existing instance of the target instead of stacking a second copy.
     */
    override fun openWithNewTask(context: Context) {
        val intent = router.createStartIntent(context).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }

    override fun openPasswordCreation(context: Context, newPassword: Double?) {
        context.startActivity(
            Intent(context, PrepaidPasswordCreationActivity::class.java).apply {
                putExtra(
                    decodeString(
                        (TextUtils.lastIndexOf("", '0', 0) + 37833).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        213407408 - (android.os.Process.myTid() shr 22),
                    ).intern(),
                    newPassword,
                )
                // Assigning flags replaces any existing value, whereas the cancel and reissue
                // routes use addFlags to OR them in; on a freshly built Intent both give the same
                // flag set.
                flags = NEW_TASK_CLEAR_TOP_FLAGS
            },
        )
    }

    override fun openMultipleCardWithFlag(context: Context, data: Long, flag: Boolean) {
        context.startActivity(multipleInternalRouter.unlockingDoubleCheckIntent(context, data, flag))
    }

    override fun openMultipleCardById(context: Context, cardId: Long) {
        context.startActivity(multipleInternalRouter.deliveryOverdueIntent(context, cardId))
    }

    override fun openDebitMigration(context: Context, deleganteFlag: Boolean) {
        context.startActivity(router.createDebitMigrationIntent(context, deleganteFlag))
    }

    /**
     * Returns the Intent without starting it and always passes false as the third argument, while
     * openDebitMigration goes through the main router instead.
     */
    override fun buildDebitMigrationIntent(
        context: Context,
        deleganteFlag: Boolean,
    ): Intent = migrationDebitInternalRouter.createMigrationIntent(context, deleganteFlag, false)

    override fun openDeeplinkHome(context: Context) {
        // If fromKey finds no host for the decoded key, the route falls back to the HOME_LG host,
        // so deeplink is never null.
        val deeplink =
            DeeplinkHost.fromKey(decodeXorString(Color.alpha(0) + 1, charArrayOf()).intern())?.host
                ?: DeeplinkHost.HOME_LG.host
        // The single-String Intent constructor sets the action, so this is an implicit intent
        // resolved by action and data URI rather than by class.
        context.startActivity(
            Intent(
                decodeString(
                    (2871 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    KeyEvent.keyCodeFromString(""),
                ).intern(),
            ).apply {
                // The URI is the decoded prefix joined directly to the host, with no separator
                // added here.
                data = Uri.parse(decodeXorString(TextUtils.indexOf("", "") + 1, charArrayOf()).intern() + deeplink)
            },
        )
    }

    /**
     * cardId arrives as text; a null or non-numeric value reaches trackingStatusIntent as a null
     * id instead of failing.
     */
    override fun buildMultipleCardIntent(
        context: Context,
        cardId: String?,
        source: String?,
        withPassword: Boolean,
    ): Intent = multipleInternalRouter.trackingStatusIntent(
        context,
        cardId?.toLongSafe(),
        source,
        withPassword,
    )

    override fun launchGenericError(
        context: Context,
        params: ItiGenericErrorParams,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        // Started through the caller's launcher, so the error screen's result is delivered to the
        // callback the caller registered.
        launcher.launch(
            Intent(context, ModularizationGenericErrorActivity::class.java).apply {
                // The extra key is the fully qualified class name of ItiGenericErrorParams, so the
                // error activity must read the extra with that same key.
                putExtra(ItiGenericErrorParams::class.java.name, params)
            },
        )
    }

    override fun openCancelCard(context: Context, cardId: Long) {
        context.startActivity(
            Intent(context, PrepaidCardCancelActivity::class.java).apply {
                putExtra(
                    decodeString(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) - 814405402,
                    ).intern(),
                    cardId,
                )
                addFlags(NEW_TASK_CLEAR_TOP_FLAGS)
            },
        )
    }

    override fun openReissueCard(context: Context, cardId: Long) {
        context.startActivity(
            Intent(context, PrepaidRequestReissueActivity::class.java).apply {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                putExtra(
                    decodeString(
                        (1 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        -814405403 - TextUtils.indexOf("", '0', 0, 0),
                    ).intern(),
                    cardId,
                )
                addFlags(NEW_TASK_CLEAR_TOP_FLAGS)
            },
        )
    }

    override fun openShowPasswordCard(context: Context, cardId: Long) {
        context.startActivity(
            Intent(context, PrepaidShowPasswordCardActivity::class.java).apply {
                putExtra(
                    decodeString(
                        (ExpandableListView.getPackedPositionChild(0L) + 51828).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        812971843 - View.MeasureSpec.getSize(0),
                    ).intern(),
                    cardId,
                )
                flags = NEW_TASK_CLEAR_TOP_FLAGS
            },
        )
    }

    override fun openPrepaidHome(context: Context) {
        // Hands the whole start to the router, unlike the other open methods, which call
        // startActivity themselves.
        router.startPrepaidHome(context)
    }

    override fun openMultipleCardList(context: Context) {
        context.startActivity(multipleInternalRouter.cardPresentationIntent(context))
    }

    override fun buildPrepaidIntent(context: Context): Intent =
        router.createPrepaidIntent(context)

    override fun openFraudHelpChat(context: Context) {
        context.startActivity(router.openChat(context, null))
    }

    /**
     * Checks isNumeric before toLong, so an id that fails that check yields null rather than a
     * thrown NumberFormatException.
     */
    private fun String.toLongSafe(): Long? =
        if (isNumeric()) toLong() else null

    private companion object {
        /**
         * Shared by three activity routes and combined with or, so it can be assigned or added in
         * one step.
         */
        const val NEW_TASK_CLEAR_TOP_FLAGS =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        private const val CIPHER_INT_KEY = 0
        private const val CIPHER_CHAR_KEY = '\u9449'
        private const val CIPHER_LONG_KEY = 0L
        private const val XOR_KEY = -1051290108119888845L

        /** Decifra uma string ofuscada a partir de um estado encadeado de quatro posições. */
        private fun decodeString(
            seed: Char,
            state: CharArray,
            carry: CharArray,
            data: CharArray,
            shift: Int,
        ): String = synchronized(CipherState.lock) {
            // Works on copies, so the caller's arrays stay unchanged; both arrays need at least
            // four elements, since indices 0 through 3 are read and written.
            val stateCopy = state.clone()
            val carryCopy = carry.clone()
            stateCopy[0] = (seed.code xor stateCopy[0].code).toChar()
            carryCopy[2] = (carryCopy[2].code + shift).toChar()
            val length = data.size
            val result = CharArray(length)
            // index and value live on CipherState and are shared by every caller, which is why the
            // whole body holds CipherState.lock.
            CipherState.index = 0
            while (CipherState.index < length) {
                // Positions rotate over four slots: at index 0 the carry slot is 2 and the written
                // slot is 3; at index 1 they are 3 and 0; at index 4 the pattern repeats.
                val carryIndex = (CipherState.index + 2) % 4
                val stateIndex = (CipherState.index + 3) % 4
                // A multiply-with-carry step: taking the remainder modulo 65535 keeps the new
                // value within a char.
                CipherState.value =
                    ((stateCopy[CipherState.index % 4].code * 32718 + carryCopy[carryIndex].code) % 65535).toChar()
                // The carry is the integer quotient of the same product and uses the old stateCopy
                // value at stateIndex, so it must be computed before the next line overwrites that
                // slot.
                carryCopy[stateIndex] =
                    ((stateCopy[stateIndex].code * 32718 + carryCopy[carryIndex].code) / 65535).toChar()
                stateCopy[stateIndex] = CipherState.value
                // The output char is the freshly written state value XORed with the input char and
                // the three key constants, then truncated back to a char.
                result[CipherState.index] = (
                    stateCopy[stateIndex].code.toLong() xor
                        data[CipherState.index].code.toLong() xor
                        CIPHER_LONG_KEY xor
                        CIPHER_INT_KEY.toLong() xor
                        CIPHER_CHAR_KEY.code.toLong()
                    ).toInt().toChar()
                CipherState.index++
            }
            String(result)
        }

        /** Decifra uma string ofuscada por XOR com a chave fixa; os quatro primeiros caracteres são a semente. */
        private fun decodeXorString(mode: Int, data: CharArray): String =
            synchronized(StringDecryptor.lock) {
                // The unpacked array holds four seed characters followed by the payload.
                val chars = StringDecryptor.unpack(XOR_KEY, data, mode)
                StringDecryptor.position = 4
                // Only indices from 4 onward are rewritten, so the seed characters read through
                // position % 4 stay untouched; for position 6, offset is 2 and the seed is
                // chars[2].
                while (StringDecryptor.position < chars.size) {
                    StringDecryptor.offset = StringDecryptor.position - 4
                    // offset * XOR_KEY is a Long product that may wrap; only the low 16 bits of
                    // the combined value survive the Int and char conversions.
                    chars[StringDecryptor.position] = (
                        chars[StringDecryptor.position].code.toLong() xor
                            chars[StringDecryptor.position % 4].code.toLong() xor
                            StringDecryptor.offset * XOR_KEY
                        ).toInt().toChar()
                    StringDecryptor.position++
                }
                // Drops the four seed characters, so the result is four characters shorter than
                // the unpacked array.
                String(chars, 4, chars.size - 4)
            }
    }
}
