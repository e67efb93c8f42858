/*
 * A card with a title, a description, a list, a try-again view and a loading shimmer, each looked
 * up lazily from a layout it inflates into itself. Construction first inflates that layout, then
 * hides the content group. It then gives the try-again view a spoken label and a button role for
 * accessibility. Any later lookup depends on that inflate step having run.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.simplelistinline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resource
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityInfo
import com.facebook.shimmer.ShimmerFrameLayout

internal class SimpleInlineListCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_simple_list_card_title) }
    private val tvDescription by lazy { findViewById<AppCompatTextView>(R.id.tv_simple_list_card_description) }
    private val rvCardContent by lazy { findViewById<RecyclerView>(R.id.rv_simple_list_card_content) }
    private val viewTryAgain by lazy { findViewById<View>(R.id.view_simple_list_card_try_again) }
    private val svLoading by lazy { findViewById<ShimmerFrameLayout>(R.id.sv_simple_list_card_load) }

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * switches all card content together.
     */
    private val groupCardContent by lazy { findViewById<Group>(R.id.gp_simple_list_card_content) }
    private val clUserInfo by lazy { findViewById<ConstraintLayout>(R.id.cl_simple_list_card_user_info) }

    init {
        inflate(context, R.layout.my_business_view_simple_list_inline_card, this)

        // This first touch of the lazy property must come after inflate, or the lookup would not
        // find the group in the hierarchy.
        groupCardContent.hide()

        // Screen readers speak contentDescription, so this text comes from a string resource
        // rather than from visible text.
        viewTryAgain.apply {
            contentDescription = resource(R.string.my_business_try_again_accessibility_button)
            // Announce the try-again view as a button
            setAccessibilityInfo(className = "android.widget.Button")
        }
    }
}
