/*
 * A base bottom sheet fragment that inflates whatever layout a subclass supplies through
 * setLayoutResId and gives it a shared background drawable. It forces the sheet fully expanded on
 * every resume. It ignores show() while a fragment with the same tag is already in the manager.
 * Subclasses must set the layout id before onCreateView runs, as SystemErrorDialog does in
 * onCreate.
 */
package br.com.daldadex.iti.feature.temp.views.errordialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.fragmentDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Stays 0 until a subclass calls setLayoutResId, which must happen before onCreateView
     * inflates it.
     */
    private var layoutResId: Int = 0

    fun setLayoutResId(layoutResId: Int) {
        this.layoutResId = layoutResId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutResId, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background =
            fragmentDrawable(
                R.drawable.legacy_itimalia_background_bottomsheetdialog
            )
    }

    /**
     * Method invoked when the Fragment is resumed.
     * It expands the Bottom Sheet.
     */
    override fun onResume() {
        super.onResume()
        dialog?.let {
            // design_bottom_sheet is the container the Material BottomSheetDialog places the
            // content in, and its behavior holds the expanded or collapsed state.
            val frameLayout =
                (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(frameLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Verifies if the dialog is already displayed before showing it again.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val existingFragment: Fragment? = manager.findFragmentByTag(tag)

        // Already added, return!
        if (existingFragment != null) {
            return
        }

        // Flushing queued transactions lets isAdded reflect a show that is still pending, so a
        // second call does not add this instance again.
        manager.executePendingTransactions()
        if (!isAdded) {
            super.show(manager, tag)
        }
    }
}
