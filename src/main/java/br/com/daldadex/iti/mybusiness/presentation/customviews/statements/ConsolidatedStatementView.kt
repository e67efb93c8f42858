/*
 * Displays a consolidated statement card with an icon, a fixed main title, an HTML-rendered
 * description, a list of detail rows in a RecyclerView, a shimmer placeholder and an error group.
 * Callers call setLoading(true) while fetching, which resets the card to the default coin icon and
 * empty texts, then call setData, which stops the shimmer and binds the item. Every child view is
 * looked up lazily, so each one resolves by id on first use after init has inflated the layout.
 * prepareRetry exposes the same reset to RetryClickListener.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.statements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.ConsolidatedStatementDetailsVO
import br.com.daldadex.iti.mybusiness.data.model.ConsolidatedStatementVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeCompact
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy
import br.com.daldadex.iti.mybusiness.domain.extensions.removeBreakLines
import br.com.daldadex.iti.mybusiness.presentation.customviews.insights.InsightsResourcesProvider
import br.com.daldadex.iti.mybusiness.presentation.resources.firstDrawableRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.asHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.isNotNullOrEmpty
import com.elrerix.core.extensions.toggleVisibility
import com.elrerix.ititextviewicon.ItiTextViewIcon
import java.util.Collections
import java.util.EnumSet

class ConsolidatedStatementView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  private val icon by lazy { findViewById<AppCompatImageView>(R.id.ivConsolidatedIcon) }
  private val title by lazy { findViewById<AppCompatTextView>(R.id.tvConsolidatedTitle) }
  private val mainTitle by lazy { findViewById<AppCompatTextView>(R.id.tvConsolidatedMainTitle) }
  private val details by lazy { findViewById<RecyclerView>(R.id.rvConsolidatedDetails) }
  private val loading by lazy { findViewById<ShimmerFrameLayout>(R.id.shimmerLoading) }
  private val line by lazy { findViewById<View>(R.id.vLine) }
  private val errorGroup by lazy { findViewById<Group>(R.id.vgConsolidatedError) }
  private val contentGroup by lazy { findViewById<Group>(R.id.vgConsolidatedContent) }
  private val errorMessage by lazy { findViewById<AppCompatTextView>(R.id.tvErrorMessage) }
  private val errorIcon by lazy { findViewById<ItiTextViewIcon>(R.id.icErrorIcon) }
  /**
   * A single adapter instance serves both init and every later bindDetails call.
   */
  private val detailsAdapter by lazy { ConsolidatedDetailAdapter() }

  init {
    // Inflation must come first, because the lazy view properties used in the next lines look up
    // their ids on first access.
    inflate(context, R.layout.my_business_view_consolidated_statement, this)
    mainTitle.asHeading()
    details.adapter = detailsAdapter
    // The list does not handle nested scrolling itself and moves with the surrounding layout.
    details.isNestedScrollingEnabled = false
    // The adapter starts with no items until data arrives.
    detailsAdapter.updateItems(null)
  }

  fun setLoading(isLoading: Boolean) {
    when {
      isLoading -> {
        // Starting a load clears earlier content and error state, so the shimmer never overlays
        // stale data.
        resetContent()
        loading.startShimmer()
      }
      else -> loading.stopShimmer()
    }
    loading.toggleVisibility(isLoading)
  }

  private fun resetContent() {
    setIcon(R.drawable.my_business_ic_coins)
    bindTitle(emptyString())
    bindDetails(null)
    // This runs after bindTitle, so during loading the main title stays empty even though
    // bindTitle has just filled it.
    mainTitle.text = emptyString()
    // Only this reset hides the error group and shows the content group, and setData leaves both
    // as they are.
    errorGroup.setVisible(false)
    contentGroup.setVisible(true)
  }

  fun setData(item: ConsolidatedStatementVO) {
    // Passing false only stops and hides the shimmer and leaves the bound content in place.
    setLoading(false)
    val icon = item.icon
    val description = item.description
    val details = item.details
    // Looks up the insight resource whose key matches the item's icon
    val iconKey = icon?.let { key ->
      Collections.unmodifiableSet(
        EnumSet.allOf(InsightsResourcesProvider::class.java).apply {
          // Keeps only the entries whose key equals the item's icon. An icon with no matching key
          // empties the set, takeIf then yields null, and no drawable is chosen.
          retainAll { key == it.key }
        }
      ).takeIf {
        it.isNotEmpty()
      }?.firstDrawableRes()
    }
    // A null resource leaves the previous image in place, because setIcon ignores null.
    setIcon(iconKey)
    bindTitle(description)
    bindDetails(details)
  }

  private fun setIcon(@DrawableRes iconRes: Int?) {
    iconRes?.let {
      icon.setImageResource(iconRes)
    }
  }

  private fun bindTitle(text: String) {
    mainTitle.text = title.getString(R.string.my_business_title_statement_consolidated)
    // The visible text is rendered in legacy HTML mode, while the content description first drops
    // line breaks and then uses compact mode.
    title.text = text.fromHtmlModeLegacy()
    title.contentDescription = text.removeBreakLines().fromHtmlModeCompact()
  }

  private fun bindDetails(list: List<ConsolidatedStatementDetailsVO>?) {
    // The divider and the list are hidden together when the list is null or empty, but the adapter
    // still receives the list.
    line.setVisible(list.isNotNullOrEmpty())
    details.setVisible(list.isNotNullOrEmpty())
    detailsAdapter.updateItems(list)
  }

  companion object {
    /**
     * As an extension declared inside the class, it can call the private resetContent, which lets
     * RetryClickListener in the same module reset the card.
     */
    internal fun ConsolidatedStatementView.prepareRetry() {
      resetContent()
    }
  }
}
