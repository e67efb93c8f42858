/*
 * Builds the ordered rows of MyGoalsRevisionDTO shown when reviewing a goal, each pairing the
 * goal's sticker icon and background with a label, a formatted value and a MyGoalsRevisionEnum
 * kind. getRevisions picks between a five-row builder and a four-row builder, and
 * getGoalSummaryRevisions produces two rows. Money goes through formatValueToMonetary, the
 * deadline through formatDeadline, and the reminder through getSchedulerLabel and
 * formatSchedulerDetail. The date patterns formatDeadline uses are not stored as literals but
 * produced at call time by the private decode helper in the companion object.
 */
package br.com.daldadex.iti.mygoals.data.db

import android.view.ViewConfiguration
import android.widget.ExpandableListView

import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsRevisionDTO
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalDataVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.enum_.MyGoalsRevisionEnum
import br.com.daldadex.iti.mygoals.presentation.extensions.toFormattedDate
import br.com.daldadex.iti.mygoals.presentation.extensions.toSticker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidDate

import crypto.DecodeState

class MyGoalsRevisionListDataSourceImpl : MyGoalsRevisionListDataSource {

    private companion object {
        /**
         * These two flags select which input decode reads; nothing in this class reassigns them,
         * so with both at their initial values the byte-array path runs.
         */
        private var useByteInput = true
        private var useCharInput = true
        /**
         * The lookup table decode indexes into; each output character is an entry of this table
         * minus cipherShift.
         */
        private var cipherTable = charArrayOf()
        private var cipherShift = 144

        // Decodifica uma string protegida, lendo a entrada de trás para frente.
        private fun decode(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // Locks on DecodeState.lock because the loop counter and length live in the shared
            // DecodeState fields rather than in locals, so concurrent calls would otherwise
            // corrupt each other's progress.
            return synchronized(DecodeState.lock) {
                val table = cipherTable
                val shift = cipherShift
                if (useByteInput) {
                    DecodeState.length = bytes.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Reads the input back to front: with three bytes, result[0] comes from
                        // bytes[2] and result[2] from bytes[0]; each byte is shifted up by offset
                        // before indexing the table.
                        result[DecodeState.index] = table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                // The char and int paths need a non-null array, or the !! throws; unlike the byte
                // path they subtract offset from the element before the table lookup.
                if (useCharInput) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                String(result)
            }
        }
    }

    /**
     * Delegates to buildGoalSummaryRevisions, returning the goal row followed by the deadline row.
     */
    override fun getGoalSummaryRevisions(myGoalsGoalDataVO: MyGoalsGoalV0): List<MyGoalsRevisionDTO> {
        return buildGoalSummaryRevisions(myGoalsGoalDataVO)
    }

    override fun getRevisions(myGoalsGoalDataVO: MyGoalsGoalDataVO, addEmptyItem: Boolean, addReminderItem: Boolean): List<MyGoalsRevisionDTO> {

        // With addEmptyItem, the five-row list is used; when addReminderItem is false, dropLast(1)
        // removes the final deposit row, leaving four rows, and when it is true all five are kept.
        // Without addEmptyItem, the four-row scheduler list is returned, and addReminderItem is
        // ignored.
        return if (addEmptyItem) {
            buildRevisions(myGoalsGoalDataVO, addReminderItem).dropLast(if (addReminderItem) 0 else 1)
        } else {
            buildRevisionsWithScheduler(myGoalsGoalDataVO)
        }
    }

    /**
     * Calls toSticker on imageId separately for every icon and background, and falls back to
     * emptyString() for a null target date, which formatDeadline then reports as not defined.
     */
    private fun buildGoalSummaryRevisions(vo: MyGoalsGoalV0): MutableList<MyGoalsRevisionDTO> {
        val revisions = mutableListOf<MyGoalsRevisionDTO>()

        revisions.apply {
            // Meta
            add(
                MyGoalsRevisionDTO(
                    vo.imageId.toSticker().icon(),
                    vo.imageId.toSticker().background(),
                    "meta",
                    vo.targetValue.formatValueToMonetary(),
                    MyGoalsRevisionEnum.GOAL
                )
            )

            // Data Limite
            add(
                MyGoalsRevisionDTO(
                    vo.imageId.toSticker().icon(),
                    vo.imageId.toSticker().background(),
                    "data limite",
                    formatDeadline(vo.goalTargetDate ?: emptyString()),
                    MyGoalsRevisionEnum.DATE,
                    addEmptyElement = true
                )
            )
        }

        return revisions
    }

    /**
     * Returns the deadline reformatted for display, or "não definida" when the input is empty or
     * fails isValidDate against the decoded source pattern.
     */
    private fun formatDeadline(formatDate: String): String {
        // The decode offset is computed at call time from a platform call, and intern() returns
        // the pooled instance of the decoded pattern.
        return if (formatDate.isNotEmpty() && formatDate.isValidDate(
                decode(byteArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 128, null, null).intern()
            )
        ) {
            // Only reached for a date that has already passed isValidDate, so toFormattedDate
            // receives input matching the source pattern.
            formatDate.toFormattedDate(
                decode(byteArrayOf(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, null, null).intern(),
                ""
            )
        } else {
            "não definida"
        }
    }

    /**
     * Produces name, goal value, deadline, reminder and initial deposit rows, in that order;
     * getRevisions relies on the deposit row being last when it uses dropLast. The reminder row's
     * addEmptyElement mirrors addReminderItem, and the deposit row's is always false.
     */
    private fun buildRevisions(vo: MyGoalsGoalDataVO, addReminderItem: Boolean): MutableList<MyGoalsRevisionDTO> {
        val revisions = mutableListOf<MyGoalsRevisionDTO>()

        revisions.apply {
            // Nome da meta
            add(
                MyGoalsRevisionDTO(
                    vo.sticker.icon(),
                    vo.sticker.icon(),
                    "nome da meta",
                    vo.name,
                    MyGoalsRevisionEnum.NAME
                )
            )

            // Valor da meta
            add(
                MyGoalsRevisionDTO(
                    vo.sticker.icon(),
                    vo.sticker.background(),
                    "meta",
                    vo.value.formatValueToMonetary(),
                    MyGoalsRevisionEnum.GOAL
                )
            )

            // Data limite
            add(
                MyGoalsRevisionDTO(
                    vo.sticker.icon(),
                    vo.sticker.background(),
                    "data limite",
                    formatDeadline(vo.goalTargetDate),
                    MyGoalsRevisionEnum.DATE
                )
            )

            // Data do lembrete
            add(
                MyGoalsRevisionDTO(
                    vo.sticker.icon(),
                    vo.sticker.background(),
                    getSchedulerLabel(vo.goalScheduler?.schedulerType),
                    formatSchedulerDetail(vo.goalScheduler),
                    MyGoalsRevisionEnum.REMINDER_DATE,
                    addEmptyElement = addReminderItem
                )
            )

            // Valor inicial
            add(
                MyGoalsRevisionDTO(
                    vo.sticker.icon(),
                    vo.sticker.background(),
                    "guardando agora",
                    vo.initialValue.formatValueToMonetary(),
                    MyGoalsRevisionEnum.DEPOSIT,
                    addEmptyElement = false
                )
            )
        }

        return revisions
    }

    /**
     * Produces the same first four rows as buildRevisions, with no deposit row, and with
     * addEmptyElement fixed to false on the reminder row.
     */
    private fun buildRevisionsWithScheduler(vo: MyGoalsGoalDataVO): MutableList<MyGoalsRevisionDTO> {
        val revisions = mutableListOf<MyGoalsRevisionDTO>()

        revisions.apply {
            // Nome da meta
            add(
                MyGoalsRevisionDTO(
                    vo.sticker.icon(),
                    vo.sticker.background(),
                    "nome da meta",
                    vo.name,
                    MyGoalsRevisionEnum.NAME
                )
            )

            // Valor da meta
            add(
                MyGoalsRevisionDTO(
                    vo.sticker.icon(),
                    vo.sticker.background(),
                    "meta",
                    vo.value.formatValueToMonetary(),
                    MyGoalsRevisionEnum.GOAL
                )
            )

            // Data limite
            add(
                MyGoalsRevisionDTO(
                    vo.sticker.icon(),
                    vo.sticker.background(),
                    "data limite",
                    formatDeadline(vo.goalTargetDate),
                    MyGoalsRevisionEnum.DATE
                )
            )

            // Data do lembrete
            add(
                MyGoalsRevisionDTO(
                    vo.sticker.icon(),
                    vo.sticker.background(),
                    getSchedulerLabel(vo.goalScheduler?.schedulerType),
                    formatSchedulerDetail(vo.goalScheduler),
                    MyGoalsRevisionEnum.REMINDER_DATE,
                    addEmptyElement = false
                )
            )
        }

        return revisions
    }

    /**
     * For an automatic deposit scheduler, the text is the formatted automatic debit value followed
     * directly by the scheduler day; for any other type, it is just the scheduler day. A null
     * scheduler or a blank day yields "não definida".
     */
    private fun formatSchedulerDetail(scheduler: GoalSchedulersVO?): String {
        val valuePart = if (scheduler?.schedulerType == SchedulerType.CASHINSCHEDULER) {
            val depositoAutomatico = scheduler.schedulerDay
            // The early return skips the debit value entirely, so a scheduler with a value but no
            // day still shows as not defined.
            if (depositoAutomatico.isNullOrBlank()) {
                return "não definida"
            }
            // The smart cast from the enclosing equality check lets scheduler be used without a
            // safe call here.
            val valorCobranca = scheduler.automaticDebitValue?.formatValueToMonetary()

            valorCobranca + ""

        } else {
            // Demais tipos de agendamento
            val datePart = scheduler?.schedulerDay
            // Also covers a null scheduler, since scheduler?.schedulerDay is then null.
            if (datePart.isNullOrBlank()) {
                return "não definida"
            }
            ""
        }
        // Para ambos os casos, adicionamos o dia do agendamento
        return valuePart + (scheduler?.schedulerDay ?: "")
    }

    /**
     * Any other type, including null, gets an empty label.
     */
    private fun getSchedulerLabel(schedulerType: SchedulerType?): String = when (schedulerType) {
        SchedulerType.CASHINSCHEDULER -> "depósito automático"
        SchedulerType.NOTIFICATION -> "lembrete mensal"
        else -> ""
    }

}
