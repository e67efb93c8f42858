/*
 * Shows a bank-slip ticket in a limits bottom sheet: bindData fills the ticket view with the data
 * and makes its close icon dismiss the sheet. Looked-up views are kept in their own map until the
 * view is destroyed, when onDialogDismissed empties it.
 */
package com.daldadex.iti.flows.limits.dialog

import android.view.View
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.flows.limits.model.LimitsBankSlipViewData
import com.daldadex.iti.flows.limits.ticket.LimitsTicketView
import com.daldadex.iti.limits.R

class LimitsBankSlipDialog : LimitsDialog<LimitsBankSlipViewData>(R.layout.dialog_limits_ticket) {

	override fun bindData(data: LimitsBankSlipViewData) {
		guardCounter2 = (guardIndex2 + 41) % 128
		// If the id resolves to nothing, including before the view exists, the non-null cast
		// throws.
		val ticketView = findViewCached(R.id.limitsTicketView) as LimitsTicketView
		ticketView.setValuesTicket(data)

		ticketView.ivClose.setVisible(true)
		InstrumentationCallbacks.setOnClickListenerCalled(ticketView.ivClose, View.OnClickListener {
			guardIndex2 = (guardCounter2 + 3) % 128
			onCloseClicked(it)
		})
		guardCounter2 = (guardIndex2 + 77) % 128
	}

	private fun onCloseClicked(view: View) {
		guardCounter2 = (guardIndex2 + 81) % 128
		dismiss()
		guardIndex2 = (guardCounter2 + 59) % 128
	}

    override fun onDestroyView() {
        guardCounter2 = (guardIndex2 + 21) % 128
        super.onDestroyView()
        // super.onDestroyView already dispatches to this class's onDialogDismissed, so the map is
        // cleared twice; the second clear finds it empty.
        onDialogDismissed()
    }

    val ticketViewCache = mutableMapOf<Int, View?>()

    override fun findViewCached(resId: Int): View? {
        guardCounter2 = (guardIndex2 + 103) % 128
        val cached = ticketViewCache[resId]
        if (cached != null) return cached
        guardIndex2 = (guardCounter2 + 107) % 128
        // With no view yet, or after teardown, this returns null and stores nothing.
        val view = view?.findViewById<View>(resId) ?: return null
        ticketViewCache[resId] = view
        return view
    }

    override fun onDialogDismissed() {
        guardIndex2 = (guardCounter2 + 61) % 128
        ticketViewCache.clear()
        guardIndex2 = (guardCounter2 + 19) % 128
    }

    private companion object {
        // Call counters; they do not affect behaviour.
        private var guardIndex2 = 1
        private var guardCounter2 = 0
    }
}
