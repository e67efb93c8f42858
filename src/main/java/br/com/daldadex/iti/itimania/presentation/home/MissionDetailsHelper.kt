/*
 * Fills a mission's home-screen views from string resources. Each show method writes a label, or a
 * date cut from missionItem, into a TextView and sets a matching accessibility description on the
 * enclosing LinearLayout. The two get methods build SpannableStrings whose first nine characters
 * are bold and blue. Descriptions are built from a bottom-sheet title, then a string from
 * decryptString, then the same formatted date. The companion holds cipher key parts set once at
 * class load and two tick counters shared by all instances; the methods read and overwrite these
 * counters, so which substring branch runs depends on the calls made before.
 */
package br.com.daldadex.iti.itimania.presentation.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.MissionItem
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityDescription
import crypto.StringCipherState

/**
 * Holds only the context used for resources and the mission whose dates and texts are shown; it
 * keeps no view state, so one helper can fill different views.
 */
class MissionDetailsHelper(
    private val context: Context,
    private val missionItem: MissionItem
) {
    companion object {
        // Partes da chave usada por decryptString
        private var keyPartA = 0.toChar()
        private var keyPartB = 0.toChar()
        private var keyPartC = 0.toChar()
        private var keyPartD = 0.toChar()

        // Contadores usados apenas pelos predicados de controle de fluxo
        private var tickCounter = 1
        private var tickIndex = 0

        /**
         * initKeys must run before any decryptString call, because the key parts start as zero
         * chars; with tickCounter at 1, the second statement sets tickIndex to 28.
         */
        init {
            initKeys()
            val i = tickCounter + 27; tickIndex = i % 128; i % 2
        }

        // Decifra uma string ofuscada, processando blocos de dois caracteres em 16 rodadas
        private fun decryptString(length: Int, encrypted: CharArray): String {
            // index lives in the shared StringCipherState, so the lock stops concurrent calls from
            // moving each other's position; it is reset to 0 on every call.
            synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Reads two chars per step, so encrypted must have an even length, or index + 1
                // goes out of bounds.
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    // Each round changes the second char using the first, then the first using the
                    // updated second; the sum drops by 40503 per round and toChar truncates every
                    // result to 16 bits.
                    var sum = 58224
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + keyPartB.code) xor ((block[0].code ushr 5) + keyPartD.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + keyPartA.code) xor ((block[1].code ushr 5) + keyPartC.code))).toChar()
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars are returned, so length must be between 0 and
                // encrypted.size.
                return String(decrypted, 0, length)
            }
        }

        /**
         * Sets the four key chars read in each round: B and D mix into the second char, A and C
         * into the first.
         */
        private fun initKeys() {
            keyPartD = '\u0b02'
            keyPartA = '\u0888'
            keyPartB = '\uff4b'
            keyPartC = '\uc9a7'
        }
    }

    // Exibe o título de missão concluída e o usa como descrição de acessibilidade
    fun showCompletedMission(tvDateMission: TextView, llMission: LinearLayout) { val i = tickCounter + 111; tickIndex = i % 128; i % 2

        // getString is called twice with the same id, so the view text and the spoken description
        // match.
        tvDateMission.text = context.getString(R.string.title_iti_mania_completed_mission)

        llMission.setAccessibilityDescription(
            description = context.getString(R.string.title_iti_mania_completed_mission)
        )
        // Starting from fresh counters, the method's first statement sets tickIndex to 112, and
        // this one sets tickCounter to 177 % 128 = 49.
        val i1 = tickIndex + 65; tickCounter = i1 % 128; i1 % 2
    }


    // Exibe o título de recompensa e o usa como descrição de acessibilidade
    fun showRewardMission(tvDateReward: TextView, llReward: LinearLayout) { val i = tickIndex + 109; tickCounter = i % 128; i % 2
        tvDateReward.text = context.getString(R.string.title_iti_mania_reward_mission)

        llReward.setAccessibilityDescription(
            description = context.getString(R.string.title_iti_mania_reward_mission)
        )
        val i1 = tickIndex + 109; tickCounter = i1 % 128; if (i1 % 2 == 0) { val i2 = 35 / 0 }
    }


    fun showConcludedDate(tvDateMission: TextView, llMission: LinearLayout) {
        // The date is cut before formatting; a null concluded date passes null as the format
        // argument instead of skipping the call.
        tvDateMission.text = context.getString(
            R.string.title_iti_mania_date_concluded,
            missionItem.concludedDate()?.let { val i = tickCounter + 99; tickIndex = i % 128; if (i % 2 != 0) {
                        // Odd i keeps the first two chars and even i the first five; from fresh
                        // counters i = 1 + 99 = 100, so five are kept, and the date must have at
                        // least that many chars.
                        it.subSequence(0, 2) } else {
                        it.subSequence(0, 5)
                    }
            }
        )

        // The description joins the title, the decrypted text and the formatted date, and always
        // uses five date chars whichever branch produced the visible text.
        llMission.setAccessibilityDescription(
            description = context.getString(R.string.title_iti_mania_mission_bottom_sheet) + decryptString(-TextUtils.indexOf("", '0', 0), charArrayOf()).intern() + context.getString(
                R.string.title_iti_mania_date_concluded,
                missionItem.concludedDate()?.let { val i = tickIndex + 23; tickCounter = i % 128; i % 2
                    val date = it.subSequence(0, 5)
                    val i1 = tickIndex + 55; tickCounter = i1 % 128; i1 % 2
                    date }
            ))
    }

    // Exibe a data da recompensa e a descrição de acessibilidade correspondente
    fun showRewardDate(tvDateReward: TextView, llReward: LinearLayout) { val i = tickCounter + 9; tickIndex = i % 128; i % 2
        // On a null reward date, the run block still advances tickIndex and yields null as the
        // format argument.
        tvDateReward.text = context.getString(
            R.string.title_iti_mania_date_reward,
            missionItem.rewardDate()?.let { it.subSequence(0, 5) } ?: run { val i2 = tickCounter + 47; tickIndex = i2 % 128; i2 % 2; null }
        )

        // Uses the reward bottom-sheet title but the same five-char cut as the visible date.
        llReward.setAccessibilityDescription(
            description = context.getString(R.string.title_iti_mania_reward_bottom_sheet) + decryptString(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern() + context.getString(
                R.string.title_iti_mania_date_reward,
                missionItem.rewardDate()?.let { it.subSequence(0, 5) }
            )
        )
        val i1 = tickIndex + 87; tickCounter = i1 % 128; if (i1 % 2 == 0) { throw NullPointerException() }
    }


    // Exibe a data de conclusão da missão e a descrição de acessibilidade correspondente
    fun showConcludedDateLabel(tvDateMission: TextView, llMission: LinearLayout) { val i = tickIndex + 93; tickCounter = i % 128
        val args = if (i % 2 == 0) arrayOfNulls<Any>(0) else arrayOfNulls<Any>(1)
        args[0] = missionItem.concludedDate()?.let { it.subSequence(0, 5) }
        // The spread passes each element of args as a separate format argument to the
        // concluded-date string.
        tvDateMission.text = context.getString(R.string.title_iti_mania_date_concluded, *args)
        llMission.setAccessibilityDescription(
            description = context.getString(R.string.title_iti_mania_mission_bottom_sheet) + decryptString(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern() + context.getString(
                R.string.title_iti_mania_date_concluded,
                missionItem.concludedDate()?.let {
                    val i2 = tickIndex + 87; tickCounter = i2 % 128; when (i2 % 2) {
                        // Even i keeps the chars at index 1 and 2 instead of the first five, so
                        // the spoken date can differ from the visible one.
                        0 -> it.subSequence(1, 3)
                        else -> it.subSequence(0, 5)
                    } }
            )
        ); val i1 = tickCounter + 111; tickIndex = i1 % 128; i1 % 2
    }



    // Exibe a data de recebimento da recompensa e a descrição de acessibilidade correspondente
    fun showReceiveDateLabel(tvDateReward: TextView, llReward: LinearLayout) {
        // Reads tickIndex and writes tickCounter; the parity of r decides the size of args below.
        val r = tickIndex + 93
        tickCounter = r % 128
        val isEvenTick = r % 2 == 0

        val args = if (isEvenTick) arrayOfNulls<Any>(0) else arrayOfNulls<Any>(1)
        args[0] = missionItem.rewardDate()?.let {
            // This lambda runs only for a non-null reward date and updates tickIndex from the
            // tickCounter just written.
            val i = tickCounter + 91; tickIndex = i % 128; i % 2
            it.subSequence(0, 5)
        }
        tvDateReward.text = context.getString(R.string.title_iti_mania_date_receive, *args)
        // Joins the reward title, the decrypted text and the formatted receive date, in that
        // order.
        val descriptionText = context.getString(R.string.title_iti_mania_reward_bottom_sheet) +
            decryptString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, charArrayOf()).intern() +
            context.getString(
                R.string.title_iti_mania_date_receive,
                missionItem.rewardDate()?.let {
                    val i = tickIndex + 69; tickCounter = i % 128
                    // Even i keeps four chars and odd i five, while the visible text above always
                    // uses five.
                    if (i % 2 == 0) it.subSequence(0, 4) else it.subSequence(0, 5)
                }
            )
        llReward.setAccessibilityDescription(description = descriptionText)
    }

    // Exibe a data de recebimento e a descrição de acessibilidade correspondente
    fun showReceiveDate(tvDateReward: TextView, llReward: LinearLayout) { val i = tickCounter + 119; tickIndex = i % 128; i % 2
        // The visible text may hold four or five date chars depending on parity, while the
        // description below always uses five.
        tvDateReward.text = context.getString(
            R.string.title_iti_mania_date_receive,
            missionItem.rewardDate()?.let { val i1 = tickIndex + 59; tickCounter = i1 % 128; if (i1 % 2 == 0) {
                it.subSequence(0, 4) } else {
                it.subSequence(0, 5)
            } }
        )

        llReward.setAccessibilityDescription(
            description = context.getString(R.string.title_iti_mania_reward_bottom_sheet) + decryptString(1 + Color.red(0), charArrayOf()).intern() + context.getString(
                R.string.title_iti_mania_date_receive,
                missionItem.rewardDate()?.subSequence(0, 5)
            )
        )
    }

    // Monta o texto do objetivo com os primeiros caracteres em negrito e cor na bottomSheet
    fun getObjectiveText(): SpannableString { val text = SpannableString(
            context.getString(
                R.string.title_iti_mania_objective_bottom_sheet,
                missionItem.objective
            )
        ).apply {
            // Both spans cover indices 0 to 8, so the formatted string must be at least nine chars
            // long or setSpan throws; EXCLUSIVE_EXCLUSIVE keeps text inserted at either end
            // outside the style.
            setSpan(StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The colour is resolved through ContextCompat, so iti_c_pri_blue is read with the
            // context's theme.
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.iti_c_pri_blue
                    )
                ),
                0,
                9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val i = tickCounter + 69; tickIndex = i % 128; if (i % 2 != 0) { throw NullPointerException() }
        return text }

    // Monta o texto da recompensa com os primeiros caracteres em negrito e cor na bottomSheet
    fun getRewardBodyText(): SpannableString { val text = SpannableString(
        context.getString(
            R.string.title_iti_mania_reward_body_bottom_sheet,
            missionItem.rewardBody
        )
    ).apply {
        // Applies the same nine-char bold and colour styling as getObjectiveText to the reward
        // body text.
        setSpan(StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.iti_c_pri_blue
                )
            ),
            0,
            9,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }; val i = tickIndex + 7; tickCounter = i % 128; if (i % 2 != 0) {  } else { val i1 = 40 / 0 }
        return text }
}
