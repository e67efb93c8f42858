/*
 * Registers a device's push token with the backend as a WorkManager RxWorker job. It reads the
 * push token, device id, token and signature from the input data, builds a request with the
 * request factory and sends it through the api repository. A successful call saves the push token
 * locally. On an error it only logs, then picks failure or retry. The nested Factory holds the
 * three dependencies and builds each worker with the context and parameters WorkManager passes in.
 * The input keys and log texts are decoded at run time by two companion helpers, and each helper
 * locks its own shared state.
 */
package br.com.daldadex.it.model.repositories.pushnotification.worker

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import br.com.daldadex.it.di.factory.ChildWorkerFactory
import br.com.daldadex.it.model.domain.notification.RegisterTokenRequestFactory
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.sdk.android.core.exception.BackendException
import crypto.CipherState2
import crypto.DecodeState5
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * The repositories are constructor arguments, so instances are built through Factory below.
 */
class RegisterTokenWorker(
    private val apiRepository: ApiRepository,
    private val localRepository: LocalRepository,
    private val requestFactory: RegisterTokenRequestFactory,
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    /**
     * All four inputs are read before any network call. A missing one makes fail() throw inside
     * createWork itself, before the Single exists, so onErrorReturn below never sees it.
     */
    override fun createWork(): Single<Result> {
        val pushToken: String = inputData.getString(decodeInts(TextUtils.indexOf("", "", 0, 0) + 24, intArrayOf())) ?: fail()
        val deviceId = inputData.getString(decodeBytes(true, intArrayOf(), byteArrayOf())) ?: fail()
        val token = inputData.getString(decodeBytes(false, intArrayOf(), byteArrayOf())) ?: fail()
        val signature = inputData.getString(decodeInts(23 - View.resolveSizeAndState(0, 0, 0), intArrayOf())) ?: fail()

        // Only the four input values go to the factory. Nothing from local storage is added here.
        val request = requestFactory.create(
            pushToken = pushToken,
            deviceId = deviceId,
            token = token,
            signature = signature
        )

        // map runs only when register emits a value, so the push token from the input data is
        // saved only after a successful call. The response itself is ignored.
        return apiRepository.register(request)
            .map {
                storeToken(pushToken)
                Result.success()
            }
            .onErrorReturn { e ->
                storeToken(null)

                // storeToken(null) above only logs and leaves local storage alone. A
                // BackendException with status 404 gives failure, so WorkManager drops the job.
                // Status 500 or 503 gives retry, which lets WorkManager run it again with its
                // backoff. Any other error type fails without retry.
                return@onErrorReturn when (e) {
                    is BackendException -> if (isClientError(e)) Result.failure() else Result.retry()
                    else -> Result.failure()
                }
            }
    }

    /**
     * A non-null token is saved; a null one only writes a debug log and never calls the
     * repository.
     */
    private fun storeToken(pushToken: String?) {
        if (pushToken != null) {
            Timber.Forest.d(decodeInts((ViewConfiguration.getFadingEdgeLength() shr 16) + 34, intArrayOf()))
            localRepository.save(pushToken)
        } else {
            Timber.Forest.d(decodeBytes(true, intArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Tells whether the backend rejected the request with a client error (status in the range 400-499).
     * Such errors are not retried.
     */
    private fun isClientError(e: BackendException): Boolean {
        val statusCode = e.statusCode
        // Both bounds are inclusive: 400 and 499 count, while 399 and 500 do not.
        return statusCode in 400..499
    }

    /**
     * Returning Nothing lets it sit right of ?: so the left side becomes a non-null String.
     */
    private fun fail(): Nothing {
        throw IllegalArgumentException(decodeBytes(true, intArrayOf(), byteArrayOf()))
    }

    /**
     * Dependencies are injected once into this factory and shared by every worker it creates. Each
     * createWorker call returns a fresh worker.
     */
    class Factory @Inject constructor(
        private val apiRepository: ApiRepository,
        private val localRepository: LocalRepository,
        private val requestFactory: RegisterTokenRequestFactory
    ) : ChildWorkerFactory {
        override fun createWorker(context: Context, parameters: WorkerParameters): ListenableWorker {
            return buildWorker(context, parameters)
        }

        fun buildWorker(context: Context, parameters: WorkerParameters): RegisterTokenWorker {
            return RegisterTokenWorker(
                apiRepository = apiRepository,
                localRepository = localRepository,
                requestFactory = requestFactory,
                context = context,
                params = parameters
            )
        }

    }
    /**
     * Both decoders keep loop counters in shared objects rather than locals, so each one runs
     * under that object's lock.
     */
    companion object {
        private val stringTable = charArrayOf()
        private val keySchedule = intArrayOf()

        /**
         * Decodes a string constant: each pair of ints is one block run through 16 Feistel rounds
         * keyed by [keySchedule]; the result is cut to [beDeg] chars.
         */
        private fun decodeInts(beDeg: Int, intArraySource: IntArray): String{
            synchronized(CipherState2.lock,{
                var ublCode = CharArray(4)
                // The buffer holds two chars per int, and each block reads index and index+1. An
                // odd-length source would therefore read past its end.
                val ps = CharArray(intArraySource.size shl 1)
                // keySchedule is cloned on every call, so transformKeys works on a per-call copy.
                val ck = keySchedule.clone()
                CipherState2.index=0
                while (CipherState2.index<intArraySource.size){
                    // Each int is split into its high and low 16 bits, so 0x12345678 gives chars
                    // 0x1234 and 0x5678.
                    ublCode[0] = (intArraySource[CipherState2.index] shr 16).toChar()
                    ublCode[1] = (intArraySource[CipherState2.index]).toChar()
                    ublCode[2] = (intArraySource[CipherState2.index+1] shr 16).toChar()
                    ublCode[3] = (intArraySource[CipherState2.index+1]).toChar()
                    CipherState2.left = (ublCode[0].code shl 16) + ublCode[1].code
                    CipherState2.right = (ublCode[2].code shl 16) + ublCode[3].code
                    CipherState2.transformKeys(ck)
                    var round = 0
                    // Each round XORs left with its round key, mixes roundFunction(left) into
                    // right, then swaps the halves with three XORs.
                    while (round<16){
                        CipherState2.left = CipherState2.left xor ck[round]
                        CipherState2.right = CipherState2.right xor CipherState2.roundFunction(CipherState2.left)
                        CipherState2.left = CipherState2.left xor CipherState2.right
                        CipherState2.right = CipherState2.left xor CipherState2.right
                        CipherState2.left = CipherState2.left xor CipherState2.right
                        round++
                    }
                    // These lines undo the last round's swap, then mix in ck[16] and ck[17], so
                    // the key copy needs at least 18 entries.
                    CipherState2.left = CipherState2.left xor CipherState2.right
                    CipherState2.right = CipherState2.left xor CipherState2.right
                    CipherState2.left = CipherState2.left xor CipherState2.right
                    CipherState2.right = CipherState2.right xor ck[16]
                    CipherState2.left = CipherState2.left xor ck[17]
                    val result1 = CipherState2.left
                    val result2 = CipherState2.right
                    ublCode[0] = (result1 ushr 16).toChar()
                    ublCode[1] = (result1).toChar()
                    ublCode[2] = (result2 ushr 16).toChar()
                    ublCode[3] = (result2).toChar()
                    CipherState2.transformKeys(ck)
                    // The index advances by 2, so the block from ints 2 and 3 fills chars 4 to 7.
                    ps[CipherState2.index shl 1] = ublCode[0]
                    ps[(CipherState2.index shl 1) + 1] = ublCode[1]
                    ps[(CipherState2.index shl 1) + 2] = ublCode[2]
                    ps[(CipherState2.index shl 1) + 3] = ublCode[3]
                    CipherState2.index+=2
                }
                // Only the first beDeg chars are kept. A beDeg larger than the buffer throws.
                return String(ps,0,beDeg)
            });

        }






        /**
         * Decodes a string constant taken from [stringTable]: intValue holds the start, the length,
         * the amount subtracted from each char and the rotation; [intArray] reverses the chars.
         */
        private fun decodeBytes(intArray: Boolean, intValue: IntArray, intArraySource: ByteArray?): String{
            synchronized(DecodeState5.lock,{
                val F = intValue [0]
                val off = intValue [1]
                val const2 = intValue [2]
                val const3 = intValue [3]
                var ret = CharArray(off)
                // off is the length of every buffer. F plus off must stay within stringTable.
                System.arraycopy(stringTable, F, ret, 0, off)
                // With a mask, each char becomes twice its code plus the mask bit, minus the
                // previous result. For example, code 50 with bit 1 after 30 gives 71.
                if(intArraySource!=null){
                    val tmp = CharArray(off)
                    var previous = '\u0000'
                    DecodeState5.index = '\u0000'.code
                    while (DecodeState5.index<off){
                        if(intArraySource[DecodeState5.index]==1.toByte()){
                            tmp[DecodeState5.index] = ((ret[DecodeState5.index].code shl 1)+1-previous.code).toChar()
                        }else{
                            tmp[DecodeState5.index] = ((ret[DecodeState5.index].code shl 1)-previous.code).toChar()
                        }
                        previous = tmp[DecodeState5.index]
                        DecodeState5.index++
                    }
                    ret = tmp
                }
                // This rotates left by const3. With off 5 and const3 2, abcde becomes cdeab.
                if(const3>0){
                    val chars = CharArray(off)
                    System.arraycopy(ret, 0, chars, 0, off)
                    System.arraycopy(chars, 0, ret, off-const3, const3)
                    System.arraycopy(chars, const3, ret, 0, off-const3)
                }
                // This runs after the rotation, so cdeab reverses to baedc.
                if(intArray){
                    val tmp = CharArray(off)
                    DecodeState5.index = '\u0000'.code
                    while (DecodeState5.index<off){
                        tmp[DecodeState5.index] = ret[(off)-DecodeState5.index-1]
                        DecodeState5.index++
                    }
                    ret = tmp
                }
                // The shift is applied last, and only when positive. Code 100 with const2 3
                // becomes 97.
                if (const2>0) {
                    DecodeState5.index = '\u0000'.code
                    while (DecodeState5.index<off){
                        ret[DecodeState5.index] = (ret[DecodeState5.index].code-intValue[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return (String (ret))
            });
        }
    }

}
