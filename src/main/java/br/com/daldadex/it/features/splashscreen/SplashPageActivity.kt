/*
 * Shows the splash screen and decides where the app goes next. In onCreate a deep link whose path
 * matches a decoded string turns every query parameter into a pre-login request. The activity then
 * watches only the view model's open-finance response, opening home on success or an error screen
 * on failure. Any other launch watches the starting page, which opens login or home, or plays the
 * logo animation whose end opens the starting screen. It also watches the night-mode flag, which
 * is saved before the view model continues startup. The companion's four decoders each hold their
 * own shared state object's lock while they run.
 */
package br.com.daldadex.it.features.splashscreen

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.app.TaskStackBuilder
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import br.com.daldadex.it.R
import br.com.daldadex.it.features.authentication.login.document.providers.OpFResponseData
import br.com.daldadex.iti.network.isProduction
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.appPreferences
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyWindowSettings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.observeData
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.core.successData
import com.daldadex.iti.domain.models.data.authentication.OpFResponseDTO
import com.daldadex.iti.domain.models.data.login.PreLoginOpFDTO
import com.daldadex.iti.domain.models.data.login.PreLoginOpFKeyValueDTO
import com.daldadex.iti.domain.user.usecases.StartingPage
import crypto.DeltaCipherState
import crypto.FeistelCipherState
import crypto.TeaCipherState
import crypto.XorCipherState
import kotlin.text.Charsets
import javax.inject.Inject

class SplashPageActivity : 
        BaseCoreActivity(R.layout.activity_splashscreen, true) 
{

    /**
     * The injected fields are lateinit, so they must be set before onCreate first reads them;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var viewModel: SplashScreenViewModel

    @Inject
    lateinit var systemErrorDialog : SystemErrorDialog

    /**
     * The view is looked up on first access, which happens in setupLogoAnimation after
     * super.onCreate, and the same instance is reused afterwards.
     */
    private val iconAnimation: LottieAnimationView by lazy {
        findViewById(R.id.lavSplashLogoIti)
    }

    //region
    // ╔═════════════════════════════════════════════════════════════════════╗
    // ║                                callbacks                            ║
    // ╚═════════════════════════════════════════════════════════════════════╝
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFocusOnResumeEnabled(false)
        applyWindowSettings()
        // Observers are registered and the animation listener is attached before loadStartingPage
        // runs, so a starting page of INTRO always finds the listener in place.
        handleIntentUri()
        setupLogoAnimation()
        // Both branches load the starting page. Outside production the token fetch also starts,
        // but it finishes in a callback, so it never delays loading.
        if(isProduction()){
            viewModel.loadStartingPage()
        } else {
            fetchFirebaseToken()
            viewModel.loadStartingPage()
        }
    }

    //region
    // ╔═════════════════════════════════════════════════════════════════════╗
    // ║                                  utils                              ║
    // ╚═════════════════════════════════════════════════════════════════════╝
    //endregion
    private fun handleIntentUri() {
            // With no data URI, openUri and its path are null, which never equals the decoded
            // string, so the normal startup observers are used.
            val openUri = intent?.data
            if(openUri?.path == decodeString(Process.getGidForName("") + 11, charArrayOf()).intern()) {
                val openFinanceDTO = PreLoginOpFDTO()
                // queryParameterNames is a set, so each name is added once with its first value;
                // "?a=1&a=2" yields a single entry a to "1".
                openUri.queryParameterNames.forEach { key ->
                    openFinanceDTO.openFinance.add(PreLoginOpFKeyValueDTO(key,openUri.getQueryParameter(key)))
                }
                // In this branch the starting page and night-mode observers are never registered,
                // so only the open-finance result can move the user on.
                submitPreLogin(openFinanceDTO)
                } else{
                     setupObservers(false)
                }
        }

    /**
     * The request is submitted before the response observer is registered in setupObservers(true).
     */
    private fun submitPreLogin(openFinanceDTO: PreLoginOpFDTO) {
        viewModel.submitPreLogin(openFinanceDTO)
        setupObservers(true)
    }

    private fun observeOpfResponse() {
        // Success copies each response field into OpFResponseData for later screens. Error opens a
        // generic error screen. Any other state is ignored.
        viewModel.opfResponse().observeData(this as LifecycleOwner) {
            when(it){
                is StateSuccess -> {
                    // The cast is unchecked, so a success payload of another type throws
                    // ClassCastException here.
                    val openFinanceResponse =  it.successData() as OpFResponseDTO
                    OpFResponseData.phaseOpf = openFinanceResponse.phaseOpf
                    OpFResponseData.consentId =  openFinanceResponse.consentId
                    OpFResponseData.consentUrl =  openFinanceResponse.consentUrl
                    OpFResponseData.cancelUrl = openFinanceResponse.cancelUrl
                    OpFResponseData.callbackCiam = openFinanceResponse.callbackCiam
                    OpFResponseData.consentType =  openFinanceResponse.consentType
                    OpFResponseData.cookiePf =  openFinanceResponse.cookiePf
                    // documentType is read from OpFResponseData, not from this response. When it
                    // matches, documentName is Base64-decoded as UTF-8, so "YWJj" becomes "abc";
                    // malformed Base64 makes Base64.decode throw IllegalArgumentException.
                    // Otherwise the name is stored unchanged.
                    OpFResponseData.documentName = if (OpFResponseData.documentType == decodeOpfText(
                            (View.MeasureSpec.makeMeasureSpec(0, 0) - 3).toShort(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 68,
                            282689779 - Color.blue(0),
                            -1618597264 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (117 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()).intern()) Base64
                        .decode(openFinanceResponse.documentName,
                             Base64.DEFAULT)
                        .toString(Charsets.UTF_8)
                        else openFinanceResponse.documentName
                    openHomeScreen(true)
                }
                is StateError -> {
                    // These platform values feed the decoder arguments below. A float's sign is
                    // folded into -1, 0 or 1 before it is added to a table position.
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val minVolume = AudioTrack.getMinVolume()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val maxVolume = AudioTrack.getMaxVolume()
                     // The error intent carries eight extras: the title and subtitle from
                     // resources, four true flags, and the starting screen's class name under two
                     // keys. That name is null if the starting intent has no component.
                     val intent = Intent(this, GenericErrorActivity::class.java).putExtras(bundleOf(
                        decodeOpfText(
                            (82 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toShort(),
                            KeyEvent.keyCodeFromString("") - 72,
                            282689818 - KeyEvent.getDeadChar(0, 0),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 1618597206,
                            (-127 - TextUtils.indexOf("", "", 0, 0)).toByte()
                        ).intern() to getString(R.string.generic_system_error_dialog_title),
                        decodeOpfText(
                            (ExpandableListView.getPackedPositionChild(0L) + 63).toShort(),
                            -66 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            MotionEvent.axisFromString("") + 282689819,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 1618597199,
                            (-18 - MotionEvent.axisFromString("")).toByte()
                        ).intern() to getString(R.string.generic_system_error_dialog_subtitle),
                        decodeOpfText(
                            (-29 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort(),
                            -61 - ExpandableListView.getPackedPositionChild(0L),
                            View.MeasureSpec.getSize(0) + 282689818,
                            -1618597187 - TextUtils.lastIndexOf("", '0', 0),
                            ((KeyEvent.getMaxKeyCode() shr 16) - 1).toByte()
                        ).intern() to true,
                        decodeOpfText(
                            (68 - TextUtils.indexOf("", '0', 0)).toShort(),
                            -67 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 282689818,
                            -1618597166 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (26 - KeyEvent.normalizeMetaState(0)).toByte()
                        ).intern() to true,
                        decodeOpfString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 29, intArrayOf())
                            .intern() to router.getStartingIntent(this).component?.className,
                        decodeOpfString(17 - (Process.myTid() shr 22), intArrayOf()).intern() to true,
                        decodeOpfText(
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59).toShort(),
                            -68 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            282689819 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            KeyEvent.getModifierMetaStateMask().toByte() - 1618597154,
                            (77 - Process.getGidForName("")).toByte()
                        ).intern() to true,
                        decodeOpfString(31 - ((Process.getThreadPriority(0) + 20) shr 6), intArrayOf())
                            .intern() to router.getStartingIntent(this).component?.className
                    ))
                    // finish() only schedules teardown, so the activity can still start the error
                    // screen on the next line.
                    finish()
                    startActivity(intent)
                }
                else -> Unit
            }
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the current task, so Back cannot return to the
     * splash. The fade transition is applied after the start.
     */
    private fun openStartingScreen() {
        val intent = router.getStartingIntent(this@SplashPageActivity)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        applyTransition()
    }

    /**
     * Only the end of the animation navigates; the start, cancel and repeat callbacks do nothing.
     */
    private fun setupLogoAnimation() {
        iconAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                openStartingScreen()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * With forceRefresh false, a still-valid cached token is returned rather than a new one being
     * requested. The listener runs after completion, whether the fetch succeeded or failed.
     */
    private fun fetchFirebaseToken(){
        FirebaseInstallations.getInstance().getToken( /* forceRefresh */false).addOnCompleteListener { task ->
            logFirebaseToken(task)
        }
    }

    /**
     * A successful task is logged at debug level with the token appended to a decoded prefix. A
     * failed task logs a decoded message at error level, and the exception is not logged.
     */
    private fun logFirebaseToken(task: Task<InstallationTokenResult>){
        if(task.isSuccessful){
            val message = decodeString(KeyEvent.keyCodeFromString("") + 25, charArrayOf()).intern()
            Log.d(decodeString(6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern(),
                message + task.result.token)
        }else{
            val tag = decodeString(6 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern()
            val minVolume = AudioTrack.getMinVolume()
            // The sign of the minimum volume, folded into -1, 0 or 1, shifts the decoded message
            // length.
            Log.e(tag, decodeString((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 37,
                charArrayOf()).intern())
        }
    }

    /**
     * The home intent clears the task, like openStartingScreen. isAfterOpFSystemError is passed
     * straight to the router.
     */
    private fun openHomeScreen(isAfterOpFSystemError: Boolean) {
        val splashScreenActivity = router.getStartingIntent(this@SplashPageActivity)
        val homeActivity = router.getHomeIntent(this, true,isAfterOpFSystemError)
        homeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        homeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // On API 33 and later home starts alone. On older versions the starting screen is stacked
        // beneath home, so Back from home lands on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startActivity(homeActivity)
        } else {
            TaskStackBuilder
                .create(this@SplashPageActivity)
                .addNextIntent(splashScreenActivity)
                .addNextIntent(homeActivity)
                .startActivities()
        }

        // Passing false gives no enter animation, only the fade-out exit.
        applyTransition(false)

    }

    /**
     * The default true gives fade_in with fade_out. With false, overridePendingTransition(0,
     * fade_out) runs, and 0 means no enter animation.
     */
    private fun applyTransition(isUpsideDown: Boolean = true) {
        val exitAnimation = android.R.anim.fade_out
        val enterAnimation = if (isUpsideDown) {
            android.R.anim.fade_in
        } else {
            0
        }
        overridePendingTransition(enterAnimation, exitAnimation)
    }

    private fun setupObservers(isAfterOpfSubmit: Boolean) {

        // Only one set of observers is registered per launch: either the open-finance result or
        // the starting page with night mode.
        if (isAfterOpfSubmit) {
            observeOpfResponse()
        } else {
            viewModel.startingPage().observeData(this as LifecycleOwner) {
                when (it) {
                    StartingPage.LOGIN -> openStartingScreen()
                    StartingPage.WELCOME -> openHomeScreen(false)
                    // The animation listener opens the starting screen once it ends
                    StartingPage.INTRO -> iconAnimation.playAnimation()
                }
            }

            // Each emission saves the flag and then calls continueStartup, so several emissions
            // continue startup several times.
            viewModel.themeNightMode().observeData(this as LifecycleOwner) {
                persistFlag(it)
            }
        }

    }

    /**
     * The function returns whatever the run block returns, which is the result of
     * viewModel.continueStartup.
     */
    private fun persistFlag(isFromThemeNightMode: Boolean) =
        appPreferences()
            .run {
                // The core-ktx edit block uses apply() by default. The in-memory value is visible
                // at once, but the disk write can still be pending when continueStartup is called.
                edit {
                    putBoolean(
                        decodePreferenceKey(61331 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf())
                            .intern(),
                        isFromThemeNightMode
                    )
                }
                viewModel.continueStartup()
            }

    /**
     * These constants are shared by every instance and used only by the decoders below.
     */
    companion object {
        /**
         * The four 16-bit keys drive decodeString's rounds. The first two mix into the second char
         * of a block, and the last two into the first.
         */
        private const val ROUND_KEY_LEFT_1 = '\ua874'
        private const val ROUND_KEY_RIGHT_1 = '\u4fd7'
        private const val ROUND_KEY_LEFT_2 = '\u2bb7'
        private const val ROUND_KEY_RIGHT_2 = '\u3a9a'

        /**
         * decodeOpfString clones this schedule before use and reads entries 0 to 17 from the
         * clone.
         */
        private val OPF_KEY_SCHEDULE = intArrayOf()
        private const val OPF_CHAR_OFFSET = -282689711
        private const val OPF_TABLE_OFFSET = 1618597264
        private const val OPF_LENGTH_OFFSET = 80
        /**
         * This table is declared non-null, so decodeOpfText always takes its byte-table branch,
         * and the short table below is not read.
         */
        private val OPF_BYTE_TABLE: ByteArray? = byteArrayOf()
        private val OPF_SHORT_TABLE: ShortArray? = null

        /**
         * Only the low 16 bits of this salt reach the output, because decodePreferenceKey
         * truncates to Int and then to Char.
         */
        private const val PREFERENCE_KEY_SALT = -492570163811638713L

        // String literals are stored encoded; these routines restore them at runtime.
        private fun decodeString(length: Int, data: CharArray): String {
            // Chars are read in pairs. Each pair runs 16 rounds that reverse a TEA-style mix, with
            // toChar keeping the arithmetic at 16 bits. The round sum starts at 58224 and drops by
            // 40503 per round, so data must hold an even number of chars.
            synchronized(TeaCipherState.lock) {
                val result = CharArray(data.size)
                // The index lives in the shared state object and is reset on every call; holding
                // the lock keeps other calls from moving it mid-loop.
                TeaCipherState.index = 0
                val block = CharArray(2)
                while (TeaCipherState.index < data.size) {
                    block[0] = data[TeaCipherState.index]
                    block[1] = data[TeaCipherState.index + 1]
                    var sum = 58224
                    repeat(16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + ROUND_KEY_LEFT_1.code) xor
                                ((block[0].code ushr 5) + ROUND_KEY_RIGHT_1.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + ROUND_KEY_LEFT_2.code) xor
                                ((block[1].code ushr 5) + ROUND_KEY_RIGHT_2.code))).toChar()
                        sum -= 40503
                    }
                    result[TeaCipherState.index] = block[0]
                    result[TeaCipherState.index + 1] = block[1]
                    TeaCipherState.index += 2
                }
                // Only the first length chars are returned; a length beyond data.size makes the
                // String constructor throw.
                return String(result, 0, length)
            }
        }

        private fun decodeOpfString(length: Int, data: IntArray): String {
            // Each pair of Ints is one 64-bit block split into two 32-bit halves. Each of 16
            // rounds XORs left with a key, mixes left into right through roundFunction, and swaps
            // the halves. The last swap is undone, and keys 16 and 17 are XORed in.
            synchronized(FeistelCipherState.lock) {
                val block = CharArray(4)
                val result = CharArray(data.size shl 1)
                // mixKeys changes the keys it is given, so a clone keeps the shared schedule the
                // same for every call.
                val keys = OPF_KEY_SCHEDULE.clone()
                FeistelCipherState.index = 0
                while (FeistelCipherState.index < data.size) {
                    block[0] = (data[FeistelCipherState.index] shr 16).toChar()
                    block[1] = data[FeistelCipherState.index].toChar()
                    block[2] = (data[FeistelCipherState.index + 1] shr 16).toChar()
                    block[3] = data[FeistelCipherState.index + 1].toChar()
                    FeistelCipherState.left = (block[0].code shl 16) + block[1].code
                    FeistelCipherState.right = (block[2].code shl 16) + block[3].code
                    // Keys are mixed before and after each block, so each block uses a different
                    // schedule and the blocks must be decoded in order.
                    FeistelCipherState.mixKeys(keys)
                    for (round in 0 until 16) {
                        FeistelCipherState.left = FeistelCipherState.left xor keys[round]
                        FeistelCipherState.right =
                            FeistelCipherState.roundFunction(FeistelCipherState.left) xor FeistelCipherState.right
                        val swap = FeistelCipherState.left
                        FeistelCipherState.left = FeistelCipherState.right
                        FeistelCipherState.right = swap
                    }
                    val swap = FeistelCipherState.left
                    FeistelCipherState.left = FeistelCipherState.right
                    FeistelCipherState.right = swap xor keys[16]
                    FeistelCipherState.left = FeistelCipherState.left xor keys[17]
                    block[0] = (FeistelCipherState.left ushr 16).toChar()
                    block[1] = FeistelCipherState.left.toChar()
                    block[2] = (FeistelCipherState.right ushr 16).toChar()
                    block[3] = FeistelCipherState.right.toChar()
                    FeistelCipherState.mixKeys(keys)
                    // Each input Int gives two output chars, so result holds twice as many chars
                    // as data has Ints.
                    result[FeistelCipherState.index shl 1] = block[0]
                    result[(FeistelCipherState.index shl 1) + 1] = block[1]
                    result[(FeistelCipherState.index shl 1) + 2] = block[2]
                    result[(FeistelCipherState.index shl 1) + 3] = block[3]
                    FeistelCipherState.index += 2
                }
                return String(result, 0, length)
            }
        }

        private fun decodeOpfText(shift: Short, lengthBase: Int, firstChar: Int, tablePosition: Int, xorKey: Byte): String {
            // The first char is firstChar plus the offset. Each later char is the previous char
            // plus (table byte + shift, cut to a byte) XOR xorKey. For example, previous 'a' (97),
            // byte 3, shift 0 and key 0 give 'd' (100).
            synchronized(DeltaCipherState.lock) {
                val builder = StringBuilder()
                var length = lengthBase + OPF_LENGTH_OFFSET
                // Only when lengthBase is -81, so length is -1, is the real length read from the
                // table entry at tablePosition.
                val lengthFromTable = length == -1
                if (lengthFromTable) {
                    length = if (OPF_BYTE_TABLE != null) {
                        (OPF_BYTE_TABLE[OPF_TABLE_OFFSET + tablePosition] + OPF_LENGTH_OFFSET).toByte().toInt()
                    } else {
                        (OPF_SHORT_TABLE!![OPF_TABLE_OFFSET + tablePosition] + OPF_LENGTH_OFFSET).toShort().toInt()
                    }
                }
                // A length of zero or less returns an empty string without reading the table.
                if (length > 0) {
                    DeltaCipherState.position =
                        tablePosition + length - 2 + OPF_TABLE_OFFSET + (if (lengthFromTable) 1 else 0)
                    DeltaCipherState.key = xorKey.toInt()
                    DeltaCipherState.current = (firstChar + OPF_CHAR_OFFSET).toChar()
                    builder.append(DeltaCipherState.current)
                    DeltaCipherState.previous = DeltaCipherState.current
                    DeltaCipherState.count = 1
                    while (DeltaCipherState.count < length) {
                        if (OPF_BYTE_TABLE != null) {
                            val value = OPF_BYTE_TABLE[DeltaCipherState.position--]
                            DeltaCipherState.current = (DeltaCipherState.previous.code +
                                    ((value + shift).toByte().toInt() xor DeltaCipherState.key)).toChar()
                        } else {
                            val value = OPF_SHORT_TABLE!![DeltaCipherState.position--]
                            DeltaCipherState.current = (DeltaCipherState.previous.code +
                                    ((value + shift).toShort().toInt() xor DeltaCipherState.key)).toChar()
                        }
                        builder.append(DeltaCipherState.current)
                        DeltaCipherState.previous = DeltaCipherState.current
                        DeltaCipherState.count++
                    }
                }
                return builder.toString()
            }
        }

        private fun decodePreferenceKey(key: Int, data: CharArray): String {
            // Each char at index i is XORed with i * key and then with the salt, and the low 16
            // bits are kept. At index 0 only the salt applies.
            synchronized(XorCipherState.lock) {
                XorCipherState.key = key
                val result = CharArray(data.size)
                XorCipherState.index = 0
                while (XorCipherState.index < data.size) {
                    result[XorCipherState.index] = ((data[XorCipherState.index].code xor
                            XorCipherState.index * XorCipherState.key).toLong() xor PREFERENCE_KEY_SALT).toInt().toChar()
                    XorCipherState.index++
                }
                return String(result)
            }
        }
    }

}
