/*
 * Rounded card that inflates a player-list layout and shows its items through one
 * VirtualPlayerAdapter. Callers push data with setPlayers and route item clicks with
 * setClickHandler. Both calls only forward to the adapter, which init attaches to the
 * RecyclerView.
 */
package br.com.daldadex.iti.prepaid.feat.detail.views.virtualplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.domain.model.business.virtualplayer.VirtualPlayerBO
import br.com.daldadex.iti.prepaid.feat.detail.adapter.VirtualPlayerAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

class VirtualPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val recyclerLazy: Lazy<RecyclerView> = lazy { findViewById<View>(R.id.rv_virtual_player) as RecyclerView }
    private val titleLazy: Lazy<TextView> = lazy { findViewById<View>(R.id.tv_virtual_players_title) as TextView }

    private val recycler get() = recyclerLazy.value
    private val titleView get() = titleLazy.value

    /**
     * Declared above init so it already exists when setupViews attaches it; if it were moved below
     * init, the recycler would be given null.
     */
    private val adapter = VirtualPlayerAdapter()

    init {
        setupViews(context)
        applyAccessibility()
    }

    /**
     * The recycler lookup is lazy, so it must come after the inflate call.
     */
    private fun setupViews(context: Context) {
        inflate(context, R.layout.prepaid_view_virtual_player, this)
        val dimensionResource = resources.getDimension(R.dimen.iti_s_xs)
        radius = dimensionResource

        recycler.adapter = adapter
    }

    private fun applyAccessibility() {
        titleView.setupAccessibility()
    }

    /**
     * Hands the list to the adapter, which then replaces the shown items with it.
     */
    fun setPlayers(list: List<VirtualPlayerBO>) {
        adapter.submitList(list)
    }

    fun setClickHandler(handler: VirtualPlayerViewClickHandler) {
        adapter.setClickHandler(handler)
    }
}
