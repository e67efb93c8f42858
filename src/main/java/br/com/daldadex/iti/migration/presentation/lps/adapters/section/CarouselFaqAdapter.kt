/*
 * Renders one FAQ section of a landing page as a single RecyclerView row: the adapter reports one
 * item and binds the same LpsFaqSectionVO to its one view holder. Binding sets the background from
 * isWhiteColor, then the title and image, then an optional step carousel and an optional FAQ
 * action list. The carousel's ViewPager2 and its dot indicator update each other. A click on a FAQ
 * item sends its action string to trackListener first, then to onActionClickListener.
 */
package br.com.daldadex.iti.migration.presentation.lps.adapters.section

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationCloseDoorFaqSectionBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.domain.vo.LpsFaqItemVO
import br.com.daldadex.iti.migration.domain.vo.LpsFaqSectionVO
import br.com.daldadex.iti.migration.extensions.applyPadding
import br.com.daldadex.iti.migration.extensions.loadDrawable
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.StepsAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.extension.resolveColor

internal class CarouselFaqAdapter(
    private val data: LpsFaqSectionVO,
    private val isWhiteColor: Boolean = false,
    private val onActionClickListener: ((action: String) -> Unit)? = null,
    private val trackListener: ((action: String) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The whole section is one row, so position is never used when binding.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a LandingPageFaqViewHolder.
        bindFaqViewHolder(holder as LandingPageFaqViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createFaqViewHolder(parent, viewType)
    }

    fun createFaqViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LandingPageFaqViewHolder {
        val context = parent.context
        val binding = ItiMigrationCloseDoorFaqSectionBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return LandingPageFaqViewHolder(binding)
    }

    fun bindFaqViewHolder(holder: LandingPageFaqViewHolder, position: Int) {
        holder.bindSection(data)
    }

    /**
     * Declared inner so it can read isWhiteColor and both listeners from the enclosing adapter.
     */
    inner class LandingPageFaqViewHolder(
        private val binding: ItiMigrationCloseDoorFaqSectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindSection(vo: LpsFaqSectionVO) {
            setupBackground()

            binding.titleText.text = vo.title

            val context = binding.root.context
            context.loadDrawable(vo.image)
                ?.let { drawable ->
                    binding.imageView.setImageDrawable(drawable)
                }

            // With null steps, the pager and the dots are both hidden. An empty list still goes
            // through setup, which gives the dots a count of 0.
            vo.steps?.let { steps ->
                setupViewPager(binding, steps)
                setupDi(binding, steps)
            } ?: run {
                binding.itiMigrationCloseDoorFaqSectionViewPager.hide()
                binding.itiMigrationCloseDoorFaqSectionIdsDot.hide()
            }

            // The spacer and the FAQ list take turns: a non-null faq list hides the spacer, and a
            // null one shows the spacer and hides the list.
            vo.faq?.let { option ->
                setupFaqOptions(binding, option)
                binding.itiMigrationCloseDoorFaqSectionSpace.hide()
            } ?: run {
                binding.itiMigrationCloseDoorFaqSectionSpace.show()
                binding.itiMigrationCloseDoorFaqSectionRecyclerView.hide()
            }
        }

        private fun setupBackground() {
            // The colors come from theme attributes, so the final color depends on the context's
            // theme.
            if (isWhiteColor) {
                binding.root.setBackgroundColor(
                    binding.root.context.resolveColor(R.attr.ids_color_bg_base)
                )
            } else {
                binding.root.setBackgroundColor(
                    binding.root.context.resolveColor(R.attr.ids_color_bg_variant_01)
                )
            }
        }

        private fun setupFaqOptions(
            binding: ItiMigrationCloseDoorFaqSectionBinding,
            options: List<LpsFaqItemVO>
        ) {
            // An empty list skips setup, so the RecyclerView gets no layout manager or adapter
            // here and keeps whatever it already had.
            if (options.isNotEmpty()) {
                binding.itiMigrationCloseDoorFaqSectionRecyclerView.let {
                    it.layoutManager =
                        LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                    // The click index is looked up with getOrNull, so an index outside options
                    // does nothing. An item whose action is null fires neither listener.
                    val faqAdapter = IdsActionListAdapter(dataItem = options, onClick = { _, index ->
                        options.getOrNull(index)?.action?.let { action ->
                            trackListener?.invoke(action)
                            onActionClickListener?.invoke(action)
                        }
                    })
                    it.adapter = faqAdapter
                }
            }
        }

        private fun setupDi(binding: ItiMigrationCloseDoorFaqSectionBinding, steps: List<LpsBannerVO>) {
            binding.itiMigrationCloseDoorFaqSectionIdsDot.run {
                count = steps.size
                // A tap on the dot indicator moves the pager to the dot's index. The page callback
                // in setupViewPager then writes the position back to the dots, which closes the
                // two-way sync.
                setPageChangeListener {
                    binding.itiMigrationCloseDoorFaqSectionViewPager.currentItem = currentIndex

                    // Moves accessibility focus to the page that is now shown
                    runCatching {
                        with(binding.itiMigrationCloseDoorFaqSectionViewPager) {
                            // The pager's child at index 0 is taken as its internal RecyclerView.
                            // A missing child throws inside runCatching and is ignored, and a
                            // child of another type becomes null. If the page isn't laid out yet,
                            // no view holder is found and focus doesn't move.
                            val viewPagerRecyclerView = this[0] as? RecyclerView
                            viewPagerRecyclerView?.findViewHolderForAdapterPosition(currentItem)?.itemView?.requestAccessibilityFocus()
                        }
                    }
                }
            }
        }

        private fun setupViewPager(
            binding: ItiMigrationCloseDoorFaqSectionBinding,
            steps: List<LpsBannerVO>
        ) {
            val adapter = StepsAdapter(steps = steps)
            binding.itiMigrationCloseDoorFaqSectionViewPager.let {
                it.adapter = adapter
                // The padding values are given in dp and converted to pixels by dp() before they
                // are applied.
                it.applyPadding(80.dp(), 64.dp(), 40.dp())
                it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // A swipe to a new page sets the dot indicator's current index, so the dots
                    // follow user scrolling.
                    override fun onPageSelected(position: Int) {
                        binding.itiMigrationCloseDoorFaqSectionIdsDot.currentIndex = position
                    }
                })
            }
        }
    }
}
