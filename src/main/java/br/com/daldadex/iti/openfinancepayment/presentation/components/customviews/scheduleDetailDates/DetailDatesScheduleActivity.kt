/*
 * Shows a full-screen list of date strings passed in the intent extra "listItems", drawn by
 * ItemDateViewHolder, with a return icon that closes the screen. onCreate must read the extras
 * before setupRecyclerView, because the adapter takes the list when it is built.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.scheduleDetailDates

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import com.elrerix.ititextviewicon.ItiTextViewIcon

class DetailDatesScheduleActivity : OpenFinancePaymentBaseInjectActivity(){

    /**
     * Nullable because getStringArrayList returns null when the key is absent; the adapter treats
     * null as an empty list.
     */
    private var items: List<String>? = listOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opfp_detail_dates_schedule_fragment)
        if(intent != null){
            intent.extras?.let {
                items = it.getStringArrayList("listItems")
            }
        }

        setupRecyclerView()
        setupReturnButton()
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView_detail_items)
        // The adapter keeps the list reference it gets here, so reassigning items later would not
        // update the rows.
        recyclerView.adapter = ItemDateViewHolder(items)
    }
    private fun setupReturnButton(){
        findViewById<ItiTextViewIcon>(R.id.icon_detail_return).setOnClickListener { finishOnClick(this, it) }
    }

    private fun finishOnClick(
        activity: DetailDatesScheduleActivity,
        it: View?
    ) {
        activity.finish()
    }
}
