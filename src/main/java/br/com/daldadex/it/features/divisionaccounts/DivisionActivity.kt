/*
 * Shows one of two screens in its fragment container: a contact picker when a runtime permission
 * is granted, or a permission-request screen otherwise, and makes that choice again whenever the
 * permission flow reports back. For the picker it builds an argument Bundle holding dialog text
 * resource ids, the view model's contact limit and, when an intent flag is set, values copied from
 * the launch intent or from a timeline item detail. Every key is a string produced at runtime by
 * one of two companion decoders. The decoders share key material set once when the class loads,
 * and each runs under a lock because it keeps its loop state in a shared object.
 */
package br.com.daldadex.it.features.divisionaccounts

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import androidx.fragment.app.Fragment

import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.divisionaccounts.viewmodels.DivisionViewModel
import br.com.daldadex.it.features.receive.requestpayment.PermissionContactsFragment
import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAvatarInfo
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.utils.permission.PermissionListener

import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.isPermissionGranted
import com.daldadex.iti.core.extensions.replaceFragment

import javax.inject.Inject

import decoding.PairDecoder
import decoding.XorDecoder

import org.jetbrains.anko.bundleOf

/**
 * Implements PermissionListener so the permission screen can hand control back through
 * onPermissionResult, which rebuilds the screen.
 */
class DivisionActivity : BaseActivity(
    layoutId = R.layout.activity_division,
    mHasDefaultToolbar = true
), PermissionListener {

    /**
     * Assigned on every attachFragment call, so after a permission result it points to the newest
     * fragment, not the first one shown.
     */
    private lateinit var currentFragment: Fragment

    /**
     * Injected before use; buildArguments reads contactsLimit from it, so injection must finish
     * before attachFragment runs the granted branch.
     */
    @Inject
    lateinit var viewModel: DivisionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the layout holding R.id.fragmentDivision already exists
        // when the fragment is placed into it.
        attachFragment()
    }

    private fun attachFragment() {
        // The permission name comes from decodeXor with a seed computed from the current thread
        // id, so it is worked out again on each call rather than stored.
        if (isPermissionGranted(decodeXor((Process.myTid() shr 22) + 1, charArrayOf()).intern())) {
            // The empty bundle set in apply is replaced straight away by the full argument bundle
            // on the next line, so only buildArguments decides what the picker receives.
            currentFragment = PickItiContactFragment::class.java.newInstance().apply { arguments = bundleOf() }
            currentFragment.arguments = buildArguments()
        } else {
            // The permission screen gets only an empty argument bundle; it needs nothing from this
            // activity except the listener callback.
            currentFragment = PermissionContactsFragment::class.java.newInstance().apply { arguments = bundleOf() }
        }
        // Replaces rather than adds, so repeated calls after permission results leave one fragment
        // in the container.
        replaceFragment(
            currentFragment,
            R.id.fragmentDivision,
            ""
        )
    }

    /**
     * The flag is ignored: the granted check inside attachFragment decides which screen follows,
     * so a denial simply shows the permission screen again.
     */
    override fun onPermissionResult(permissionFlag: Int) {
        attachFragment()
    }

    /**
     * Always holds two string resource ids, the contact limit and a true flag; the extra values
     * are added only when boolExtra is true.
     */
    private fun buildArguments(): Bundle {
        return Bundle().apply {

            putInt(
                decodeXor(applicationInfo.targetSdkVersion - 33, charArrayOf()).intern(),
                R.string.contacts_limit_division_dialog_title
            )
            // Each key seed is computed from a substring of a resource string, so the resource
            // must be at least as long as the substring end index or substring throws.
            putInt(
                decodeXor(
                    resources.getString(R.string.KMC_BC_BUSY).substring(0, 45).codePointAt(19) - 115,
                    charArrayOf()
                ).intern(), R.string.contacts_limit_division_dialog_description
            )
            putInt(
                decodeXor(
                    resources.getString(R.string.KMC_LO_SUBMIT_DOCUMENT_MIMETYPE_ERROR).substring(0, 106).length - 105,
                    charArrayOf()
                ).intern(), viewModel.contactsLimit()
            )
            putBoolean(
                decodeXor(
                    resources.getString(R.string.abc_prepend_shortcut_label).substring(0, 5).length - 4,
                    charArrayOf()
                ).intern(), true
            )

            // boolExtra reads the launch intent each time it is used, so this check and the copy
            // stored by the put helpers both reflect the current intent.
            if (boolExtra) {
                populateBundle(this)
            }
        }
    }

    private fun populateBundle(bundle: Bundle) {
        // serverTimeoutFlag picks the source of the values: false copies them from the intent
        // extras, true takes them from the parcelled timeline details.
        if (!serverTimeoutFlag) {
            bundle.putIntentExtras()
        } else {
            bundle.putDetailExtras()
        }
    }

    /**
     * Adds nothing when the intent carries no TimelineItemDetails under its key, because
     * timelineDetails is then null and the let block is skipped.
     */
    private fun Bundle.putDetailExtras() {
        timelineDetails?.let {
            it.run {
                this@putDetailExtras.putBoolean(
                    decodeTable(
                        (applicationInfo.targetSdkVersion + 37).toByte(),
                        charArrayOf(),
                        resources.getString(R.string.itau_sdk_imagecapture_rotate_image_message)
                            .substring(0, 13).codePointAt(6) - 15
                    ).intern(), boolExtra
                )
                // Uses the same seed expression, packageName.length - 11, as the key that
                // timelineDetails and the birth-date lookup read from the intent.
                this@putDetailExtras.putBoolean(
                    decodeXor(packageName.length - 11, charArrayOf()).intern(), serverTimeoutFlag
                )
                // The amount and the formatted date come from the TimelineItemDetails receiver of
                // run, with this activity passed in as the context.
                this@putDetailExtras.putString(
                    decodeTable(
                        (applicationInfo.targetSdkVersion + 43).toByte(),
                        charArrayOf(),
                        packageName.codePointAt(4) - 79
                    ).intern(), getAmount(this@DivisionActivity)
                )
                this@putDetailExtras.putString(
                    decodeXor(
                        resources.getString(R.string.FaceTec_accessibility_feedback_face_pointing_too_far_left)
                            .substring(21, 22).length + 0,
                        charArrayOf()
                    ).intern(), getFormattedDate()
                )
                // avatarInfo calls getAvatarInfo again here instead of reusing a stored value,
                // since the property getter has no cache.
                this@putDetailExtras.putParcelable(
                    decodeTable(
                        (resources.getString(R.string.KMC_ED_FILE_RESTRICTION_BITDEPTH_DESC)
                            .substring(0, 56).length - 16).toByte(),
                        charArrayOf(),
                        resources.getString(R.string.KMC_UI_INVALID_THRESHOLD_ARGUMENT_DESC)
                            .substring(0, 30).length + 10
                    ).intern(), avatarInfo
                )
                // Prefers the detail's description; only when it is blank does the receipt note go
                // under the other key. That note is null when the intent has no receipt.
                if (getDescriptionText().isNotBlank()) {
                    this@putDetailExtras.putString(
                        decodeXor(
                            resources.getString(R.string.KMC_UT_STATS_ALREADY_WRITING).substring(0, 63).length - 62,
                            charArrayOf()
                        ).intern(), getDescriptionText()
                    )
                } else {
                    this@putDetailExtras.putString(
                        decodeXor(TextUtils.getCapsMode("", 0, 0) + 1, charArrayOf()).intern(),
                        receipt?.getNote()
                    )
                }
            }
        }
    }

    /**
     * Copies values from the launch intent into the bundle under newly decoded keys. Missing
     * string extras become the empty-string default, not null.
     */
    private fun Bundle.putIntentExtras() {
        val receiverName = intent.extras?.getString(
            decodeXor(
                resources.getString(R.string.KMC_EV_PDF_BAD).substring(0, 61).codePointAt(21) - 100,
                charArrayOf()
            ).intern(), ""
        )

        // receiverName only decides whether a birth date is read. If the intent has no extras at
        // all, receiverName is null, the else branch runs, and the safe call makes
        // receiverBirthDate null.
        val receiverBirthDate = if (receiverName == "") {
            ""
        } else {
            // formatTimestamp gets a decoded format string plus an empty fallback, so an
            // unparsable value yields that fallback instead of failing here.
            intent.extras?.getString(
                decodeXor(packageName.length - 11, charArrayOf()).intern(), ""
            )?.formatTimestamp(
                decodeTable(
                    (applicationInfo.targetSdkVersion + 73).toByte(),
                    charArrayOf(),
                    packageName.codePointAt(4) - 103
                ).intern(),
                ""
            )
        }

        this.putBoolean(
            decodeTable(
                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 70).toByte(),
                charArrayOf(),
                Color.green(0) + 17
            ).intern(), boolExtra
        )
        this.putBoolean(
            decodeXor(packageName.length - 11, charArrayOf()).intern(), serverTimeoutFlag
        )
        // The value read here under one decoded key is stored under a different decoded key, so
        // reading and writing keys must not be assumed equal.
        this.putString(
            decodeTable(
                (78 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                charArrayOf(),
                resources.getString(R.string.KMC_EV_PROCESS_PAGE_BUSY_DESC).substring(0, 169).codePointAt(148) - 6
            ).intern(),
            intent.extras?.getString(
                decodeTable(
                    (applicationInfo.targetSdkVersion + 43).toByte(),
                    charArrayOf(),
                    resources.getString(R.string.KMC_ED_BUFFERED_READ_FAILED).substring(0, 114).length - 88
                ).intern(), ""
            )
        )
        this.putString(
            decodeXor(1 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern(), receiverBirthDate
        )
        this.putString(
            decodeXor(
                resources.getString(R.string.FaceTec_result_success_message).substring(0, 3).length - 2,
                charArrayOf()
            ).intern(),
            intent.extras?.getString(
                decodeXor(
                    resources.getString(R.string.KMC_ED_ALREADY_BUFFERED).substring(0, 174).codePointAt(128) - 105,
                    charArrayOf()
                ).intern(), ""
            )
        )
        // Stores null when the intent has no timeline details, because avatarInfo depends on
        // timelineDetails.
        this.putParcelable(
            decodeTable(
                (packageName.codePointAt(5) - 76).toByte(),
                charArrayOf(),
                packageName.length + 28
            ).intern(), avatarInfo
        )
    }

    /**
     * The safe cast yields null both when the extra is missing and when it holds another type.
     * Every access reads the intent again.
     */
    private val timelineDetails
        get() = this.intent.extras?.get(
            decodeXor(packageName.length - 11, charArrayOf()).intern()
        ) as? TimelineItemDetails

    /**
     * Unlike timelineDetails, this is a plain cast to a nullable type: a missing extra gives null,
     * but a value of another type throws ClassCastException.
     */
    private val receipt
        get() = intent.extras?.get(
            decodeXor(resources.getString(R.string.empty_field).substring(5, 6).length + 0, charArrayOf()).intern()
        ) as TimelineItemReceipt?

    private val serverTimeoutFlag
        get() = intent.extras?.getBoolean(
            decodeXor(
                resources.getString(R.string.KMC_LO_SERVER_TIMEOUT).substring(0, 51).length - 50,
                charArrayOf()
            ).intern(), false
        ) as Boolean

    /**
     * Decides whether buildArguments adds the intent-derived or detail-derived values at all; it
     * defaults to false when the key is absent.
     */
    private val boolExtra
        get() = intent.extras?.getBoolean(
            decodeTable(
                (resources.getString(R.string.FaceTec_feedback_move_phone_to_eye_level)
                    .substring(0, 3).codePointAt(2) - 47).toByte(),
                charArrayOf(),
                resources.getString(R.string.KMC_EV_INVALID_POINTER).substring(0, 54).codePointAt(40) - 93
            ).intern(), false
        ) as Boolean

    private val avatarInfo: TimelineItemDetailsAvatarInfo?
        get() = timelineDetails?.getAvatarInfo(this)

    /**
     * The three fields are shared by both decoders and must be set before any key is decoded.
     */
    companion object {
        private var xorKey = 0L
        private var cipherTable = charArrayOf()
        private var tableWidth = '\u0000'

        // Runs once when the companion is first used, so the decoders never see the field values
        // before initCipherKeys sets them.
        init {
            initCipherKeys()
        }

        // Assigns xorKey for decodeXor, and cipherTable and tableWidth for decodeTable. tableWidth
        // is read as its char code, the row and column count of the table.
        private fun initCipherKeys() {
            xorKey = 2514933369597816395L
            cipherTable = charArrayOf()
            tableWidth = '\u0006'
        }

        // Decodes an encoded string literal by xor-ing each char with the key stream.
        private fun decodeXor(seed: Int, encoded: CharArray): String {
            val result: String
            // The loop counters live in the shared XorDecoder object, so without the lock two
            // threads decoding at once would change each other's index and step.
            synchronized(XorDecoder.lock) {
                val chars = XorDecoder.prepare(xorKey, encoded, seed)
                // The first four chars act as a repeating key prefix; decoding starts after them,
                // and they are dropped from the result.
                XorDecoder.index = 4
                while (XorDecoder.index < chars.size) {
                    XorDecoder.step = XorDecoder.index - 4
                    // Example: at index 5, step is 1, so the char is xored with chars[1] and with
                    // xorKey once. At index 4, step is 0, so only chars[0] applies. The Long
                    // result is cut to its low 16 bits by toInt then toChar.
                    chars[XorDecoder.index] = (chars[XorDecoder.index].code.toLong() xor
                            chars[XorDecoder.index % 4].code.toLong() xor
                            XorDecoder.step * xorKey).toInt().toChar()
                    XorDecoder.index++
                }
                result = String(chars, 4, chars.size - 4)
            }
            return result
        }

        // Decodes an encoded string literal pair by pair through the cipher table.
        private fun decodeTable(shift: Byte, encoded: CharArray, length: Int): String {
            val result: String
            // As with decodeXor, the pair counters and row/column values live in shared
            // PairDecoder fields, so the lock keeps concurrent calls apart.
            synchronized(PairDecoder.lock) {
                val table = cipherTable
                val width = tableWidth.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // Odd length: the last char has no partner and is decoded by subtracting shift
                // alone. Example: length 5 gives pairedLength 4, and decoded[4] = encoded[4] -
                // shift.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    PairDecoder.position = 0
                    while (PairDecoder.position < pairedLength) {
                        PairDecoder.first = encoded[PairDecoder.position].code
                        PairDecoder.second = encoded[PairDecoder.position + 1].code
                        // A pair of identical chars bypasses the table; both are shifted down by
                        // shift.
                        if (PairDecoder.first == PairDecoder.second) {
                            decoded[PairDecoder.position] = (PairDecoder.first - shift).toChar()
                            decoded[PairDecoder.position + 1] = (PairDecoder.second - shift).toChar()
                        } else {
                            // Each code is split into row and column of a width-by-width table.
                            // Example with width 6: code 7 is row 1, column 1; code 20 is row 3,
                            // column 2.
                            PairDecoder.firstRow = PairDecoder.first / width
                            PairDecoder.firstColumn = PairDecoder.first % width
                            PairDecoder.secondRow = PairDecoder.second / width
                            PairDecoder.secondColumn = PairDecoder.second % width
                            // Same column: each char is replaced by the table entry one row up,
                            // wrapping from row 0 to row width-1. Example with width 6: codes 7
                            // and 19 (rows 1 and 3, column 1) become table[1] and table[13].
                            if (PairDecoder.firstColumn == PairDecoder.secondColumn) {
                                PairDecoder.firstRow = (PairDecoder.firstRow + width - 1) % width
                                PairDecoder.secondRow = (PairDecoder.secondRow + width - 1) % width
                                decoded[PairDecoder.position] =
                                    table[PairDecoder.firstRow * width + PairDecoder.firstColumn]
                                decoded[PairDecoder.position + 1] =
                                    table[PairDecoder.secondRow * width + PairDecoder.secondColumn]
                            } else if (PairDecoder.firstRow == PairDecoder.secondRow) {
                                // Same row: each char moves one column left, wrapping from column
                                // 0 to column width-1.
                                PairDecoder.firstColumn = (PairDecoder.firstColumn + width - 1) % width
                                PairDecoder.secondColumn = (PairDecoder.secondColumn + width - 1) % width
                                decoded[PairDecoder.position] =
                                    table[PairDecoder.firstRow * width + PairDecoder.firstColumn]
                                decoded[PairDecoder.position + 1] =
                                    table[PairDecoder.secondRow * width + PairDecoder.secondColumn]
                            } else {
                                // Different row and column: the two chars swap columns. Example
                                // with width 6: codes 7 (row 1, column 1) and 20 (row 3, column 2)
                                // become table[8] and table[19].
                                decoded[PairDecoder.position] =
                                    table[PairDecoder.firstRow * width + PairDecoder.secondColumn]
                                decoded[PairDecoder.position + 1] =
                                    table[PairDecoder.secondRow * width + PairDecoder.firstColumn]
                            }
                        }
                        PairDecoder.position += 2
                    }
                }
                // A final xor with 0x359a runs over every char, including the odd trailing one and
                // pairs taken from the table, so all outputs pass through the same last step.
                for (index in 0 until length) {
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                result = String(decoded)
            }
            return result
        }
    }
}
