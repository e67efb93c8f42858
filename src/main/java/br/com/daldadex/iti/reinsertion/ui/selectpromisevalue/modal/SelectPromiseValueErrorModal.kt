/*
 * Builds a modal body view that lists three fixed contact entries, each made from resource
 * strings, a themed icon and accessibility text. On construction it inflates its own layout into
 * itself, fills a list adapter with the entries and attaches that adapter to the inflated
 * RecyclerView.
 */
package br.com.daldadex.iti.reinsertion.ui.selectpromisevalue.modal

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.selectpromisevalue.SelectPromiseValueModalErrorVO
import br.com.daldadex.iti.reinsertion.ui.selectpromisevalue.adapter.SelectPromiseValueModalErrorAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityText
import com.daldadex.ids.components.extension.resolveIconAttr

class SelectPromiseValueErrorModal(activity: Activity) : ConstraintLayout(activity, null, 0) {

    /**
     * Resolved lazily because the RecyclerView exists only after the layout is inflated in init,
     * and setUpAdapter is the first code to read it.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view_select_promise_value_modal_error_numbers) }

    private val adapter = SelectPromiseValueModalErrorAdapter()
    /**
     * The list order is the row order shown; only the first entry passes isActionDial explicitly
     * as false, while the other two take whatever default the VO declares.
     */
    private val errorItems =
        listOf(
            SelectPromiseValueModalErrorVO(
                activity.getString(R.string.activity_contacts_renegotiation_whatsapp_phone),
                activity.getString(R.string.activity_contacts_renegotiation_whatsapp_hint),
                context.resolveIconAttr(R.attr.ids_icon_whatsapp_base),
                accessibilityText(R.string.activity_contacts_renegotiation_capitals_phone_accessibility),
                isActionDial = false
            ),
            SelectPromiseValueModalErrorVO(
                activity.getString(R.string.activity_contacts_renegotiation_capitals_phone),
                activity.getString(R.string.activity_contacts_renegotiation_capitals_hint),
                context.resolveIconAttr(R.attr.ids_icon_phone_base),
                accessibilityText(R.string.activity_contacts_renegotiation_capitals_phone_follow_up_accessibility)
            ),
            SelectPromiseValueModalErrorVO(
                activity.getString(R.string.activity_contacts_renegotiation_others_locations_phone),
                activity.getString(R.string.activity_contacts_renegotiation_others_locations_hint),
                context.resolveIconAttr(R.attr.ids_icon_phone_base),
                accessibilityText(R.string.activity_contacts_renegotiation_others_locations_follow_up_accessibility)
            )
        )

    /**
     * Property initializers run in declaration order before this block, so adapter and errorItems
     * are already built when setUpAdapter runs.
     */
    init {
        inflate(context, R.layout.view_select_promise_value_modal_error_numbers, this)
        setUpAdapter()
    }

    private fun setUpAdapter() {
        recyclerView.apply {
            // The labels tell the two adapter names apart: this line uses the view's own adapter
            // field, and the next sets the RecyclerView's adapter property. Rows are added before
            // attaching, so the first bind already sees all three.
            this@SelectPromiseValueErrorModal.adapter.addLines(errorItems)
            this@apply.adapter = this@SelectPromiseValueErrorModal.adapter
        }
    }
}
