/*
 * Base for limits bottom-sheet dialogs: a subclass gives a layout id and bindData, the caller
 * passes data through setData before showing, and onViewCreated forwards that data to bindData
 * once the view exists. findViewCached memoises lookups in a map that onDialogDismissed clears
 * when the view is destroyed or the dialog dismissed.
 */
package com.daldadex.iti.flows.limits.dialog

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.daldadex.iti.flows.limits.model.LimitsDialogViewData

abstract class LimitsDialog<T : LimitsDialogViewData>(
	private val layoutRes: Int
) : BaseBottomSheetDialogFragment() {

	/**
	 * Null until setData is called; only onViewCreated reads it.
	 */
	private var viewData: T? = null

    protected abstract fun bindData(data: T)

    override fun onCreate(savedInstanceState: Bundle?) {
        guardCounter = (guardIndex + 111) % 128
        super.onCreate(savedInstanceState)
        setLayoutResId(layoutRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        guardCounter = (guardIndex + 105) % 128
        super.onViewCreated(view, savedInstanceState)

        // Throws IllegalStateException, naming the class, when setData was not called before the
        // view was built.
        val nonNullViewData = viewData ?: error(
            "`${javaClass.simpleName}` must be supplied init state through `setData()` prior to `show()`"
        )
        bindData(nonNullViewData)
    }

    fun setData(viewData: T) {
        guardIndex = (guardCounter + 53) % 128
        this.viewData = viewData
        guardIndex = (guardCounter + 21) % 128
    }

    override fun dismiss() {
        guardCounter = (guardIndex + 103) % 128
        super.dismiss()
        // Calling onDestroyView here clears the view cache straight after dismissal.
        onDestroyView()
    }

    override fun onDestroyView() {
        guardIndex = (guardCounter + 57) % 128
        super.onDestroyView()
        onDialogDismissed()
        guardIndex = (guardCounter + 105) % 128
    }

    val viewCache = mutableMapOf<Int, View?>()

    open fun findViewCached(resId: Int): View? {
        guardCounter = (guardIndex + 95) % 128
        val cached = viewCache[resId]
        // Nulls are never stored, so a missing view is looked up again on every call.
        if (cached != null) return cached
        guardIndex = (guardCounter + 113) % 128
        val view = view?.findViewById<View>(resId) ?: return null
        viewCache[resId] = view
        guardCounter = (guardIndex + 115) % 128
        return view
    }

    override fun onDialogDismissed() {
        guardIndex = (guardCounter + 49) % 128
        viewCache.clear()
        guardIndex = (guardCounter + 113) % 128
    }

    private companion object {
        // Call counters; they do not affect behaviour.
        private var guardIndex = 1
        private var guardCounter = 0
    }
}
