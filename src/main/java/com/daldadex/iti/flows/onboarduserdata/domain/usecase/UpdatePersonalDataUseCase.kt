/*
 * Saves the user's personal details to the onboarding record. It loads the current onboarding
 * data, maps it to a UserOnboardDTO, and overwrites the name, the parents, the birth date and the
 * emails before handing the DTO to the update use case. Along the way it stores a device id and a
 * phone in the shared OnboardSession. Those session writes happen inside flatMap, so they run only
 * once the returned Single is subscribed and the load succeeds. The companion object sets up
 * lookup state once, when the class is loaded, and decodeString uses that state to build one
 * argument of the date conversion.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import android.os.SystemClock

import br.com.daldadex.iti.feature.domain.model.UserEmailDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.model.UserParentDTO
import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO

import com.daldadex.iti.common.domain.onboard.model.phone.OnboardPhone
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.core.extensions.formatDateToIso
import com.daldadex.iti.core.extensions.getDeviceId
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession

import io.reactivex.Single

import java.util.Locale

import javax.inject.Inject

import decoding.DecodeState

class UpdatePersonalDataUseCase @Inject constructor(
        private val getOnboardUserData: GetOnboardUserDataUseCase,
        private val updateOnboardUserData: UpdateOnboardUserDataUseCase,
        private val onboardSession: OnboardSession
) : UseCase<Unit, UpdatePersonalDataUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {
        return updatePersonalData(params)
    }

    fun updatePersonalData(params: Params): Single<Unit> {
        // Passes null because loading the current data needs no parameters. A failure here ends
        // the chain before any field or session value is changed.
        return getOnboardUserData.execute(null)
                .flatMap { onboardUserData ->
                    val userOnboard = UserOnboardDTO.UserOnboardMapper.map(onboardUserData)

                    userOnboard.name = params.name
                    onboardSession.deviceId = params.name.getDeviceId()

                    // An empty mother name keeps the existing parents. A non-empty one replaces
                    // the whole list with a single parent.
                    if (params.motherName.isNotEmpty()) {
                        userOnboard.parents.clear()
                        userOnboard.parents.add(UserParentDTO(params.motherName))
                    }

                    // The birth date is converted to yyyy-MM-dd by formatDateToIso. Its other
                    // pattern argument is built at runtime by decodeString and then interned.
                    userOnboard.dateOfBirthday = params.birthDate.formatDateToIso(
                            decodeString(
                                    byteArrayOf(-124, -124, -124, -124, -126, -125, -125, -126, -127, -127),
                                    SystemClock.elapsedRealtime().compareTo(0L) + 126,
                                    null,
                                    null
                            ).intern(),
                            "yyyy-MM-dd")

                    // Any previous emails are dropped, leaving exactly one address, lowercased
                    // with the device's default locale.
                    userOnboard.emails.clear()
                    userOnboard.emails.add(UserEmailDTO(address = params.email.lowercase(Locale.getDefault())))

                    // Splits one phone string into area code and number. For example,
                    // "11987654321" gives ddd "11" and number "987654321". Strings shorter than
                    // nine characters end up whole in number.
                    val phone = UserPhoneDTO(ddd = params.phone.take(2), number = params.phone.takeLast(9))
                    // The phone goes only into the session, not into userOnboard, and it gets an
                    // empty validation id.
                    onboardSession.phone = OnboardPhone(phone, "")

                    // The Single returned by the update becomes the result of the whole chain.
                    updateOnboardUserData.execute(userOnboard)
                }
    }

    data class Params(
            val name: String,
            val birthDate: String,
            val motherName: String,
            val phone: String,
            val email: String
    )

    companion object {
        /**
         * The three fields below are private and set only by initDecoding, so they keep the values
         * it gives them.
         */
        private var decodeFromBytes = false
        private var decodeShift = 0
        private var decodeFromChars = false
        private lateinit var decodeTable: CharArray

        init {
            initDecoding()
        }

        /**
         * Sets both decodeFromBytes and decodeFromChars to true. Because of that, decodeString
         * always takes its byte-array branch.
         */
        private fun initDecoding() {
            decodeFromBytes = true
            decodeTable = charArrayOf('\u00c0', '\u008b', '\u00a9', '\u00d5')
            decodeShift = 92
            decodeFromChars = true
        }

        // Rebuilds an encoded string: codes are read in reverse, offset into the table, then shifted back.
        private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // Holds DecodeState.lock because the loop index and length live in shared DecodeState
            // fields. Two calls running at the same time would otherwise overwrite each other's
            // counters.
            synchronized(DecodeState.lock) {
                val table = decodeTable
                val shift = decodeShift
                // Reads the bytes from last to first. Each byte plus offset picks an entry from
                // the four-entry table, and shift is subtracted from that entry's code. An index
                // outside 0..3 throws.
                if (decodeFromBytes) {
                    DecodeState.length = bytes!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                                (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                // Works like the byte branch, but subtracts offset from each char code instead of
                // adding it. It needs a non-null chars array.
                if (decodeFromChars) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                                (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                // Falls back to the int array with the same subtracting rule. A null ints array
                // throws at the non-null assertion.
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                            (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }
}
