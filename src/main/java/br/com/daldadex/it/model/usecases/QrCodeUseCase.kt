/*
 * Turns a scanned payment link into a screen state for the camera screen, and separately requests
 * a new QR code for the signed-in account. load stores the LiveData and owner type that every
 * later step posts to, so it must run before any link result arrives. handleUri picks one of three
 * backend calls from the link, each result is mapped to a payment DTO and wrapped as a P2M or P2P
 * transfer state, and postState or postErrorState turns it into a CameraScreenState. The companion
 * helpers rebuild the query parameter names from stored tables under a shared lock.
 */
package br.com.daldadex.it.model.usecases

import android.net.Uri
import android.text.TextUtils
import android.view.ViewConfiguration

import androidx.lifecycle.MutableLiveData

import br.com.daldadex.it.extensions.toTransactionErrorType
import br.com.daldadex.it.model.domain.payment.PaymentMapper
import br.com.daldadex.it.model.domain.payment.pjresponse.PJHolderResponse
import br.com.daldadex.it.model.domain.qrcode.QrCodeInstructionsResponse
import br.com.daldadex.it.model.domain.qrcode.QrCodeMapper
import br.com.daldadex.it.model.domain.qrcode.QrCodeResponse
import br.com.daldadex.it.model.presentation.payment.CameraScreenState
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2M
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2P
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState

import com.google.gson.Gson
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.postStateError
import com.daldadex.iti.core.postStateResponse
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.payments.LinkDecodeRequest
import com.daldadex.iti.domain.models.data.payments.LinkDecodeResponse

import crypto.CipherState2
import crypto.DecodeState5

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeoutException

import javax.inject.Singleton

@Singleton
class QrCodeUseCase(
    private val apiRepository: ApiRepository,
    private val gson: Gson,
    private val qrCodeLinkV2Enabled: Boolean
) {
    /**
     * Set only by the P2M branch of handleUri; the other link branches and requestQrCode hand
     * their subscriptions back to the caller instead.
     */
    lateinit var disposable: Disposable
    /**
     * Assigned by load; the posting methods read it, so they depend on load having run first.
     */
    private lateinit var cameraState: MutableLiveData<CameraScreenState>
    /**
     * Copied into every CameraScreenState this class posts, so the screen can tell which owner the
     * result belongs to.
     */
    private var ownerType = 0

    /**
     * Builds the request from the session's account info and the optional code type, then posts
     * either the response or the error into data; the caller owns the returned Disposable.
     */
    fun requestQrCode(
        data: MutableLiveData<StateResponse<QrCodeResponse>>,
        codeType: Double?
    ): Disposable {
        return apiRepository.createQrCode(
            QrCodeMapper.createQrCodeRequest(
                SessionUtil.getAccountInfo(), codeType
            )

        ).subscribe(
            { response -> postQrCodeResponse(data, response) },
            { throwable -> postError(data, throwable) }
        )
    }

    private fun postError(data: MutableLiveData<StateResponse<QrCodeResponse>>, error: Throwable) {
        data.postStateError(error)
    }

    private fun postQrCodeResponse(
        data: MutableLiveData<StateResponse<QrCodeResponse>>,
        response: QrCodeResponse
    ) {
        data.postStateResponse(response)
    }

    /**
     * Overwrites the stored LiveData and owner type on each call, so results from an earlier link
     * that is still in flight are posted to the newest LiveData with the newest owner type.
     */
    fun load(link: String, data: MutableLiveData<CameraScreenState>, ownerType: Int) {
        cameraState = data
        this.ownerType = ownerType
        handleUri(Uri.parse(link))
    }

    /**
     * Branch order matters: the P2M check wins even when the V2 flag is on, and the V2 path sends
     * the whole link while the others send a single query parameter. When the chosen parameter is
     * absent in the last branch, nothing is requested and the result is null.
     */
    private fun handleUri(uri: Uri?): Any? = uri?.let { safeUri ->
        when {
            // The match is case-insensitive, so a parameter value holding p2m in any case selects
            // this branch.
            safeUri.getQueryParameter(decodeBlock(TextUtils.indexOf("", "", 0, 0) + 1, intArrayOf()))
                ?.contains(PaymentTransactionType.P2M.name, true) == true -> {
                // The identifier is read with toString, so a missing parameter is sent as the text
                // null rather than skipping the call.
                disposable = apiRepository.fetchPjHolder(
                    safeUri.getQueryParameter(decodeBlock(-TextUtils.indexOf("", '0'), intArrayOf())).toString()
                )
                    .flatMap { response ->
                        buildP2mFromPj(response)
                    }
                    .doOnSubscribe {
                        // Runs at subscription time, so the retail automation state is posted
                        // before the holder lookup answers.
                        postRetailAutomation(safeUri)
                    }
                    .subscribeState()
                // Makes this branch yield Unit, while the other two yield their Disposable.
                Unit
            }
            qrCodeLinkV2Enabled -> {
                apiRepository.decodeLink(LinkDecodeRequest(safeUri.toString()))
                    .flatMap { linkDecodeResponse ->
                        buildP2pFromLink(linkDecodeResponse)
                    }
                    .subscribeState()
            }
            else -> {
                safeUri.getQueryParameter(decodeBlock(1 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf()))?.let {
                    apiRepository.fetchQrCodeLink(it)
                        .flatMap { response ->
                            buildP2pFromInstructions(response)
                        }
                        .subscribeState()
                }
            }
        }
    }

    /**
     * Routes every link flow to the same success and error handlers, so all three branches report
     * through cameraState in the same way.
     */
    private fun Single<TransferTypeState>.subscribeState() =
            this.subscribe({
                postState(it)
            }, {
                postErrorState(it)
            })

    /**
     * Joins two query parameters with a space; because a string template is used, a missing one
     * shows up as the word null in the text.
     */
    private fun postRetailAutomation(uri: Uri) {
        val merchantName = uri.getQueryParameter(decodeShuffled(true, intArrayOf(), byteArrayOf()))
        val merchantCity = uri.getQueryParameter(
            decodeBlock((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1, intArrayOf())
        )
        val urlResponse = ("$merchantName $merchantCity")
        cameraState.postValue(CameraScreenState.RetailAutomation(urlResponse, ownerType))
    }

    /**
     * Marks the DTO as QR code entry and P2M, and copies the order id onto the PJ info only when
     * that info exists.
     */
    private fun buildP2mFromPj(pjHolderResponse: PJHolderResponse): Single<out TransferTypeState> =
            PaymentMapper.toPaymentDto(pjHolderResponse).apply {
                entryMode = PaymentEntryMode.QRCODE
                pjInfo?.p2mOrderId = pjHolderResponse.orderId
                transactionType = PaymentTransactionType.P2M
            }.let { dto ->
                Single.just(TransferTypeQrCodeP2M(dto))
            }

    /**
     * Same marking as the link path but as P2P; both P2P builders differ only in the response type
     * given to the mapper.
     */
    private fun buildP2pFromInstructions(qrCodeInstructionsResponse: QrCodeInstructionsResponse): Single<out TransferTypeState> =
            PaymentMapper.toPaymentDto(qrCodeInstructionsResponse).apply {
                entryMode = PaymentEntryMode.QRCODE
                transactionType = PaymentTransactionType.P2P
            }.let { dto ->
                Single.just(TransferTypeQrCodeP2P(dto))
            }

    private fun buildP2pFromLink(linkDecodeResponse: LinkDecodeResponse): Single<out TransferTypeState> =
        PaymentMapper.toPaymentDto(linkDecodeResponse).apply {
            entryMode = PaymentEntryMode.QRCODE
            transactionType = PaymentTransactionType.P2P
        }.let { dto ->
            Single.just(TransferTypeQrCodeP2P(dto))
        }

    /**
     * A code whose account matches the signed-in user gets IsOwnerState instead of payment
     * instructions, which keeps users from starting a payment to their own account.
     */
    private fun postState(result: TransferTypeState) {
        when {
            isOwner(result) -> {
                cameraState.postValue(CameraScreenState.IsOwnerState(ownerType))
            }
            else -> {
                cameraState.postValue(CameraScreenState.QrCodeInstructionsState(result, ownerType))
            }
        }
    }

    /**
     * Compares only account numbers; a result with no bank account compares null against the
     * session's number.
     */
    private fun isOwner(result: TransferTypeState) =
            result.paymentDTO.bankAccount?.accountNumber == SessionUtil.getAccountInfo().bankAccount.accountNumber

    /**
     * Timeouts are checked first; any other error is mapped from its body with gson, and anything
     * that cannot be mapped falls back to the generic error.
     */
    private fun postErrorState(it: Throwable) {
        when {
            it is TimeoutException ->
                cameraState.postValue(CameraScreenState.TimeoutErrorState(ownerType))
            else -> {
                val errorType = it.toTransactionErrorType(gson)
                if (errorType != null) {
                    cameraState.postValue(errorType.getCameraScreen(ownerType))
                } else {
                    cameraState.postValue(CameraScreenState.GenericErrorState(ownerType))
                }
            }
        }
    }

    companion object {
        private val shuffledChars = charArrayOf()
        private val cipherKeys = intArrayOf()

        // Rebuilds a string from a slice of the shared character table: optional delta
        // decoding, rotation, reversal and a constant shift.
        private fun decodeShuffled(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            // The lock guards DecodeState5.index, which is a shared field used as the loop
            // counter, so two threads decoding at once would corrupt each other's position.
            synchronized(DecodeState5.lock) {
                // params holds offset, length, shift and rotation in that order; only the first
                // length characters from offset are used.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(shuffledChars, offset, chars, 0, length)
                // Delta step: each output is twice the stored code, plus one where the bit is 1,
                // minus the previous output; for example code 50 with bit 1 after 0 gives 101, and
                // the next entry subtracts 101.
                if (bits != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (bits[DecodeState5.index] == 1.toByte()) {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation: length 5 and rotation 2 turn abcde into cdeab, since
                // the first two chars move to the end.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val rest = length - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 0, rest)
                }
                // Reversal runs after rotation, so the two steps do not commute; rotating then
                // reversing abcde by 2 gives baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Subtracts the shift from every char code; a shift of 0 or less leaves the text
                // unchanged.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }

        // Deciphers 64-bit blocks with a 16-round Feistel network and returns the first `length` chars.
        private fun decodeBlock(length: Int, data: IntArray): String {
            // All cipher working values live in CipherState2's shared fields, so the whole pass
            // must hold its lock.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each input int yields two chars, and blocks consume two ints at a time, so data
                // is expected to have an even size.
                val output = CharArray(data.size shl 1)
                // The table is cloned so that reordering the keys never touches the shared copy.
                val keys = cipherKeys.clone()
                CipherState2.position = 0
                while (CipherState2.position < data.size) {
                    // Each int is split into its high and low 16 bits, giving four chars that are
                    // reassembled into two 32-bit halves.
                    block[0] = (data[CipherState2.position] shr 16).toChar()
                    block[1] = data[CipherState2.position].toChar()
                    block[2] = (data[CipherState2.position + 1] shr 16).toChar()
                    block[3] = data[CipherState2.position + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // Called on the copy both before and after each block, around the rounds that
                    // use it.
                    CipherState2.reverseKeys(keys)
                    // Each round mixes the left half with the next key, folds the round function
                    // of it into the right half, and swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the swap from the last round, then whitens the right half with key 16
                    // and the left half with key 17.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    // Unsigned shifts split the halves back into 16-bit chars, so sign bits do not
                    // spread into the high char.
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.reverseKeys(keys)
                    output[CipherState2.position shl 1] = block[0]
                    output[(CipherState2.position shl 1) + 1] = block[1]
                    output[(CipherState2.position shl 1) + 2] = block[2]
                    output[(CipherState2.position shl 1) + 3] = block[3]
                    CipherState2.position += 2
                }
                // Only the first length chars are kept, which drops any padding in the last block.
                return String(output, 0, length)
            }
        }
    }
}
