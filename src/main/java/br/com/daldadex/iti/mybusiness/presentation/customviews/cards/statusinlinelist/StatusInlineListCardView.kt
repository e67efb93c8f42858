/*
 * Inflates the status inline list card layout into this view under a themed context, and keeps
 * lazily resolved references to its child views: the loading shimmer, the list, the title, the
 * texts, the content group and the containers. Each reference is looked up once, on first read,
 * and then cached. The layout must therefore be inflated before any of them is read. Construction
 * also gives the retry view an accessibility description and a button role.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.statusinlinelist

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.update
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * The style is wrapped into the context given to the superclass, so the inflated layout resolves
 * its attributes against that theme rather than the caller's plain context.
 */
class StatusInlineListCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    ContextThemeWrapper(context, R.style.MyBusiness_Widget_Card_TimelineList),
    attrs,
    defStyleAttr
) {
    /**
     * The lazy lookup runs once and caches its result, so it must first be read after inflation in
     * init, or the cached lookup finds nothing.
     */
    private val shimmer: ShimmerFrameLayout by lazy {
        findViewById(R.id.sv_inline_list_card_load)
    }

    private val rvCardView: RecyclerView by lazy {
        findViewById(R.id.rvViewContent)
    }

    private val icon: ItiTextViewIcon by lazy {
        findViewById(R.id.itvIconCardStatusList)
    }

    private val title: AppCompatTextView by lazy {
        findViewById(R.id.tvTitleCardDetailsList)
    }

    private val description: AppCompatTextView by lazy {
        findViewById(R.id.tvStatusInlineListDescription)
    }

    private val label: AppCompatTextView by lazy {
        findViewById(R.id.tvStatusInlineListInfoLabel)
    }

    private val total: AppCompatTextView by lazy {
        findViewById(R.id.tvStatusInlineListTotal)
    }

    private val groupCardContent: Group by lazy {
        findViewById(R.id.gp_inline_list_card_content)
    }

    private val descriptionContent: ConstraintLayout by lazy {
        findViewById(R.id.clStatusInlineListDescription)
    }

    private val descriptionTitle: AppCompatTextView by lazy {
        findViewById(R.id.tvStatusInlineListDescriptionTitle)
    }

    private val containerValueInfo: ConstraintLayout by lazy {
        findViewById(R.id.clContainerValueInfo)
    }

    private val contentValueInfo: ConstraintLayout by lazy {
        findViewById(R.id.clStatusInlineListContentValueInfo)
    }

    private val viewTryAgain: View by lazy {
        findViewById(R.id.view_inline_list_card_try_again)
    }

    init {
        // The layout attaches itself as children of this view. It uses the themed context and has
        // to run before viewTryAgain is read below.
        inflate(this.context, R.layout.my_business_view_status_inlinne_list_card, this)

        with(viewTryAgain) {
            contentDescription = getString(R.string.my_business_try_again_accessibility_button)
            // The widget class name is passed as the role, so the retry view is described as a
            // button even though it is declared as a plain View.
            update(
                role = "android.widget.Button"
            )
        }
    }

}
