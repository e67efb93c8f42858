/*
 * A ConstraintLayout card that shows a consolidated statement in one of three states: shimmer
 * loading, an error with optional retry, or content with an icon, description and a detail list.
 * Callers drive it through setLoading, showError and setData; showError and setData both stop the
 * shimmer first. resetState puts the view back into an empty content layout before a new load or a
 * retry. Child views are looked up lazily, so they resolve only after init has inflated the layout
 * into this view.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.statements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.ConsolidatedStatementDetailsVO
import br.com.daldadex.iti.mybusinessmanage.data.model.ConsolidatedStatementVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toAccessibleText
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.insights.InsightsResourcesProvider
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.combine
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resolveText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.animateVisibility
import com.elrerix.core.extensions.hasItems
import com.elrerix.ititextviewicon.ItiTextViewIcon
import java.util.Collections
import java.util.EnumSet

class ConsolidatedStatementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every lazy lookup below depends on the inflate call in init having run before the first
     * access.
     */
    private val shimmerLoading: ShimmerFrameLayout by lazy {
        findViewById(R.id.shimmerLoading)
    }
    private val statementConsolidatedIcon: AppCompatImageView by lazy {
        findViewById(R.id.ivConsolidatedIcon)
    }
    private val statementConsolidatedTitle: AppCompatTextView by lazy {
        findViewById(R.id.tvConsolidatedTitle)
    }
    private val statementConsolidatedMainTitle: AppCompatTextView by lazy {
        findViewById(R.id.tvConsolidatedMainTitle)
    }
    private val statementConsolidatedDetails: RecyclerView by lazy {
        findViewById(R.id.rvConsolidatedDetails)
    }

    private val vLine: View by lazy {
        findViewById(R.id.vLine)
    }
    private val statementConsolidatedGroupError: Group by lazy {
        findViewById(R.id.vgConsolidatedError)
    }
    private val statementConsolidatedGroupContent: Group by lazy {
        findViewById(R.id.vgConsolidatedContent)
    }

    private val tvErrorMessage: AppCompatTextView by lazy {
        findViewById(R.id.tvErrorMessage)
    }
    private val ivErrorIcon: ItiTextViewIcon by lazy {
        findViewById(R.id.icErrorIcon)
    }

    /**
     * Created once and attached to the RecyclerView in init; bindDetails submits every later list
     * to this same instance.
     */
    private val adapter: ConsolidatedDetailAdapter by lazy {
        ConsolidatedDetailAdapter()
    }

    init {
        // Must run before markAsHeading and the RecyclerView setup, because those touch lazy views
        // that are found through findViewById.
        inflate(context, R.layout.my_business_manage_view_consolidated_statement, this)
        statementConsolidatedMainTitle.markAsHeading()

        statementConsolidatedDetails.apply {
            adapter = this@ConsolidatedStatementView.adapter
            isNestedScrollingEnabled = false
            // Starts the list empty, so no detail rows show until data is bound.
            this@ConsolidatedStatementView.adapter.submitList(null)
        }
    }

    /**
     * Turning loading on also clears old content and any error before the shimmer starts; turning
     * it off only stops the animation. Visibility is animated in both cases.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            resetState()
            shimmerLoading.startShimmer()
        } else {
            shimmerLoading.stopShimmer()
        }
        shimmerLoading.animateVisibility(isLoading)
    }

    fun showError(
        @StringRes icon: Int = R.string.iti_icon_itaufonts_reload,
        @StringRes message: Int = R.string.my_business_manage_statement_consolidated_error,
        onRetry: (() -> Unit)? = null
    ) {
        setLoading(false)

        statementConsolidatedGroupContent.setVisible(false)
        statementConsolidatedGroupError.setVisible(true)

        ivErrorIcon.text = resolveText(icon)
        tvErrorMessage.apply {
            text = resolveText(message).formatText()
            contentDescription = resolveText(message).toAccessibleText()

            // Wraps the caller's callback so the view returns to the content state before the
            // retry runs; with no onRetry this stays null.
            val onRetryAction = onRetry?.let {
                {
                    resetState()
                    onRetry()
                }
            }

            onRetryAction?.let { action ->
                markAsButton()
                setOnClickListener { action() }
                ivErrorIcon.setOnClickListener { action() }
            } ?: run {
                setOnClickListener(null)
                ivErrorIcon.setOnClickListener(null)
            }
        }
    }

    /**
     * Restores the default coins icon, hides the divider and list, and switches from the error
     * group to the content group.
     */
    private fun resetState() {
        bindIcon(R.drawable.my_business_manage_ic_coins)
        bindDescription(emptyString())
        bindDetails(null)
        // Runs after bindDescription, which sets the main title, so the reset ends with an empty
        // main title.
        statementConsolidatedMainTitle.text = emptyString()
        statementConsolidatedGroupError.setVisible(false)
        statementConsolidatedGroupContent.setVisible(true)
    }

    fun setData(item: ConsolidatedStatementVO) {
        setLoading(false)

        // Keeps only the resources whose key matches the statement's icon
        val iconRes = item.icon?.let { key ->
            Collections.unmodifiableSet(
                EnumSet.allOf(InsightsResourcesProvider::class.java).apply {
                    // Keeps only the constants whose key equals the statement's icon. If none
                    // match, the set is empty, takeIf yields null, and bindIcon leaves the current
                    // image in place.
                    retainAll { it.key == key }
                }
            ).takeIf { it.isNotEmpty() }?.combine()
        }

        bindIcon(iconRes)
        bindDescription(item.description)
        bindDetails(item.details)
    }

    /**
     * A null icon leaves the image untouched, so a missing or unknown key keeps whatever drawable
     * is already shown.
     */
    private fun bindIcon(@DrawableRes icon: Int?) = icon?.let {
        statementConsolidatedIcon.setImageResource(it)
    }

    private fun bindDescription(text: String?) {
        // The main title is always the fixed resource text; only the secondary title carries the
        // statement description.
        statementConsolidatedMainTitle.text =
            statementConsolidatedTitle.resolveText(R.string.my_business_manage_title_statement_consolidated)
        statementConsolidatedTitle.apply {
            // A null description becomes an empty string, and the same text feeds both the visible
            // text and its accessible description.
            setText(text.orEmpty().formatText())
            contentDescription =
                text.orEmpty().toAccessibleText()
        }
    }

    private fun bindDetails(data: List<ConsolidatedStatementDetailsVO>?) {
        // The divider and the list share one visibility test, so both hide together when there are
        // no detail items.
        vLine.setVisible(data.hasItems())
        statementConsolidatedDetails.setVisible(data.hasItems())
        adapter.submitList(data)
    }
}
