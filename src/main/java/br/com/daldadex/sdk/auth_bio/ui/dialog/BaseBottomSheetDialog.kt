/*
 * Hosts a bottom sheet whose content layout is chosen before display, gives its root view a
 * rounded background, and opens it fully expanded each time it resumes. Callers must call
 * initDialog before the fragment creates its view, because onCreateView inflates whatever id is
 * stored. show adds the fragment in a transaction. If commit throws IllegalStateException, show
 * logs through ObservabilitySdk and retries with commitAllowingStateLoss, and it logs again if the
 * retry also fails.
 */
package br.com.daldadex.sdk.auth_bio.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import br.com.daldadex.sdk.auth_bio.R
import br.com.daldadex.sdk.auth_bio.observability.ObservabilitySdk
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import crypto.CipherState3
import timber.log.Timber

open class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    private var layoutId: Int = 0

    fun initDialog(layoutId: Int) {
        this.layoutId = layoutId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.drawable_botom_rounded)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val beginTransaction = manager.beginTransaction()
        beginTransaction.add(this, tag)
        try {
            beginTransaction.commit()
        } catch (e: IllegalStateException) {
            // Sets the operation label on the shared observability data before e.sendLog() reports
            // the first failure.
            ObservabilitySdk.observabilityData.operation = decodeString(40883 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).intern()
            e.sendLog()
            // Retry without failing when the state has already been saved
            try {
                // A new transaction is built, and commitAllowingStateLoss tolerates state that has
                // already been saved, at the cost that this addition may be lost if the state is
                // restored.
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            } catch (e2: IllegalStateException) {
                e2.sendLog()
                Timber.tag(decodeString(View.MeasureSpec.getSize(0) + 51749, charArrayOf()).intern()).e(decodeString(35729 - Color.blue(0), charArrayOf()).intern() + e2)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        expandFullDialog()
    }

    private fun expandFullDialog() {
        // dialog may be null or another Dialog type, and these as? casts turn the method into a
        // no-op in that case instead of throwing.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        if (bottomSheetDialog != null) {
            val bottomSheet = bottomSheetDialog.findViewById<View>(MaterialR.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                // Because this runs on every onResume, a sheet that the user collapsed opens fully
                // again when the fragment resumes.
                BottomSheetBehavior.from<View>(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    // Decodes an obfuscated string constant
    private fun decodeString(seed: Int, encoded: CharArray): String {
        // multiplier and index are shared fields on CipherState3, so the lock keeps concurrent
        // calls from overwriting each other's loop state.
        synchronized(CipherState3.lock) {
            CipherState3.multiplier = seed
            val decoded = CharArray(encoded.size)
            CipherState3.index = 0
            while (CipherState3.index < encoded.size) {
                // Each output char is the input code XOR (index * seed) XOR decryptionKey, then
                // truncated back to a char.
                decoded[CipherState3.index] = ((encoded[CipherState3.index].code.toLong() xor (CipherState3.index * CipherState3.multiplier).toLong()) xor decryptionKey).toInt().toChar()
                CipherState3.index++
            }
            return String(decoded)
        }
    }

    companion object {
        /**
         * This fixed key is XORed into every character that decodeString produces.
         */
        private val decryptionKey = 3582291074416593367L
    }
}
