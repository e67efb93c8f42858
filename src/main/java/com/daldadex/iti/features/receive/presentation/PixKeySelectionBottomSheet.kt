/*
 * A bottom sheet dialog that displays itself as soon as it is constructed and lists the given
 * items in a RecyclerView. Picking an item closes the sheet, then passes that item's document type
 * and masked key to onClickListener. The sheet expands fully once shown. onStart wires the list,
 * the close arrow and accessibility, and guards each step so that repeated starts do not redo the
 * setup.
 */
package com.daldadex.iti.features.receive.presentation

import android.content.Context
import android.content.DialogInterface
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setAccessibilityProperties
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType

class PixKeySelectionBottomSheet(
    context: Context,
    private val items: List<PixKeyItem>,
    private val onClickListener: (PixKeyDocumentType, String) -> Unit
) : BottomSheetDialog(context) {

    /**
     * These lazy lookups first run in onStart, after init has set the content view, and give null
     * if the layout lacks the id.
     */
    private val tvArrow: TextView? by lazy {
        findViewById(R.id.tvPixSelection)
    }

    private val tvUpper: TextView? by lazy {
        findViewById(R.id.tvPixSelectionKeyTextUpper)
    }

    private val recyclerView: RecyclerView? by lazy {
        findViewById(R.id.rvPixSelection)
    }

    init {
        setContentView(R.layout.view_pix_key_selection_bottom_sheet)
        setOnShowListener { expandBottomSheet(it) }
        show()
    }

    private fun expandBottomSheet(it: DialogInterface?) {
        // design_bottom_sheet is the Material container. Forcing STATE_EXPANDED opens the sheet at
        // full height instead of a partial peek height.
        findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the dialog starts, so the null check keeps the adapter from
        // being rebuilt.
        if (recyclerView?.adapter == null) {
            recyclerView?.adapter = Adapter(items) { documentType, pixKeyMasked ->
                dismiss()
                onClickListener(documentType, pixKeyMasked)
            }
        }
        // This guard keeps repeated onStart calls from registering the close listener again.
        if (tvArrow?.hasOnClickListeners() != true) {
            tvArrow?.let { arrow ->
                InstrumentationCallbacks.setOnClickListenerCalled(arrow) { dismiss() }
            }
        }

        tvArrow?.setAccessibilityProperties(
            contentDescription = context.getString(R.string.receive_close),
            role = "android.widget.Button"
        )
        tvUpper?.setAccessibilityHeading()
    }
}
