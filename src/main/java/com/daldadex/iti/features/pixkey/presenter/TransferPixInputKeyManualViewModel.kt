/*
 * Validates a Pix key typed by hand and exposes the screen's state as LiveData. Input flows from
 * onKeyEntered through DictInputMapper into validatePixKey, whose Rx result is posted as a
 * loading, success or error StateResponse. Separate LiveData fields carry the drawable pair chosen
 * by session and the normalized key type picked in the carousel. DDI options come from the
 * injected DDIProvider, and the agency-account flag is passed straight through from the
 * constructor.
 */
package com.daldadex.iti.features.pixkey.presenter

import android.graphics.Color
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import com.daldadex.iti.common.domain.pixkey.usecase.PixKeyValidateUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.mapper.toOptionDDI
import com.daldadex.iti.features.pixkey.ui.choosekey.DictInputMapper
import com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel.InfiniteCarouselItem
import com.daldadex.iti.features.pixkey.ui.customviews.selectddipopupindow.OptionDDI
import io.reactivex.disposables.Disposable
import decoder.DecodeState

class TransferPixInputKeyManualViewModel(
    private val pixKeyValidateUseCase: PixKeyValidateUseCase,
    private val agencyAccountEnable: Boolean,
    private val ddiProvider: DDIProvider
) : BaseViewModel(), PixKeyAdobeTracker {

    /**
     * Written only by the three set*State helpers, and read by observers through the read-only
     * state field returned by getState.
     */
    private val mutableState = MutableLiveData<StateResponse<PixKeyBO>>()
    private val state: LiveData<StateResponse<PixKeyBO>> = mutableState

    private val dictInputMapper: DictInputMapper = DictInputMapper()

    /**
     * First is the line drawable and second is the cursor drawable; it holds no value until
     * updateBackgroundStyles runs.
     */
    private val backgroundStyles: MutableLiveData<Pair<Int, Int>> = MutableLiveData()

    /**
     * Holds only the normalized names set by the select* helpers, so each accepted spelling of a
     * key type reaches observers as one value.
     */
    private val selectedKeyType: MutableLiveData<String> = MutableLiveData()

    fun getState(): LiveData<StateResponse<PixKeyBO>> = state

    /**
     * The raw text and its type go through DictInputMapper.map first, and only the mapped string
     * is validated.
     */
    fun onKeyEntered(pixKey: String, keyType: String) {
        validatePixKey(dictInputMapper.map(pixKey, keyType))
    }

    /**
     * Trigger the pix key validation use case and process the result
     *
     * @param pixKey The pix key to be validated
     */
    fun validatePixKey(pixKey: String) {
        // The subscription is kept in the inherited disposables collection; doOnSubscribe posts
        // Loading before any result, so observers see Loading followed by either Success or Error.
        disposables.add(
            pixKeyValidateUseCase
                .execute(PixKeyValidateRequestBO(pixKey).let { PixKeyValidateUseCase.PixKeyValidateParams(it) })
                .doOnSubscribe { setLoadingState(it) }
                .subscribe({ setSuccessState(it) }, { setErrorState(it) })
        )
    }

    /**
     * postValue lets the Rx callbacks run on any thread, but LiveData delivers only the latest of
     * several quick posts.
     */
    private fun setLoadingState(disposable: Disposable) = mutableState.postValue(StateLoading())

    private fun setSuccessState(pixKey: PixKeyBO) = mutableState.postValue(StateSuccess(pixKey))

    private fun setErrorState(error: Throwable) = mutableState.postValue(StateError(error))

    /**
     * Runs with setValue, so it must be called on the main thread, unlike the postValue state
     * helpers.
     */
    fun updateBackgroundStyles() {
        val selectedLineBackground: Int
        val selectedCursorBackground: Int
        // The pf drawables are used when hasNoSession is true, and the pj drawables otherwise.
        if (hasNoSession()) {
            selectedLineBackground = R.drawable.background_line_gradient_pf
            selectedCursorBackground = R.drawable.background_cursor_pf
        } else {
            selectedLineBackground = R.drawable.background_line_gradient_pj
            selectedCursorBackground = R.drawable.background_cursor_pj
        }
        backgroundStyles.setValue(Pair(selectedLineBackground, selectedCursorBackground))
    }

    fun getBackgroundStyles(): LiveData<Pair<Int, Int>> = backgroundStyles

    fun isAgencyAccountEnabled() = agencyAccountEnable

    fun hasNoSession() = SessionUtil.session.getCompanyDocument() == ""

    fun getDdiOptions(): List<OptionDDI> {
        return ddiProvider.getDdiList().map { it.toOptionDDI() }
    }

    fun onKeyTypeSelected(selectedItem: InfiniteCarouselItem) {
        // Several spellings map to one value, for example "e-mail" and "email" both set "email"; a
        // key matching no branch leaves selectedKeyType unchanged.
        when (selectedItem.key) {
            "e-mail", "email" -> selectEmailKey()
            "random", "chave aleat\u00f3ria" -> selectRandomKey()
            "ag/conta", "ag_conta" -> selectAgencyAccountKey()
            "celular", "cellphone" -> selectPhoneKey()
            decodeString(byteArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 127, null, null).intern() -> selectOtherKeyType()
            decodeString(byteArrayOf(), Color.rgb(0, 0, 0) + 16777343, null, null).intern() -> selectOtherKeyType()
        }
    }

    /** The key type picked in the carousel, for the input to take its form. */
    fun getSelectedKeyType(): LiveData<String> = selectedKeyType

    private fun selectEmailKey() = selectedKeyType.setValue("email")

    private fun selectRandomKey() = selectedKeyType.setValue("random")

    private fun selectAgencyAccountKey() = selectedKeyType.setValue("ag_conta")

    private fun selectPhoneKey() = selectedKeyType.setValue("cellphone")

    private fun selectOtherKeyType() = selectedKeyType.setValue("other")

    /**
     * These fields belong to the class rather than to an instance, so every view model shares the
     * flags, table and key read by decodeString.
     */
    companion object {
        private var useByteInput = true

        private var useCharInput = true

        private var decodeTable: CharArray = charArrayOf()

        private var decodeKey = 298

        // Decodes an obfuscated string from whichever index array is active, reading it back to front
        private fun decodeString(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // The loop counters live on the shared DecodeState object, so concurrent calls without
            // this lock would overwrite each other's index and length.
            synchronized(DecodeState.lock) {
                val table = decodeTable
                val key = decodeKey
                // Only the first enabled branch runs; while useByteInput is true the chars and
                // ints arguments are never read and may be null.
                if (useByteInput) {
                    DecodeState.length = bytes.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - key
                        DecodeState.index++
                    }
                    return String(result)
                }
                if (useCharInput) {
                    // The !! throws a NullPointerException if this branch runs with no char array.
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - key
                        DecodeState.index++
                    }
                    return String(result)
                }
                // This branch runs only when both flags are false, and the ints array must then be
                // non-null.
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - key
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }
}
