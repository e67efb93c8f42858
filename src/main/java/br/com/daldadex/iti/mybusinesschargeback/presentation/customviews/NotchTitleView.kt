/*
 * A ConstraintLayout that inflates a title/subtitle layout, which setTitles then fills. setTitles
 * shows the title, sets the subtitle text and its visibility from whether it is null, and gives
 * the container a description made of both texts. The description is built in a buffer held in the
 * companion, so all instances share it. The companion also has a block routine that works on
 * CipherState2's static fields under that class's lock.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toPlainText
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toSpanned
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.extensions.isNotNull
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import crypto.CipherState2

class NotchTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvTitle: AppCompatTextView by lazy {
        findViewById(R.id.tvTitle)
    }
    private val tvSubtitle: AppCompatTextView by lazy {
        findViewById(R.id.tvSubtitle)
    }
    private val containerDetailsTitle: ConstraintLayout by lazy {
        findViewById(R.id.containerDetailsTitle)
    }

    init {
        inflate(context, R.layout.my_business_chargeback_view_notch_title_view, this)
    }

    /**
     * Returns this so calls can be chained. The container description joins the plain title and
     * subtitle with no separator; for example, "Refund" and "Pending" give "RefundPending".
     */
    fun setTitles(title: String, subtitle: String?): NotchTitleView {

        // The buffer is shared by every instance, so it is cleared first to keep an earlier call's
        // text out of this one.
        accumulatedDescription = ""
        tvTitle.run {
            val text = title.toSpanned()
            setText(
                text
            )

            val pleinText = title.toPlainText()
            contentDescription = pleinText
            accumulatedDescription += pleinText
        }
        tvSubtitle.apply {
            setVisible(subtitle.isNotNull())
            val text = subtitle?.toSpanned()
            setText(
                text
            )

            // let runs even when the value is null, so a null subtitle also clears the subtitle's
            // content description.
            subtitle?.toPlainText()
                .let {
                    contentDescription = it
                }

            // A null subtitle adds nothing, which leaves the container description equal to the
            // title alone.
            accumulatedDescription += subtitle?.toPlainText() ?: ""
            // Called only after both parts are appended, so the container gets the full text.
            updateContainerDescription(accumulatedDescription)
        }

        return this
    }

    private fun updateContainerDescription(description: String) {
        containerDetailsTitle.contentDescription = description
    }

    companion object {
        /**
         * A static buffer shared by all NotchTitleView instances; setTitles clears it and then
         * rebuilds it.
         */
        private var accumulatedDescription = ""

        /**
         * Companion initializers run in textual order, so this runs before keySchedule's own
         * initializer, which then assigns the field again.
         */
        init {
            initKeySchedule()
        }

        private var keySchedule = IntArray(0)

        private fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        // Decodes an obfuscated string literal.
        private fun decryptString(cipherTextLength: Int, cipherText: IntArray): String {
            // Holds CipherState2.lock because index, left and right are static fields shared
            // across the whole loop.
            return synchronized(CipherState2.lock) {
                val cipherTextWithIVBuffer = CharArray(4)
                // Each Int carries two 16-bit chars, so the output holds twice as many chars. Each
                // pass reads two ints, so an even int count is expected.
                val plaintext = CharArray(cipherText.size shl 1)

                // Only this per-call copy is passed to expandKey; the shared keySchedule is never
                // handed to it.
                val keyScheduleClone = keySchedule.clone()
                CipherState2.index = 0
                while (CipherState2.index < cipherText.size) {
                    // Splits two ints into four chars: shr 16 gives the high half, and toChar
                    // keeps the low 16 bits.
                    cipherTextWithIVBuffer[0] = (cipherText[CipherState2.index] shr 16).toChar()
                    cipherTextWithIVBuffer[1] = (cipherText[CipherState2.index]).toChar()
                    cipherTextWithIVBuffer[2] = (cipherText[CipherState2.index + 1] shr 16).toChar()
                    cipherTextWithIVBuffer[3] = (cipherText[CipherState2.index + 1]).toChar()

                    // Rejoins the halves into 32-bit words; for example, chars 0x0001 and 0x0002
                    // give 0x00010002.
                    CipherState2.left =
                        (cipherTextWithIVBuffer[0].code shl 16) + cipherTextWithIVBuffer[1].code

                    CipherState2.right =
                        (cipherTextWithIVBuffer[2].code shl 16) + cipherTextWithIVBuffer[3].code

                    CipherState2.expandKey(keyScheduleClone)

                    // Each of the sixteen rounds XORs left with that round's schedule entry, mixes
                    // it into right through transform, and then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keyScheduleClone[round]

                        CipherState2.right =
                            CipherState2.transform(CipherState2.left) xor CipherState2.right

                        val temp = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = temp
                    }

                    // Undoes the last round's swap, then XORs right with entry 16 and left with
                    // entry 17, so the schedule needs at least 18 entries.
                    val temp = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = temp

                    CipherState2.right =
                        CipherState2.right xor keyScheduleClone[16]
                    CipherState2.left =
                        CipherState2.left xor keyScheduleClone[17]

                    // ushr splits each word back into high and low chars, in the same order they
                    // were read.
                    cipherTextWithIVBuffer[0] = (CipherState2.left ushr 16).toChar()
                    cipherTextWithIVBuffer[1] = (CipherState2.left).toChar()
                    cipherTextWithIVBuffer[2] = (CipherState2.right ushr 16).toChar()
                    cipherTextWithIVBuffer[3] = (CipherState2.right).toChar()

                    CipherState2.expandKey(keyScheduleClone)

                    // The block at int index i writes chars 2i to 2i+3; for example, index 2 fills
                    // chars 4 to 7.
                    plaintext[CipherState2.index shl 1] = cipherTextWithIVBuffer[0]
                    plaintext[(CipherState2.index shl 1) + 1] = cipherTextWithIVBuffer[1]
                    plaintext[(CipherState2.index shl 1) + 2] = cipherTextWithIVBuffer[2]
                    plaintext[(CipherState2.index shl 1) + 3] = cipherTextWithIVBuffer[3]
                    CipherState2.index += 2
                }

                // Keeps only the first cipherTextLength chars and drops the rest of the last
                // block; the length may be at most twice the int count.
                val plain = String(plaintext, 0, cipherTextLength)
                plain
            }
        }
    }
}
