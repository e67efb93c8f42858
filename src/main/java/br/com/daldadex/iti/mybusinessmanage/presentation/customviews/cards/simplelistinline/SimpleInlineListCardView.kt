/*
 * A card of the payer that inflates its layout and keeps its content group hidden until setupCard
 * fills it. isLoading and isErrorState switch between the shimmer, the content and the try-again
 * view by visibility alone. setRetryClickListener attaches what a tap on try-again does. None of
 * these calls fetches data; the host calls them in order: loading, then setupCard or the error
 * state.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.simplelistinline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.SimpleInlineListVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showIf
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The payer's card: a loading shimmer, the user's name with title/value lines, or a try-again view.
 */
class SimpleInlineListCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The views are lazy so that they are first resolved after inflate in init; eager lookups
     * would run before the layout exists.
     */
    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_simple_list_card_title) }
    private val tvDescription by lazy { findViewById<AppCompatTextView>(R.id.tv_simple_list_card_description) }
    private val rvCardContent by lazy { findViewById<RecyclerView>(R.id.rv_simple_list_card_content) }
    private val viewTryAgain by lazy { findViewById<View>(R.id.view_simple_list_card_try_again) }
    private val svLoading by lazy { findViewById<ShimmerFrameLayout>(R.id.sv_simple_list_card_load) }
    private val groupCardContent by lazy { findViewById<Group>(R.id.gp_simple_list_card_content) }

    init {
        inflate(context, R.layout.my_business_view_simple_list_inline_card, this)
        // Nothing empty shows before data arrives. The shimmer is not started here;
        // isLoading(true) does that.
        groupCardContent.hide()
    }

    /**
     * The user's name goes in the title view and the data's title in the description view. This
     * call leaves the shimmer and try-again views as they are, and builds a new adapter each time.
     */
    fun setupCard(data: SimpleInlineListVO) {
        tvTitle.text = data.username
        tvDescription.text = data.title
        rvCardContent.adapter = SimpleInlineListItemAdapter(data.details)
        groupCardContent.show()
    }

    /** Loading shows the shimmer over hidden content; the try-again view hides either way. */
    fun isLoading(isLoading: Boolean) {
        viewTryAgain.hide()
        svLoading.showIf(isLoading)
        if (isLoading) {
            groupCardContent.hide()
            svLoading.startShimmer()
        } else {
            // Ending the loading state does not bring the content back. Only setupCard or
            // isErrorState(false) shows the content group again.
            svLoading.stopShimmer()
        }
    }

    fun isErrorState(hasError: Boolean) {
        // isErrorState(false) shows the content group even if setupCard has never filled it.
        groupCardContent.showIf(!hasError)
        viewTryAgain.showIf(hasError)
        svLoading.hide()
        svLoading.stopShimmer()
    }

    fun setRetryClickListener(listener: () -> Unit) {
        // Each call replaces the previous listener, and a tap changes no view state by itself.
        viewTryAgain.setOnClickListener { listener() }
    }
}
