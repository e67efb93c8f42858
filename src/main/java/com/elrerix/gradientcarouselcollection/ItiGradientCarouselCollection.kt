package com.elrerix.gradientcarouselcollection

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.iti.gradientcarouselcollection.R

class ItiGradientCarouselCollection
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val rvCarousel by lazy { findViewById<RecyclerView>(R.id.rvCarrouselItens) }

    init {
        inflate(context, R.layout.itimalia_gradient_carousel_collection, this)
    }

    /**
     * This method is responsible for configure the carousel.
     *
     * @param dataSet the gradient cards that will show inside the carousel.
     * @param backgroundCardColorId the color id for set the background that will be apply in all cards
     */
    fun setItems(dataSet: List<GradientCardItemData>, backgroundCardColorId: Int) {
        rvCarousel.layoutManager = rvCarousel.context.run {
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }
        rvCarousel.adapter = CarouselCollectionAdapter(dataSet,backgroundCardColorId)
        val context = rvCarousel.context
        val resources = context.resources
        val count = dataSet.size
        val offset = resources.getDimension(R.dimen.collection_cards_offset).toInt()
        val margin = resources.getDimension(R.dimen.collection_cards_margin).toInt()
        val decoration = HorizontalDecoration(count, offset, margin)
        rvCarousel.addItemDecoration(decoration)
    }
}
