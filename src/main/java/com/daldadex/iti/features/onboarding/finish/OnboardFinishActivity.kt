/*
 * Shows the final onboarding screen and, when the user continues, hands off to the home screen.
 * onCreate reads an optional deep link, registers an observer on the view model's finish data,
 * inflates the layout and asks the view model to load the screen from the "screenDataBO" extra.
 * Each emission stores a FinishVO and fills the title and subtitle, and onContinue uses the stored
 * value to open home. Before home is opened a boolean flag is written to preferences. If the
 * launch intent carries a forwarded intent that resolves to this app, that intent is started on
 * top of home as one task stack. Fixed strings are rebuilt at run time by a shared decoder in the
 * companion object.
 */
package com.daldadex.iti.features.onboarding.finish

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.TaskStackBuilder
import androidx.core.content.edit
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.isTablet
import com.daldadex.iti.core.extensions.getPreferences
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import decoding.DecodeState6
import javax.inject.Inject

class OnboardFinishActivity : BaseOnboardActivity() {
    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    @Inject
    lateinit var viewModel: OnboardFinishViewModel

    /**
     * These views are looked up lazily and lazy caches its first result, so none of them may be
     * read before setContentView runs in setupScreen.
     */
    private val rootView by lazy {
        findViewById<ConstraintLayout>(R.id.rootView)
    }
    private val btnFinishOnboard by lazy {
        findViewById<Button>(R.id.btnFinishOnboard)
    }
    private val tvFinishRegister by lazy {
        findViewById<TextView>(R.id.tvFinishRegister)
    }
    private val tvSubtitleFinish by lazy {
        findViewById<TextView>(R.id.tvSubtitleFinish)
    }
    private val ivContainerIticon by lazy {
        findViewById<FrameLayout>(R.id.ivContainerIticon)
    }

    /**
     * Stays null until the view model emits finish data, and onContinue navigates only once it is
     * set.
     */
    private var finishVO: FinishVO? = null

    /**
     * Holds an empty string when the launch intent has no "keyDeepLink" extra, and is passed to
     * the home intent either way.
     */
    private var deepLink: String = ""

    override fun getFocusView(): View? = rootView

    override fun getPrimaryButton(): Button = btnFinishOnboard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("keyDeepLink").let {
            deepLink = it.orEmpty()
        }

        setStatusBarColor(R.color.white_FFFFFF)
        // The observer is registered before the layout is set. Its callback touches the lazy
        // views, so it must not fire before setupScreen has called setContentView.
        setupFinishVOObserver()
        setupScreen()
        commonViewModel.clearSession()
        // The extra may be absent, in which case null is passed to the view model unchanged.
        viewModel.loadScreen(
            intent.getParcelableExtra<OnboardFlowBO.ScreenDataBO>("screenDataBO"),
            this,
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving with back also clears the view model's session, just as continuing does.
        viewModel.clearSession()
    }

    override fun onContinue() {
        // Without finish data no navigation happens, but the session below is still cleared.
        finishVO?.let {
            navigateHome(it)
        }
        viewModel.clearSession()
    }

    private fun setupScreen() {
        setContentView(R.layout.activity_onboard_success)
        ivContainerIticon.apply {
            clipToOutline = true
        }
        btnFinishOnboard.text = getString(R.string.success_screen_proposal_button)
        // On tablets the root view is driven to its MotionLayout end state, and the safe call
        // skips this when no view with that id is found.
        if (isTablet(this)) {
            findViewById<MotionLayout>(R.id.rootView)?.transitionToEnd()
        }
    }

    private fun setupFinishVOObserver() =
        with(viewModel) {
            // Every non-null emission replaces the stored FinishVO, so a later emission changes
            // what onContinue sends to home.
            finishData.observeNonNull(this@OnboardFinishActivity) { finishVO ->
                this@OnboardFinishActivity.finishVO = finishVO
                with(tvFinishRegister) {
                    this.text = finishVO.screenContentVO.title
                }
                with(tvSubtitleFinish) {
                    this.text = finishVO.screenContentVO.subtitle
                }
            }
        }

    private fun navigateHome(finishVO: FinishVO) {
        // A boolean true is saved under a key produced by decodeString before home is opened.
        getPreferences().edit {
            putBoolean(
                decodeString(
                    (packageName.length + 5).toByte(),
                    charArrayOf(),
                    Gravity.getAbsoluteGravity(0, 0) + 23,
                ).intern(),
                true,
            )
        }
        val intent =
            NavigateHome.createHomeIntent(
                this,
                productProposal = finishVO.productProposal,
                deepLink = this.deepLink,
            )
        // Used together, CLEAR_TASK and NEW_TASK empty the current task so home becomes its root,
        // and back from home does not return to onboarding.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startIntentWithBackStack(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun startIntentWithBackStack(intent: Intent) {
        // The optional forwarded intent is read from a launch-intent extra whose key is produced
        // by decodeString.
        val finishActivityIntent =
            this@OnboardFinishActivity.getIntent().getParcelableExtra<Intent?>(
                decodeString(
                    (resources.getString(R.string.material_hour_suffix).substring(0, 5).codePointAt(3) - 85).toByte(),
                    charArrayOf(),
                    13 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                ).intern(),
            )
        // Only a forwarded intent that resolves to an activity in this app's own package is
        // started. Any other intent, or no intent, falls through to starting home alone.
        finishActivityIntent?.takeIf { isOwnActivity(it) }?.let {
            // The mask clears the four URI grant bits and keeps every other flag. For example,
            // flags 0x10000001 become 0x10000000 once the read grant bit 0x1 is removed.
            it.flags = it.flags and
                (
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                ).inv()
            // A forwarded intent is started together with the home intent as one task stack
            TaskStackBuilder
                .create(this)
                .addNextIntent(intent)
                .addNextIntentWithParentStack(it)
                .startActivities()
        } ?: run {
            startActivity(intent)
        }
    }

    private fun isOwnActivity(forwarded: Intent): Boolean {
        // When no activity can handle the intent, it is treated as not this app's.
        val target = forwarded.resolveActivity(packageManager) ?: return false
        return target.packageName == packageName
    }

    /**
     * The screen name is decoded again on every call, and intern() returns the pooled instance of
     * the result.
     */
    override fun getScreenName(): String =
        decodeString(
            (resources.getString(R.string.KMC_IP_LICENSE_ALREADY_SET).substring(0, 39).codePointAt(8) - 9).toByte(),
            charArrayOf(),
            packageName.length - 5,
        ).intern()

    companion object {
        // The table and width are shared by every decode and set once when the companion object is
        // first initialised.
        private lateinit var cipherTable: CharArray
        private var cipherWidth: Char = '\u0000'

        init {
            initCipher()
        }

        private fun initCipher() {
            cipherTable = charArrayOf()
            cipherWidth = '\u0005'
        }

        // Restores a string hidden at build time: character pairs are looked up in the
        // cipher table, then every character is XOR-ed with a fixed mask.
        private fun decodeString(key: Byte, data: CharArray, length: Int): String {
            // The lock serialises every decode because the index and character scratch fields in
            // DecodeState6 are shared between calls.
            synchronized(DecodeState6.lock) {
                val table = cipherTable
                val width = cipherWidth.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // When the length is odd, the last character is decoded alone by subtracting the
                // key, and the pair loop covers the rest. For length 5, pairedLength is 4 and
                // position 4 is handled here.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = (data[pairedLength].code - key).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.firstChar = data[DecodeState6.index].code
                        DecodeState6.secondChar = data[DecodeState6.index + 1].code
                        // A pair of equal characters bypasses the table, and each character only
                        // has the key subtracted.
                        if (DecodeState6.firstChar == DecodeState6.secondChar) {
                            decoded[DecodeState6.index] = (DecodeState6.firstChar - key).toChar()
                            decoded[DecodeState6.index + 1] = (DecodeState6.secondChar - key).toChar()
                        } else {
                            // Each character code is read as a cell in a grid that is width
                            // columns wide. With width 5, code 12 maps to row 2, column 2.
                            DecodeState6.firstRow = DecodeState6.firstChar / width
                            DecodeState6.firstColumn = DecodeState6.firstChar % width
                            DecodeState6.secondRow = DecodeState6.secondChar / width
                            DecodeState6.secondColumn = DecodeState6.secondChar % width
                            // For two cells in the same column, both rows move back by one with
                            // wrap-around, so row 0 becomes row 4 when width is 5.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                decoded[DecodeState6.index] =
                                    table[DecodeState6.firstRow * width + DecodeState6.firstColumn]
                                decoded[DecodeState6.index + 1] =
                                    table[DecodeState6.secondRow * width + DecodeState6.secondColumn]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                // For two cells in the same row, both columns move back by one
                                // with the same wrap-around.
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                decoded[DecodeState6.index] =
                                    table[DecodeState6.firstRow * width + DecodeState6.firstColumn]
                                decoded[DecodeState6.index + 1] =
                                    table[DecodeState6.secondRow * width + DecodeState6.secondColumn]
                            } else {
                                // Otherwise the two cells swap columns, so each output is the
                                // opposite corner of the rectangle the pair spans.
                                decoded[DecodeState6.index] =
                                    table[DecodeState6.firstRow * width + DecodeState6.secondColumn]
                                decoded[DecodeState6.index + 1] =
                                    table[DecodeState6.secondRow * width + DecodeState6.firstColumn]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // The XOR mask is applied to every position after the pair step, including a lone
                // trailing character.
                for (position in 0 until length) {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }
    }
}
