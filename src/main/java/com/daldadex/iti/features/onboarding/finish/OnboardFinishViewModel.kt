/*
 * Loads the user's registration record through a use case, builds the finish-screen content from
 * it and from optional screen texts, and publishes the result as a FinishVO on finishData.
 * loadScreen must be called before finishData holds anything. Its subscription is kept in
 * compositeDisposable, and a failure goes to handleError, which does nothing, so finishData then
 * stays unset. The title's lookup key comes from the companion's decode, which reads the
 * companion's encoded fields and overwrites shared fields of DecodeState3 under its lock.
 * clearSession clears the stored onboarding data and then the session.
 */
package com.daldadex.iti.features.onboarding.finish

import android.content.Context
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.ProductProposal
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase
import crypto.DecodeState3
import javax.inject.Inject

class OnboardFinishViewModel @Inject constructor(
    private val getRegistrationUserOnboardDTOUseCase: GetRegistrationUserOnboardDTOUseCase,
    private val clearOnboardUserDataUseCase: ClearOnboardUserDataUseCase,
    private val clearOnboardSessionUseCase: ClearOnboardSessionUseCase,
    private val firstNameUseCase: GetOnboardUserFirstNameUseCase,
) : BaseViewModel() {

    /**
     * Only publishSuccess writes here, through postValue, so the value can be set from a
     * background thread.
     */
    private val _finishData = MutableLiveData<FinishVO>()
    val finishData: LiveData<FinishVO>
        get() = _finishData

    /**
     * screenData may be null, and then the title and subtitle fall back to string resources.
     */
    fun loadScreen(screenData: OnboardFlowBO.ScreenDataBO?, context: Context) {
        compositeDisposable.add(
            getRegistrationUserOnboardDTOUseCase.execute(null)
                .subscribe(
                    { dto -> publishSuccess(screenData, context, dto) },
                    { error -> this.handleError(error) },
                ),
        )
    }

    /**
     * When screenData or its data is null, both raw texts are null and the builders below pick
     * default resource strings.
     */
    private fun publishSuccess(screenData: OnboardFlowBO.ScreenDataBO?, context: Context, dto: UserOnboardDTO) {
        val texts = screenData?.data
        val rawTitle = if (texts == null) {
            null
        } else {
            // shift is the sign of this converted value (1, 0 or -1), and packedPositionForGroup
            // is likewise reduced to its sign before it is added to a base number.
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val shift = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toShort()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The key for the title is the interned result of decode. The text stored under it
            // becomes rawTitle.
            texts[
                decode(
                    shift,
                    -24 - Color.green(0),
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1778515069,
                    KeyEvent.normalizeMetaState(0) + 1037169240,
                    (TextUtils.indexOf("", '0', 0, 0) + 35).toByte(),
                ).intern()
            ]
        }
        val rawSubtitle = texts?.get("subtitle")
        // The first name is read directly here, not through a subscription like the registration
        // record.
        val firstName = firstNameUseCase.execute(null)

        // isPF is always true. password takes the record's session id, and productProposal is null
        // when the record has none.
        _finishData.postValue(
            FinishVO(
                userDocument = dto.document.formatDocument(),
                password = dto.password.sessionId,
                isPF = true,
                productProposal = dto.productProposal?.toDomainProposal(),
                screenContentVO = SuccessScreenContentVO(
                    title = buildWelcomeTitle(rawTitle, context, firstName),
                    subtitle = buildSubtitle(rawSubtitle, context),
                ),
            ),
        )
    }

    /**
     * Copies the three fields into the common domain ProductProposal. It has the same simple name
     * as the imported type, so it needs its full name.
     */
    private fun ProductProposal.toDomainProposal(): com.daldadex.iti.common.domain.proposal.ProductProposal =
        com.daldadex.iti.common.domain.proposal.ProductProposal(
            productId = productId,
            productName = productName,
            proposalPartner = proposalPartner,
        )

    // Errors are ignored on this screen.
    private fun handleError(error: Throwable) {
    }

    private fun buildWelcomeTitle(
        rawTitle: String?,
        context: Context,
        userName: String?,
    ): String {
        // A null or "" rawTitle gives the welcome resource filled with userName, even when
        // userName is null. Any other text is passed as the argument of empty_string_placeholder.
        return if (rawTitle.isNullOrEmpty()) {
            val name = userName
            context.getString(R.string.success_screen_welcome_iti, name)
        } else {
            context.getString(R.string.empty_string_placeholder, rawTitle)
        }
    }

    private fun buildSubtitle(rawSubtitle: String?, context: Context): String {
        // Follows the same rule as buildWelcomeTitle, but the fallback resource takes no argument.
        return if (rawSubtitle.isNullOrEmpty()) {
            context.getString(R.string.success_screen_save_money_description)
        } else {
            context.getString(R.string.empty_string_placeholder, rawSubtitle)
        }
    }

    /**
     * Clears the stored user data first, then the session.
     */
    fun clearSession() {
        clearOnboardUserDataUseCase.execute(null)
        clearOnboardSessionUseCase.execute(null)
    }

    /**
     * Holds the table and offsets that decode reads. init fills them when the companion is first
     * loaded, and encodedShorts stays null, so decode takes its byte branch.
     */
    private companion object ScreenData {
        private var encodedBytes: ByteArray? = null
        private var lengthOffset = 0
        private var indexOffset = 0
        private var encodedShorts: ShortArray? = null
        private var charOffset = 0

        init {
            initStringData()
        }

        // Encoded data read by decode().
        fun initStringData() {
            // decode adds these back to its arguments: charOffset to firstChar, indexOffset to
            // index and lengthOffset to length.
            charOffset = -1778514953
            encodedBytes = byteArrayOf(-18, -37, -38, 41, -41)
            indexOffset = -1037169240
            lengthOffset = 23
        }

        // Rebuilds a string from the encoded data, walking it backwards from the given index.
        private fun decode(shift: Short, length: Int, firstChar: Int, index: Int, key: Byte): String {
            // The lock guards DecodeState3's position, key and counters, which every call
            // overwrites.
            synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                // If this sum is -1, the count is read from the table at indexOffset + index
                // instead.
                var count = length + lengthOffset
                val lengthFromTable = count == -1
                if (lengthFromTable) {
                    count = if (encodedBytes != null) {
                        (encodedBytes!![indexOffset + index] + lengthOffset).toByte().toInt()
                    } else {
                        (encodedShorts!![indexOffset + index] + lengthOffset).toShort().toInt()
                    }
                }
                // A count of zero or less returns an empty string.
                if (count > 0) {
                    // The loop reads count - 1 entries, starting at the last one and moving down
                    // to indexOffset + index. When the first entry held the length, the range
                    // starts one entry further on.
                    DecodeState3.position = index + count - 2 + indexOffset + (if (lengthFromTable) 1 else 0)
                    DecodeState3.key = key.toInt()
                    // The first character comes straight from firstChar. Every later one is built
                    // from the previous character.
                    DecodeState3.current = (firstChar + charOffset).toChar()
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.counter = 1
                    while (DecodeState3.counter < count) {
                        if (encodedBytes != null) {
                            val value = encodedBytes!![DecodeState3.position--]
                            // Example: a previous char 'a' (97), entry 3, shift 0 and key 1 give 3
                            // xor 1 = 2, so the next char is 'c' (99).
                            DecodeState3.current = (DecodeState3.previous.code +
                                ((value + shift).toByte().toInt() xor DecodeState3.key.toInt())).toChar()
                        } else {
                            val value = encodedShorts!![DecodeState3.position--]
                            DecodeState3.current = (DecodeState3.previous.code +
                                ((value + shift).toShort().toInt() xor DecodeState3.key.toInt())).toChar()
                        }
                        builder.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.counter++
                    }
                }
                return builder.toString()
            }
        }
    }
}
