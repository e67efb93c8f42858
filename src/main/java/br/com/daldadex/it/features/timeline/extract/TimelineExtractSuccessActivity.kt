/*
 * Shows a success screen after an extract is generated on the timeline, filling its description
 * from a string resource formatted with two intent extras. The extra keys and an accessibility id
 * are built at runtime by decipherString, which runs a 16-round Feistel-style decryption over int
 * arrays and returns a prefix of the resulting chars. That routine keeps its working state in
 * shared StringCipher fields, so it holds StringCipher.lock for the whole decode. Both buttons go
 * back to TimelineActivity and finish this screen.
 */
package br.com.daldadex.it.features.timeline.extract

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.TimelineActivity
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.iti.sdk.customviews.extensions.setHtmlText
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setTextAccessibility
import com.elrerix.itibutton.ItiButton
import cipher.StringCipher

class TimelineExtractSuccessActivity : BaseCoreActivity(R.layout.activity_timeline_extract_success),
    TimelineAdobeTracker {

    /**
     * Views are looked up lazily, so they must not be touched before setContentView has run
     * through the base class constructor layout.
     */
    private val btnClose: TextViewIcon by lazy { findViewById(R.id.icon_close) }
    private val btnUnderstood: ItiButton by lazy { findViewById(R.id.btn_understood) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    private val tvMessage: TextView by lazy { findViewById(R.id.tv_description) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreenView()
        setupAccessibility()
        setupClickListeners()
        // The two extras fill the format arguments in order; the first key length is 130 - 109 =
        // 21 chars, which requires the resource string to hold at least 130 chars or substring
        // throws.
        tvMessage.setHtmlText(
            getString(
                R.string.timeline_success_extract_generation_description,
                intent.getStringExtra(
                    decipherString(
                        getString(R.string.KMC_LO_SUBMIT_DOCUMENT_IMAGE_FILE_MISSING_DESC).substring(
                            0,
                            130
                        ).length - 109,
                        intArrayOf(
                            -2064005999,
                            -1308131103,
                            1007033766,
                            1246310077,
                            -218602931,
                            -1705566180,
                            1294613861,
                            -440910566,
                            -395556958,
                            400525854,
                            1018324011,
                            -390276945
                        )
                    )
                ),
                intent.getStringExtra(
                    decipherString(
                        20 - Process.getGidForName(""),
                        intArrayOf(
                            1088914911,
                            586087749,
                            1645192504,
                            -745300225,
                            -218602931,
                            -1705566180,
                            1294613861,
                            -440910566,
                            -395556958,
                            400525854,
                            1018324011,
                            -390276945
                        )
                    )
                )
            )
        )
    }

    /**
     * Both controls act the same way: they start the timeline and finish this activity, so back
     * navigation does not return here.
     */
    private fun setupClickListeners() {
        btnClose.setOnClickListener {
            openTimelineScreen()
            finish()
        }
        btnUnderstood.setOnClickListener {
            openTimelineScreen()
            finish()
        }
    }

    private fun openTimelineScreen() {
        Intent(this, TimelineActivity::class.java).run {
            startActivity(this)
        }
    }

    private fun setupAccessibility() {
        // polite = true is handed to setTextAccessibility for the title.
        tvTitle.setTextAccessibility(polite = true)
        btnClose.setTextAccessibility(
            contentDesc = getString(R.string.acs_close_button),
            contentDescId = decipherString(
                packageName.length + 9,
                intArrayOf(
                    -1367461648,
                    -124240630,
                    879127150,
                    1838185591,
                    -968527268,
                    -1115708706,
                    -335812252,
                    -1349651326,
                    -189485354,
                    -521395722,
                    -70986561,
                    -1883145700
                )
            )
        )
    }

    companion object {
        // Subkeys of the string cipher (placeholder values)
        private val KEY_SCHEDULE = IntArray(18)

        // Decodes an encrypted string with a 16-round Feistel cipher and keeps the first `length` chars
        private fun decipherString(length: Int, data: IntArray): String {
            // index, left and right are shared fields on StringCipher, so concurrent decodes would
            // corrupt each other without this lock.
            synchronized(StringCipher.lock) {
                val block = CharArray(4)
                // Each int yields two 16-bit chars, so twelve ints give 24 chars.
                val out = CharArray(data.size shl 1)
                // A copy is used so reverseKeys never reorders the shared schedule.
                val keys = KEY_SCHEDULE.clone()
                StringCipher.index = 0
                // Ints are consumed in pairs as one 64-bit block; an odd-sized array would read
                // past the end at index + 1.
                while (StringCipher.index < data.size) {
                    block[0] = (data[StringCipher.index] shr 16).toChar()
                    block[1] = data[StringCipher.index].toChar()
                    block[2] = (data[StringCipher.index + 1] shr 16).toChar()
                    block[3] = data[StringCipher.index + 1].toChar()
                    // Splitting into chars and recombining with shl 16 restores the original
                    // 32-bit halves exactly, since each char holds 16 unsigned bits.
                    StringCipher.left = (block[0].code shl 16) + block[1].code
                    StringCipher.right = (block[2].code shl 16) + block[3].code
                    // Keys are reversed before the rounds and reversed again after the block, so
                    // every block sees the schedule in the same order.
                    StringCipher.reverseKeys(keys)
                    for (round in 0 until 16) {
                        StringCipher.left = StringCipher.left xor keys[round]
                        StringCipher.right = StringCipher.roundFunction(StringCipher.left) xor StringCipher.right
                        val swap = StringCipher.left
                        StringCipher.left = StringCipher.right
                        StringCipher.right = swap
                    }
                    // This swap undoes the one from the last round before the final key whitening
                    // with keys[16] and keys[17].
                    val swap = StringCipher.left
                    StringCipher.left = StringCipher.right
                    StringCipher.right = swap
                    // swap holds the pre-swap left, which is now the right half, so this XORs the
                    // right half with keys[16].
                    StringCipher.right = swap xor keys[16]
                    StringCipher.left = StringCipher.left xor keys[17]
                    // ushr keeps the high half free of sign bits before narrowing to a char.
                    block[0] = (StringCipher.left ushr 16).toChar()
                    block[1] = StringCipher.left.toChar()
                    block[2] = (StringCipher.right ushr 16).toChar()
                    block[3] = StringCipher.right.toChar()
                    StringCipher.reverseKeys(keys)
                    out[StringCipher.index shl 1] = block[0]
                    out[(StringCipher.index shl 1) + 1] = block[1]
                    out[(StringCipher.index shl 1) + 2] = block[2]
                    out[(StringCipher.index shl 1) + 3] = block[3]
                    StringCipher.index += 2
                }
                // Only the first length chars are kept, dropping trailing block padding; a length
                // above data.size * 2 makes the String constructor throw.
                return String(out, 0, length)
            }
        }
    }
}
