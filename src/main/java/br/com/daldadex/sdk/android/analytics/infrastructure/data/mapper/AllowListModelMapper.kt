/*
 * Turns an AllowListModel into AllowListEntity lists. Each entity copies a parameter's name, type,
 * regex and regex check, and is flagged mandatory or blocked from an Event's lists. Default, user
 * and item parameters are checked against one Event, looked up in model.events with a key from
 * decryptString. Event parameters are checked once per event instead. Every public method rewrites
 * the companion's counters, so all instances share that state.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.data.mapper

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.AllowListModel
import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.Event
import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.Parameter
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.entity.AllowListEntity
import crypto.StringCipherState

class AllowListModelMapper {

    companion object {
        /**
         * Key chars read by decryptString: A and C feed the update of the first char in each pair,
         * and B and E the second.
         */
        private var cipherKeyA: Char = '\u8df9'
        private var cipherKeyB: Char = '\uda33'
        private var cipherKeyC: Char = '\u9c47'
        private var cipherKeyE: Char = '\u9419'

        // Parity counters; the checks that throw are never reached from the initial state.
        private var lastSeed: Int = 0
        /**
         * currentSeed stays odd and lastSeed stays even. Each update adds an odd constant to the
         * other counter, and parity survives % 128. For example, 87 + 73 = 160 gives 32. Making
         * any added constant even would let the throwing checks fire.
         */
        private var currentSeed: Int = 1
    }

    /**
     * Works through chars two at a time, 16 rounds per pair, with a round value that starts at
     * 58224 and drops by 40503 each round. chars must have an even size, since index + 1 is read,
     * and length must not exceed chars.size.
     */
    private fun decryptString(length: Int, chars: CharArray): String {
        var i: Int
        // The lock guards the shared StringCipherState.index, which is reset to 0 on entry.
        // Without the lock, concurrent calls would move each other's position.
        return synchronized(StringCipherState.lock) {
            val decrypted = CharArray(chars.size)
            StringCipherState.index = 0
            val chars1 = CharArray(2)
            while (StringCipherState.index < chars.size) {
                chars1[0] = chars[StringCipherState.index]
                chars1[1] = chars[StringCipherState.index + 1]
                i = 58224
                var i2 = 0
                while (i2 < 16) {
                    chars1[1] = chars1[1].minus(
                        (chars1[0].code + i xor ((chars1[0].code shl 4) + cipherKeyB.code)) xor ((chars1[0].code ushr 5) + cipherKeyE.code))
                    chars1[0] = chars1[0].minus((chars1[1].code + i xor ((chars1[1].code shl 4) + cipherKeyA.code)) xor ((chars1[1].code ushr 5) + cipherKeyC.code))
                    i -= 40503
                    i2++
                }
                decrypted[StringCipherState.index] = chars1[0]
                decrypted[StringCipherState.index + 1] = chars1[1]
                StringCipherState.index = StringCipherState.index + 2
            }
            String(decrypted, 0, length)
        }
    }

    fun mapDefaultParametersToEntities(model: AllowListModel): List<AllowListEntity> {
        currentSeed = (lastSeed + 87) % 128
        val isEven = currentSeed % 2 == 0
        // If model.events has no entry for the key, the Event is null and every flag comes out
        // false.
        val result = mapParametersToEntities(model.defaultParameters, model.events[decryptString(TextUtils.lastIndexOf("", '0', 0, 0) + 18, charArrayOf()).intern()])
        lastSeed = (currentSeed + 73) % 128
        if (lastSeed % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    fun mapUserParametersToEntities(model: AllowListModel): List<AllowListEntity> {
        lastSeed = (currentSeed + 25) % 128
        val isUneven = lastSeed % 2 != 0
        val result = mapParametersToEntities(model.userParameters, model.events[decryptString(14 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern()])
        lastSeed = (currentSeed + 103) % 128
        if (lastSeed % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    fun mapEventParametersToEntities(model: AllowListModel): Map<String, List<AllowListEntity>> {
        // Builds one list per event, covering every entry in model.eventParameters and flagged by
        // that event's own lists. For events a and b, with x mandatory only in a, a gets x
        // mandatory while b gets plain x.
        return model.events.mapValues { eventEntry ->
            val eventParameters = model.eventParameters
            lastSeed = (currentSeed + 87) % 128
            eventParameters.map { parameters ->
                val isMandatory = parameters.name in eventEntry.value.mandatories
                val isBlocked = parameters.name in eventEntry.value.blocked
                val entity = AllowListEntity(
                    name = parameters.name,
                    type = parameters.type,
                    regex = parameters.regex,
                    regexCheck = parameters.regex_check,
                    isMandatory = isMandatory,
                    isBlocked = isBlocked
                )
                currentSeed = (lastSeed + 51) % 128
                entity
            }
        }
    }

    /**
     * A null or empty itemsParameters yields an empty list and skips the event lookup.
     */
    fun mapItemsParametersToEntity(model: AllowListModel): List<AllowListEntity> {
        currentSeed = (lastSeed + 33) % 128
        var isNotEvenUnevenJudgement = currentSeed % 2 == 0
        val isNotNullOrEmpty = !model.itemsParameters.isNullOrEmpty()
        // Only advances currentSeed; it does not affect the result.
        if (model.itemsParameters?.isEmpty() == true) {
            currentSeed = (lastSeed + 103) % 128
            var parity = currentSeed % 2
        }
        val result = if (isNotNullOrEmpty) {
            mapParametersToEntities(model.itemsParameters, model.events[decryptString(15 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()])
        } else {
            emptyList()
        }
        lastSeed = (currentSeed + 75) % 128
        var componentLength = lastSeed % 2
        return result
    }

    /**
     * Keeps order and duplicates. A name found in both of the event's lists gets both flags true.
     */
    private fun mapParametersToEntities(parameters: List<Parameter>, eventParameters: Event?): List<AllowListEntity> {
        val result = parameters.map { parameter ->
            lastSeed = (currentSeed + 67) % 128
            if (lastSeed % 2 != 0) {
                throw NullPointerException()
            }
            val isMandatory = parameter.name in (eventParameters?.mandatories ?: emptyList())
            val isBlocked = parameter.name in (eventParameters?.blocked ?: emptyList())
            AllowListEntity(
                name = parameter.name,
                type = parameter.type,
                regex = parameter.regex,
                regexCheck = parameter.regex_check,
                isMandatory = isMandatory,
                isBlocked = isBlocked
            )
        }
        lastSeed = (currentSeed + 21) % 128
        if (lastSeed % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }
}
