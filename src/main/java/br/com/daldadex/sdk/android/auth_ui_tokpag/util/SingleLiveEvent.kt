/*
 * Delivers each value to observers only once. setValue raises a pending flag, and each wrapped
 * observer passes the value on only if it can atomically clear that flag, so the first one to
 * consume it wins. Later observers, and observers re-attached after a lifecycle restart, receive
 * nothing. The companion's init block sets the tables and keys once, and a decoder builds the two
 * strings logged when observe is called while observers are already active.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import crypto.DecodeState3
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.sign

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

	companion object {
		private const val TAG: String = "SingleLiveEvent"

		/***
		 * Tables and keys of the string decoder
		 */
		private var array: ByteArray? = null
		private var array_par: ShortArray? = null
		private var code: Int = 0
		private var factor: Int = 0
		private var code_par: Int = 0

		/**
		 * Runs head when the companion is first loaded, so the tables and keys are set before any
		 * decode.
		 */
		init {
			head()
		}

		// Decodes an obfuscated string from the tables above
		private fun decryptString(
			shift: Short,
			length: Int,
			first: Int,
			offset: Int,
			mask: Byte
		): String {
			// Holds the DecodeState3 lock because position, mask, current, previous and count are
			// shared fields that concurrent calls would otherwise interleave.
			return synchronized(DecodeState3.lock) {
				val builder = StringBuilder()
				var imagem = length + factor
				// A length of -1 after adding factor means the real length is read from the table
				// at code plus offset, and isNotByte then moves the start position one slot
				// further.
				val isNotByte = if (imagem == -1) {
					val bytes = array
					imagem = if (bytes != null)
						(bytes[code + offset] + factor).toByte().toInt()
					else
						(array_par!![code + offset] + factor).toShort().toInt()
					true
				} else {
					false
				}
				if (imagem > 0) {
					DecodeState3.position = offset + imagem - 2 + code + (if (isNotByte) 1 else 0)
					DecodeState3.mask = mask
					DecodeState3.current = (first + code_par).toChar()
					builder.append(DecodeState3.current)
					DecodeState3.previous = DecodeState3.current
					DecodeState3.count = 1
					// Each following char is the previous char plus a table entry, offset by shift
					// and xored with mask, with entries read from position downward.
					while (DecodeState3.count < imagem) {
						val bytes = array
						if (bytes != null) {
							DecodeState3.current = (DecodeState3.previous.code +
								((bytes[DecodeState3.position--] + shift).toByte().toInt()
									xor DecodeState3.mask.toInt())).toChar()
						} else {
							DecodeState3.current = (DecodeState3.previous.code +
								((array_par!![DecodeState3.position--] + shift).toShort().toInt()
									xor DecodeState3.mask.toInt())).toChar()
						}
						builder.append(DecodeState3.current)
						DecodeState3.previous = DecodeState3.current
						DecodeState3.count = DecodeState3.count + 1
					}
				}
				builder.toString()
			}
		}

		private fun head() {
			code_par = 1269259803
			code = 138504658
			factor = 118
			array = byteArrayOf()
		}
	}

	/**
	 * Set by setValue and cleared by the first wrapped observer that delivers, so it is shared by
	 * every observer of this instance.
	 */
	private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        // This only logs a warning, and the new observer is still registered below.
        if (hasActiveObservers()) {
            val friction = ViewConfiguration.getScrollFriction()
            val length = PointF.length(0.0F, 0.0F)
            Log.w(decryptString
                ((11 - ExpandableListView.getPackedPositionForGroup(0).sign).toShort(),
                 ExpandableListView.getPackedPositionGroup(0L) - 103,
                 TextUtils.indexOf("", '0', 0, 0) - 1269259719,
                 -138504638 - (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1),
                 ((if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) - 75).toByte()
                 ).intern(),
                 decryptString
                ((Color.red(0) + 15).toShort(),
                 TextUtils.indexOf("", "", 0, 0) - 47,
                 -1269259727 - TextUtils.lastIndexOf("", '0', 0),
                 SystemClock.elapsedRealtime().sign - 138504626,
                 (30 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
                 ).intern())
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
                if (mPending.compareAndSet(true, false)) {
                    // Reached only when this callback cleared the flag, so one setValue reaches at
                    // most one observer even when several are registered.
                    observer.onChanged(t)
                }
        })
    }

    fun observe(
        owner: LifecycleOwner,
        work: () -> Unit
    ) = observe(owner, Observer<T> {
        // The received value is ignored, so work runs once per delivered event, including the null
        // sent by call.
        work()
    })

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be raised before super.setValue, because that call dispatches
        // synchronously to active observers that check it.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Sets a null value to notify the observer without data.
     */
    @MainThread
    fun call() {
        // Goes through setValue so the pending flag is raised, and observers receive null.
        setValue(null)
    }
}
