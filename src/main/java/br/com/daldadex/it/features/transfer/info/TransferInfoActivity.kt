/*
 * Shows a list of transfer questions and answers. onCreate makes the title visible, sets up a
 * vertical list fed by TransferInfoAdapter with questions from TransferInfoFactory, wires the
 * close button, and then records a screen view through the default method in
 * TransferInfoAdobeTracker. Every view lookup goes through findView, which stores each found view
 * in viewCache by id.
 */
package br.com.daldadex.it.features.transfer.info

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.extensions.onClick
import com.daldadex.iti.core.extensions.visibilityString

class TransferInfoActivity : BaseActivity(R.layout.activity_transfer_info), TransferInfoAdobeTracker {

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTitle()
        setupRecyclerView()
        setupCloseButton()
        trackScreenView()
    }

    /**
     * A cached view is returned directly. Otherwise the view is looked up and stored, but only
     * when the lookup is non-null, so a missing id is searched for again on every call.
     */
    override fun findView(@IdRes id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    private fun setupTitle() {
        (findView(R.id.tvTransferInfoTitle) as TextView).visibilityString(true)
    }

    private fun setupRecyclerView() {
        // A LinearLayoutManager built from a context alone lays items out vertically.
        with(findView(R.id.rvTransferInfo) as RecyclerView) {
            layoutManager = LinearLayoutManager(this@TransferInfoActivity)
        }
        (findView(R.id.rvTransferInfo) as RecyclerView).descendantFocusability =
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        (findView(R.id.rvTransferInfo) as RecyclerView).adapter =
            TransferInfoAdapter(TransferInfoFactory.createQuestions(this))
    }

    private fun setupCloseButton() {
        (findView(R.id.btClose) as ButtonIcon).onClick(this)
    }

    companion object
}
