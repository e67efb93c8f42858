/*
 * Shows a vertical list of card-management items inside a scroll view, using a layout inflated
 * when the view is created. Callers first pass the items and card status to setupManageCardList,
 * which builds the adapter and attaches it to the list. The status, enabled and NFC setters then
 * forward to that adapter, so calling them before setup fails on the uninitialised adapter. Item
 * and switch clicks are relayed to whichever listener is registered when the click happens.
 */
package br.com.daldadex.iti.prepaid.feat.detail.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidHubItemVO
import br.com.daldadex.iti.prepaid.domain.model.vo.SwitchManageCardV0
import br.com.daldadex.iti.prepaid.feat.detail.adapter.ManageCardPrepaidCard
import br.com.daldadex.iti.prepaid.feat.detail.adapter.PrepaidHubItemRecycleViewAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible

class ManageCardView : ScrollView {
    /**
     * Lazy so the lookup runs only after the constructor has inflated the layout that contains
     * this list.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<View>(R.id.rvManageCardList) as RecyclerView }
    private lateinit var prepaidHubItemRecycleViewAdapter: PrepaidHubItemRecycleViewAdapter
    private var manageCardListener: ManageCardPrepaidCard? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.prepaid_view_manage_card_details, this)
    }

    fun setupManageCardList(cardStatus: PrepaidCardStatus = PrepaidCardStatus.NORMAL, manageCardList: MutableList<PrepaidHubItemVO> = mutableListOf()) {

        val onItemClicked: (item: PrepaidHubItemVO) -> Unit
        // The listener is read at click time, not here, so it may be registered before or after
        // setup; with none set, clicks are ignored.
        onItemClicked = { item ->
            manageCardListener?.onItemClick(item)
        }
        val onSwitchClicked: (item: SwitchManageCardV0) -> Unit
        onSwitchClicked = { item ->
            manageCardListener?.onSwitchClick(item)
        }
        // Each call builds a fresh adapter, dropping any status or enabled settings applied to the
        // earlier one.
        prepaidHubItemRecycleViewAdapter = PrepaidHubItemRecycleViewAdapter(
            manageCardList,
            cardStatus,
            onItemClicked,
            onSwitchClicked
        )
        setupRecyclerView()
    }

    fun setManageOnClickListener(listener: ManageCardPrepaidCard) {
        manageCardListener = listener
    }

    fun setCardStatus(cardStatus: PrepaidCardStatus) {
        prepaidHubItemRecycleViewAdapter.setCardStatus(cardStatus)
    }

    fun setAllItemsEnabled(isEnabled: Boolean) {
        prepaidHubItemRecycleViewAdapter.setAllItemsEnabled(isEnabled)
    }

    fun setNfcIsEnabled(nfcEnabled: Boolean) {
        prepaidHubItemRecycleViewAdapter.setNfcIsEnabled(nfcEnabled)
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = prepaidHubItemRecycleViewAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
    }

    fun updateSwitchAccessibility() {
        if (isAccessibilityEnabled(context)) {
            // findViewById returns the first matching view in the hierarchy, so only one switch is
            // made accessible even if several rows use this id.
            val itemViewSwitch: View = findViewById(R.id.itemViewSwitch)
            makeAccessible(itemViewSwitch)
        }
    }

    fun setPrepaidCardEnabled(enabled: Boolean) {
        prepaidHubItemRecycleViewAdapter.setPrepaidCardEnabled(enabled)
    }
}
