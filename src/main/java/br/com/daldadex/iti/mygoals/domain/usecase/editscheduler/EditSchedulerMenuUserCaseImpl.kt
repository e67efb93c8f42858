/*
 * Turns a goal's scheduler settings into ordered edit-scheduler menu rows, each an Icon wrapped in
 * an EditSchedulerAdapterModel tagged FORMAT, VALUE or DATE. buildMenuModels picks which rows
 * apply and calls one private builder per row. The DATE row's icon and hint text come from the
 * companion decode function, which runs under DecodeState.lock over mutable companion state.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.editscheduler

import android.graphics.ImageFormat
import android.view.ViewConfiguration
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.adpter.EditSchedulerAdapterModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.adpter.StateEditSchedulerType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formated
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupView
import com.daldadex.ids.components.model.Icon
import crypto.DecodeState
import java.math.BigDecimal

class EditSchedulerMenuUserCaseImpl : EditSchedulerMenuUserCase {
    /**
     * Returns an empty list for a null goalVo. Otherwise FORMAT always comes first, then VALUE
     * only if automaticDebitValue is set, and DATE only if schedulerDay is set. Example:
     * NOTIFICATION, no debit value and day "10" gives [FORMAT "lembrete", DATE "10"].
     */
    override fun buildMenuModels(goalVo: GoalSchedulersVO?): List<EditSchedulerAdapterModel> {
        val models = mutableListOf<EditSchedulerAdapterModel>()

        goalVo?.let {
            models.add(getFormatData(it))

            it.automaticDebitValue.takeIf { value -> value != null }?.let { validValue ->
                models.add(getValueData(validValue))
            }

            it.schedulerDay?.let { day ->
                models.add(getDateData(day))
            }
        }

        return models
    }

    /**
     * This is the only row built with enabled = false, and its label is the day text as given.
     */
    private fun getDateData(day: String) = EditSchedulerAdapterModel(
        type = StateEditSchedulerType.DATE,
        data = Icon(
            icon = decode(byteArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16) + 127, null, null).intern(),
            label = "$day",
            enabled = false,
            a11yHint = decode(byteArrayOf(), ImageFormat.getBitsPerPixel(0) + 128, null, null).intern()
        ) {
            it.setupView()
        }
    )

    /**
     * The label goes through the formated extension.
     */
    private fun getValueData(value: BigDecimal) = EditSchedulerAdapterModel(
        type = StateEditSchedulerType.VALUE,
        data = Icon(
            icon = "valor",
            label = value.formated(),
            enabled = true,
            a11yHint = "valor"
        ) {
            it.setupView()
        }
    )

    private fun getFormatData(goalVo: GoalSchedulersVO): EditSchedulerAdapterModel {
        return EditSchedulerAdapterModel(
            type = StateEditSchedulerType.FORMAT,
            data = Icon(
                icon = "formato",
                label = describeScheduler(goalVo.schedulerType),
                enabled = true,
                a11yHint = "formato"
            ) {
                it.setupView()
            })
    }

    /**
     * Only NOTIFICATION maps to "lembrete", and any other type, null included, reads "depósito
     * automático".
     */
    private fun describeScheduler(schedulerType: SchedulerType?) =
        when (schedulerType) {
            SchedulerType.NOTIFICATION -> "lembrete"
            else -> "depósito automático"
        }

    /**
     * This mutable state is shared by every decode call: the two flags pick the input array, table
     * is the lookup source, and offset is subtracted from each looked-up code.
     */
    private companion object {
        var useBytes = true
        var useChars = true
        var table = charArrayOf()
        var offset = 285

        // Builds a string by reading the indices backwards, shifting them into the table and subtracting the offset.
        fun decode(bytes: ByteArray?, shift: Int, chars: CharArray?, ints: IntArray?): String {
            // The lock keeps concurrent calls from interleaving writes to the shared
            // DecodeState.length and DecodeState.index counters.
            synchronized(DecodeState.lock) {
                val source = table
                val base = offset
                // Branches are tried in the order bytes, chars, ints. Only the chosen array is
                // dereferenced with !!, so it alone must be non-null.
                if (useBytes) {
                    DecodeState.length = bytes!!.size
                    val decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] =
                            (source[bytes[DecodeState.length - 1 - DecodeState.index] + shift].code - base).toChar()
                        DecodeState.index++
                    }
                    return String(decoded)
                }
                if (useChars) {
                    DecodeState.length = chars!!.size
                    val decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] =
                            (source[chars[DecodeState.length - 1 - DecodeState.index].code - shift].code - base).toChar()
                        DecodeState.index++
                    }
                    return String(decoded)
                }
                DecodeState.length = ints!!.size
                val decoded = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] =
                        (source[ints[DecodeState.length - 1 - DecodeState.index] - shift].code - base).toChar()
                    DecodeState.index++
                }
                return String(decoded)
            }
        }
    }
}
