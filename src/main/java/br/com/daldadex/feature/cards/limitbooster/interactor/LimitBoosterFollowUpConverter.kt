/*
 * Turns a limit-booster data DTO into the screen's view object. convert reads header fields
 * directly, picks the first active level and that level's first active mission, and maps the
 * mission's tasks into VOs through the image and status factories. It also turns the optional
 * how-it-works block into a flat item list. String codes for images and statuses are mapped to
 * enum types, and unknown codes throw. One status name is built at runtime by successStatusName,
 * which holds a shared decoder lock while it reads companion tables set once at class load.
 */
package br.com.daldadex.feature.cards.limitbooster.interactor

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.widget.ExpandableListView

import br.com.daldadex.feature.cards.limitbooster.factory.LimitBoosterImageFactory
import br.com.daldadex.feature.cards.limitbooster.factory.LimitBoosterStatusFactory
import br.com.daldadex.feature.cards.limitbooster.factory.enum_.LimitBoosterImageType
import br.com.daldadex.feature.cards.limitbooster.factory.enum_.LimitBoosterStatusType
import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterDataDTO
import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterHowItWorksDTO
import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterHowItWorksSectionDTO
import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterLevelsDTO
import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterMissionDTO
import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterTaskDTO
import br.com.daldadex.feature.cards.limitbooster.model.vo.EndButtonItem
import br.com.daldadex.feature.cards.limitbooster.model.vo.InformationItem
import br.com.daldadex.feature.cards.limitbooster.model.vo.LimitBoosterHowItWorksItem
import br.com.daldadex.feature.cards.limitbooster.model.vo.LimitBoosterHowItWorksVO
import br.com.daldadex.feature.cards.limitbooster.model.vo.LimitBoosterMissionVO
import br.com.daldadex.feature.cards.limitbooster.model.vo.LimitBoosterVO

import crypto.DecodeState3

class LimitBoosterFollowUpConverter(
    private val imageFactory: LimitBoosterImageFactory,
    private val statusFactory: LimitBoosterStatusFactory,
) {

    /**
     * findActiveLevel and findCompletedMission are re-evaluated for each field that needs them, so
     * all those fields come from the same level and mission. If no level, or no mission in that
     * level, has active set, first throws NoSuchElementException and no VO is built.
     */
    fun convert(dto: LimitBoosterDataDTO): LimitBoosterVO {
        return LimitBoosterVO(
            screenTitle = dto.header.screenTitle,
            firstTitle = dto.header.title.label,
            secondTitle = dto.header.subtitle,
            gameName = findActiveLevel(dto.levels).levelProgress.title,
            gameLevelDescription = findActiveLevel(dto.levels).levelProgress.description,
            gameIcon = findActiveLevel(dto.levels).levelProgress.icon,
            gameLevel = findCompletedMission(findActiveLevel(dto.levels)).missionProgress.title,
            gameLevelPercentageProgress = findCompletedMission(findActiveLevel(dto.levels)).missionProgress.percentageValue,
            gameLevelProgress = findCompletedMission(findActiveLevel(dto.levels)).missionProgress.description,
            missionsList = mapMissions(findCompletedMission(findActiveLevel(dto.levels)).tasks),
            informationImage = imageFactory.create(dto.information.image.toImageType()),
            informationText = dto.information.text,
            howItWorks = convertHowItWorks(dto.howItWorks)
        )
    }

    /**
     * Only the first active level counts; later active levels are ignored.
     */
    private fun findActiveLevel(levels: List<LimitBoosterLevelsDTO>): LimitBoosterLevelsDTO {
        return levels.first { it.active }
    }

    /**
     * Despite its name, this returns the first mission whose active flag is true, not one marked
     * completed.
     */
    private fun findCompletedMission(
        levels: LimitBoosterLevelsDTO
    ): LimitBoosterMissionDTO {
        return levels.missions.first { it.active }
    }

    /**
     * Output keeps task order, with one VO per task. A task whose status or image code is unknown
     * makes the whole conversion throw IllegalArgumentException.
     */
    private fun mapMissions(tasks: List<LimitBoosterTaskDTO>): List<LimitBoosterMissionVO> {
        return tasks.map { task ->
            LimitBoosterMissionVO(
                status = statusFactory.create(task.status.toStatusType()),
                image = imageFactory.create(task.image.toImageType()),
                description = task.description,
                remainingValueText = task.remainingValueText,
                remainingValue = task.remainingValue,
            )
        }
    }

    /**
     * A null DTO still yields a VO, with hasDto false and an empty title. Its item list then holds
     * only an end button with an empty title.
     */
    private fun convertHowItWorks(
        dto: LimitBoosterHowItWorksDTO?
    ): LimitBoosterHowItWorksVO {
        val hasDto = dto != null
        val title = dto?.title ?: ""
        val sections = dto?.section?.toMutableList() ?: mutableListOf()
        val button = dto?.button ?: ""
        return LimitBoosterHowItWorksVO(
            hasDto = hasDto,
            title = title,
            itemList = buildSections(sections, button)
        )
    }

    /**
     * Matching is exact and case-sensitive; any other string throws.
     */
    private fun String.toImageType(): LimitBoosterImageType =
        when (this) {
            "ITI_CARD" -> LimitBoosterImageType.ITI_CARD
            "ITI_STATEMENT" -> LimitBoosterImageType.ITI_STATEMENT
            "ITI_USER_DOCUMENT" -> LimitBoosterImageType.ITI_USER_DOCUMENT
            "ITI_CARD_ON_HANDS" -> LimitBoosterImageType.ITI_CARD_ON_HANDS
            else -> throw IllegalArgumentException("Not a valid type")
        }

    /**
     * when tests its branches in order, so successStatusName runs for every status before the
     * literal cases are checked.
     */
    private fun String.toStatusType(): LimitBoosterStatusType =
        when (this) {
            successStatusName() -> LimitBoosterStatusType.SUCCESS
            "IN_PROGRESS" -> LimitBoosterStatusType.IN_PROGRESS
            "INCOMPLETE" -> LimitBoosterStatusType.INCOMPLETE
            else -> throw IllegalArgumentException("Not a valid type")
        }

    /**
     * Each seed is a constant offset added to a platform call with a fixed argument. The shift
     * comes from the sign of TypedValue.complexToFloat(0), and the key is the sign of
     * elapsedRealtimeNanos minus one. intern returns the pooled instance, though when still
     * compares by equality.
     */
    private fun successStatusName(): String {
        val complexToFloat = TypedValue.complexToFloat(0)
        val shift = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toShort()
        val lengthSeed = Drawable.resolveOpacity(0, 0) - 66
        val charSeed = View.MeasureSpec.getSize(0) + 2005697035
        val indexSeed = ExpandableListView.getPackedPositionGroup(0L) + 1953231017
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val key = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toByte()
        return decode(shift, lengthSeed, charSeed, indexSeed, key).intern()
    }

    /**
     * Flattens sections into rows. For example, a section titled T with content [a, b] gives
     * InformationItem(T, a) and then InformationItem("", b), so only a section's first row carries
     * its title. A section with empty content adds no rows.
     */
    private fun buildSections(
        sections: List<LimitBoosterHowItWorksSectionDTO>,
        button: String
    ): List<LimitBoosterHowItWorksItem> {
        val itemList = ArrayList<LimitBoosterHowItWorksItem>()
        sections.forEach { section ->
            section.content.forEachIndexed { index, itemContent ->
                if (index == 0) {
                    itemList.add(InformationItem(information = itemContent, title = section.title))
                } else {
                    itemList.add(InformationItem(title = "", information = itemContent))
                }
            }
        }
        // The end button is always the last item, even when there are no sections.
        itemList.add(EndButtonItem(title = button))
        return itemList
    }

    /**
     * These tables are shared by every instance and are only read after class initialization sets
     * them.
     */
    companion object {
        private var encodedBytes: ByteArray? = null
        private var lengthOffset = 0
        private var indexOffset = 0
        private var encodedShorts: ShortArray? = null
        private var charOffset = 0

        /**
         * Runs once, when the class is first loaded, before any decode call can read the offsets.
         */
        init {
            initDecodeTable()
        }

        @JvmStatic
        private fun initDecodeTable() {
            charOffset = -2005696952
            encodedBytes = byteArrayOf(0, 14, 2, 0, -18, 2, 0)
            indexOffset = -1953231017
            lengthOffset = 73
        }

        // Rebuilds an encoded string: each char is the previous one plus a table value mixed with the key.
        private fun decode(shift: Short, lengthSeed: Int, charSeed: Int, indexSeed: Int, key: Byte): String {
            // Position, key, counter and both chars live in the shared DecodeState3 object, so the
            // whole decode must hold its lock. Otherwise a concurrent call could interleave and
            // corrupt another call's state.
            synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                // A sum of exactly -1 means the length is read from the table, at the index given
                // by indexOffset plus indexSeed.
                var length = lengthSeed + lengthOffset
                val lengthFromTable = length == -1
                if (lengthFromTable) {
                    length = if (encodedBytes != null) {
                        (encodedBytes!![indexOffset + indexSeed] + lengthOffset).toByte().toInt()
                    } else {
                        (encodedShorts!![indexOffset + indexSeed] + lengthOffset).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding and returns an empty string.
                if (length > 0) {
                    // Reading starts here and walks toward lower indexes. The start moves one slot
                    // further when the length byte was taken from the table.
                    DecodeState3.position = indexSeed + length - 2 + indexOffset + (if (lengthFromTable) 1 else 0)
                    DecodeState3.key = key.toInt()
                    // The first char comes from the seeds alone and uses no table entry, so the
                    // loop reads length minus one entries.
                    DecodeState3.currentChar = (charSeed + charOffset).toChar()
                    builder.append(DecodeState3.currentChar)
                    DecodeState3.previousChar = DecodeState3.currentChar
                    DecodeState3.counter = 1
                    while (DecodeState3.counter < length) {
                        if (encodedBytes != null) {
                            // The post-decrement reads the current slot and then steps back one
                            // for the next char.
                            val value = encodedBytes!![DecodeState3.position--]
                            DecodeState3.currentChar =
                                (DecodeState3.previousChar.code + ((value + shift).toByte().toInt() xor DecodeState3.key)).toChar()
                        } else {
                            val value = encodedShorts!![DecodeState3.position--]
                            DecodeState3.currentChar =
                                (DecodeState3.previousChar.code + ((value + shift).toShort().toInt() xor DecodeState3.key)).toChar()
                        }
                        builder.append(DecodeState3.currentChar)
                        DecodeState3.previousChar = DecodeState3.currentChar
                        DecodeState3.counter++
                    }
                }
                return builder.toString()
            }
        }
    }

}
