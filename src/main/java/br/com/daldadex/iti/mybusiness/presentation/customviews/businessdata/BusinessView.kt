/*
 * Shows an avatar image above a list of BusinessVO items, inside a ConstraintLayout that inflates
 * its own layout when it is created. setupRecycler gives the list to a BusinessItemAdapter, along
 * with a callback that forwards to the handler stored by setAction, so the two methods can be
 * called in either order.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.businessdata

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.BusinessVO
import com.google.android.material.imageview.ShapeableImageView

class BusinessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val businessPicture: ShapeableImageView by lazy {
        findViewById(R.id.ivBusinessPicture)
    }

    private val recyclerBusinessData: RecyclerView by lazy {
        findViewById(R.id.recyclerBusinessData)
    }

    private val adapterBData: BusinessItemAdapter by lazy {
        BusinessItemAdapter()
    }

    /**
     * Defaults to a no-op so the forwarding callback can run safely before setAction is ever
     * called.
     */
    private var action: (BusinessVO) -> Unit = {}

    /**
     * The layout must be inflated before setupAdapter touches the lazy RecyclerView, because
     * findViewById only finds children once they exist.
     */
    init {
        inflate(context, R.layout.my_business_view_business, this)
        setupAdapter()
    }

    fun setAvatar(avatar: Int = R.drawable.my_business_ic_profile_avatar){
        businessPicture.setImageResource(avatar)
    }

    private fun setupAdapter() {
        recyclerBusinessData.apply {
            adapter = adapterBData
            isNestedScrollingEnabled = false
        }
    }

    fun setupRecycler(items: List<BusinessVO>) {
        adapterBData.apply {
            // This reads the view's action field on each call instead of capturing its current
            // value, so a later setAction changes the handler without rebuilding the list.
            this.action = { this@BusinessView.action(it) }
            this.items = items.toMutableList()
        }
    }

    fun setAction(action: (BusinessVO) -> Unit) {
        this.action = action
    }
}
