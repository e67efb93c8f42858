/*
 * Shows a content screen that is first gated by the view model's enabled flag and sends the user
 * to DisabledFeatureActivity when it is off. Otherwise the screen reads an origin from the
 * launching intent, records a screen view for two of the origins and asks the view model to load
 * content for that origin. The observer of contentState then hides the loading frame and fills the
 * header, image, texts and invite button, from loaded data on success or from resource IDs on
 * error. Pressing the invite button opens a share chooser, and the activity finishes when the user
 * comes back to it. The companion holds two routines that rebuild tracking labels from character
 * arrays at run time.
 */
package com.elrerix.mgm.ui

import android.app.Activity
import android.os.Bundle
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.applyStatusBarColor
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.isVisible
import com.daldadex.iti.core.extensions.onClickToTag
import com.daldadex.iti.core.extensions.setAccessibilityFocus
import com.daldadex.iti.core.extensions.shareText
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.core.observeChanges
import com.elrerix.mgm.R
import com.elrerix.mgm.data.model.OriginType
import com.elrerix.mgm.domain.model.MgmContentState
import com.elrerix.mgm.domain.model.MgmContentVO
import com.elrerix.mgm.domain.model.MgmFallbackContentVO
import decoder.CipherState3
import decoder.DecodeState6
import javax.inject.Inject
import org.jetbrains.anko.intentFor

class MgmActivity : BaseCoreActivity(
    R.layout.activity_mgm,
    true
), MgmAdobeTracker {

    /**
     * Read in checkFeatureAndLoad during onCreate, so it has to be injected before that call.
     */
    @Inject
    lateinit var viewModel: MgmViewModel

    /**
     * Each view is looked up on first use and cached after that, so none of them may be touched
     * before the layout exists.
     */
    private val header by lazy { findViewById<HeaderSimpleView>(R.id.mgmHeader) }
    private val contentGroup by lazy { findViewById<Group>(R.id.contentGroup) }
    private val ivImage by lazy { findViewById<AppCompatImageView>(R.id.ivMgm) }
    private val tvMgmTitle by lazy { findViewById<AppCompatTextView>(R.id.tvMgmTitle) }
    private val tvMgmDescription by lazy { findViewById<AppCompatTextView>(R.id.tvMgmDescription) }
    private val btMgmSendInvite by lazy { findViewById<AppCompatButton>(R.id.btMgmSendInvite) }
    private val mgmLoading by lazy { findViewById<FrameLayout>(R.id.mgmLoading) }

    /**
     * Set only after the share chooser has been opened. The next onResume, which comes when the
     * user returns from the chooser, then closes the screen.
     */
    private var finishOnResume = false
    /**
     * Assigned only in handleOrigin and run only when the invite button is pressed.
     */
    private lateinit var taggingAction: () -> Unit

    /**
     * Views and the header are prepared before the feature check so that the close button works
     * even while content is loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        checkFeatureAndLoad()
    }

    override fun onResume() {
        super.onResume()
        if (finishOnResume) finish()
    }

    private fun initViews() {
        applyStatusBarColor(R.color.iti_c_white)
        // The close button records its action and reports RESULT_OK to the caller before
        // finishing.
        header.closeButton.onClickToTag { trackAction(""); setResult(Activity.RESULT_OK); finish() }
        // Both header buttons stay hidden until content arrives and decides which one to show.
        updateHeader(false, false)
    }

    private fun checkFeatureAndLoad() {
        // When the flag is off, nothing is observed or loaded. The return stops the rest of the
        // setup after finish has been requested.
        if (!viewModel.isMgmEnabled) {
            startActivity(intentFor<DisabledFeatureActivity>())
            finish()

            return
        }

        // The observer is registered before handleOrigin calls loadContent.
        observeContent()
        handleOrigin()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        tvMgmTitle.setAccessibilityFocus(true)
        // The loading frame holds focus while it is shown. Each rendered state moves focus to the
        // title.
        mgmLoading.requestFocus()
    }

    private fun handleOrigin() {
        // A missing extra falls back to the "profile" key.
        val originKey = intent.getStringExtra("MGM_ORIGIN_KEY") ?: "profile"
        val origin = OriginType.fromOrigin(originKey)

        when (origin) {
            OriginType.PROFILE -> {
                // The screen name is rebuilt by decodeLabel and interned, so equal labels share
                // one String instance.
                trackScreen(
                    decodeLabel(
                        (packageName.length + 4).toByte(),
                        charArrayOf(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6
                    ).intern()
                )
                // Only stored here. The label is built and the action is sent each time the invite
                // button is pressed.
                taggingAction = {
                    trackAction(decodeAction(ExpandableListView.getPackedPositionChild(0L) + 36888, charArrayOf()).intern())
                }
            }
            OriginType.NPS -> {
                trackScreen("")
                taggingAction = { trackAction("") }
            }
            else -> {}
        }

        // Content is requested for every origin, including the ones that record no screen view.
        viewModel.loadContent(origin)
    }

    private fun observeContent() {
        // Both success and error end in a visible content group, so the loading frame is hidden
        // for each state.
        viewModel.contentState.observeChanges(this) { content ->
            contentGroup.visible()
            mgmLoading.gone()

            when (content) {
                is MgmContentState.MgmContentError -> renderFallback(content.fallback)
                is MgmContentState.MgmContentSuccess -> renderContent(content.data)
            }

            tvMgmTitle.requestFocus()
        }
    }

    /**
     * Success data carries ready strings and an image that the view model turns into a bitmap.
     */
    private fun renderContent(data: MgmContentVO) = with(data) {
        ivImage.setImageBitmap(viewModel.decodeImage(image))

        // Exactly one of back and close is shown. For example, shouldShowCloseButton = true hides
        // back and shows close.
        updateHeader(!shouldShowCloseButton, shouldShowCloseButton, headerTitle)
        setupInviteButton(actionText, sharedText)

        tvMgmTitle.text = title
        tvMgmDescription.text = description
    }

    /**
     * Fallback data holds resource IDs, which are resolved here with getString, setImageResource
     * and setText.
     */
    private fun renderFallback(data: MgmFallbackContentVO) = with(data) {
        ivImage.setImageResource(image)

        updateHeader(!shouldShowCloseButton, shouldShowCloseButton, getString(headerTitle))
        setupInviteButton(getString(actionText), getString(sharedText))

        tvMgmTitle.setText(title)
        tvMgmDescription.setText(description)
    }

    /**
     * The click runs the origin's tagging, opens a chooser titled by invite_friend_chooser_title
     * that shares sharedText, and only then arms finishOnResume.
     */
    private fun setupInviteButton(actionText: String, sharedText: String) = with(btMgmSendInvite) {
        text = actionText
        onClickToTag {
            taggingAction()
            shareText(sharedText, R.string.invite_friend_chooser_title)
            finishOnResume = true
        }
    }

    /**
     * applyVisibility receives the flags and the title. The two explicit isVisible calls then set
     * each button from the same flags.
     */
    private fun updateHeader(showBack: Boolean, showClose: Boolean, headerTitle: String? = null) =
        header.applyVisibility(showBack, showClose, title = headerTitle).also {
            header.backButton.isVisible(showBack)
            header.closeButton.isVisible(showClose)
        }

    companion object {
        // Lookup table and row width used by decodeLabel
        private val decodeTable = charArrayOf()
        /**
         * Used through its char code as the row width of decodeTable.
         */
        private const val DECODE_WIDTH = '\u0003'

        // Key mixed into every character by decodeAction
        private const val DECODE_KEY = 2391696406092697810L

        // Restores an encoded label: characters are swapped in pairs through decodeTable, then XOR-ed
        private fun decodeLabel(offset: Byte, encoded: CharArray, length: Int): String {
            // CipherState3 keeps its working fields in shared state, so the lock prevents
            // concurrent calls from overwriting each other's index and cells.
            synchronized(CipherState3.lock) {
                val table = decodeTable
                val width = DECODE_WIDTH.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // With an odd length, the last character has no partner. It only has the offset
                // subtracted and then takes part in the final XOR pass.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = (encoded[pairedLength].code - offset).toChar()
                } else {
                    pairedLength = length
                }
                // Characters are read two at a time, so pairedLength is always even here.
                if (pairedLength > 1) {
                    CipherState3.index = 0
                    while (CipherState3.index < pairedLength) {
                        CipherState3.first = encoded[CipherState3.index].code
                        CipherState3.second = encoded[CipherState3.index + 1].code
                        // An identical pair is not looked up in the table. Each of its characters
                        // only has the offset subtracted.
                        if (CipherState3.first == CipherState3.second) {
                            decoded[CipherState3.index] = (CipherState3.first - offset).toChar()
                            decoded[CipherState3.index + 1] = (CipherState3.second - offset).toChar()
                        } else {
                            // A code splits into a row and a column of the width-wide table. With
                            // width 3, code 7 becomes row 2, column 1.
                            CipherState3.firstRow = CipherState3.first / width
                            CipherState3.firstColumn = CipherState3.first % width
                            CipherState3.secondRow = CipherState3.second / width
                            CipherState3.secondColumn = CipherState3.second % width
                            if (CipherState3.firstColumn == CipherState3.secondColumn) {
                                // When the two columns match, each row steps back by one and wraps
                                // around. With width 3, row 0 becomes row 2.
                                CipherState3.firstRow = (CipherState3.firstRow + width - 1) % width
                                CipherState3.secondRow = (CipherState3.secondRow + width - 1) % width
                                decoded[CipherState3.index] = table[CipherState3.firstRow * width + CipherState3.firstColumn]
                                decoded[CipherState3.index + 1] = table[CipherState3.secondRow * width + CipherState3.secondColumn]
                            } else if (CipherState3.firstRow == CipherState3.secondRow) {
                                // When the two rows match, each column steps back by one with the
                                // same wraparound.
                                CipherState3.firstColumn = (CipherState3.firstColumn + width - 1) % width
                                CipherState3.secondColumn = (CipherState3.secondColumn + width - 1) % width
                                decoded[CipherState3.index] = table[CipherState3.firstRow * width + CipherState3.firstColumn]
                                decoded[CipherState3.index + 1] = table[CipherState3.secondRow * width + CipherState3.secondColumn]
                            } else {
                                // Otherwise each character keeps its own row and takes the other
                                // character's column.
                                decoded[CipherState3.index] = table[CipherState3.firstRow * width + CipherState3.secondColumn]
                                decoded[CipherState3.index + 1] = table[CipherState3.secondRow * width + CipherState3.firstColumn]
                            }
                        }
                        CipherState3.index += 2
                    }
                }
                // Runs over every position after the pair step, including the odd trailing one.
                for (position in 0 until length) {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }

        // Restores an encoded action name by XOR-ing each character with its position, the key and DECODE_KEY
        private fun decodeAction(key: Int, encoded: CharArray): String {
            // DecodeState6 holds shared working fields, so the lock serialises calls.
            synchronized(DecodeState6.lock) {
                DecodeState6.key = key
                val decoded = CharArray(encoded.size)
                DecodeState6.index = 0
                while (DecodeState6.index < encoded.size) {
                    // Multiplication binds tighter than xor, so position 2 with key k gives the
                    // code xor (2 * k). That result is then xor-ed with DECODE_KEY as a Long and
                    // cut back to 16 bits by toInt().toChar().
                    decoded[DecodeState6.index] =
                        ((encoded[DecodeState6.index].code xor DecodeState6.index * DecodeState6.key).toLong() xor DECODE_KEY)
                            .toInt().toChar()
                    DecodeState6.index++
                }
                return String(decoded)
            }
        }
    }
}
