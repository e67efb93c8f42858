/*
 * Turns a read-only list of LpsBannerVO into RecyclerView rows, with one row per entry.
 * getItemViewType reports each entry's own viewType int. RecyclerView passes that int to
 * onCreateViewHolder, which picks one of eight card holders, each wrapping its own generated
 * binding. onBindViewHolder then gives the entry at that position, plus the two optional
 * callbacks, to the holder's bind. The adapter never changes the list, so item count and positions
 * always follow it as passed in.
 */
package br.com.daldadex.iti.migration.presentation.lps.adapters.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.migration.databinding.ItiMigrationBannerActionWhiteBinding
import br.com.daldadex.iti.migration.databinding.ItiMigrationBannerGrayLargeTagBinding
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemBannerAgencyAccountBinding
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemBannerIconDescriptionSmallBinding
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemBannerIconDescriptionTitleBinding
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemCarouselFaqBinding
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemLandingPageInfoCarouselBinding
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemStepsIconDescriptionBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.AgencyAccountViewHolder
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.BaseViewHolder
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.FaqItemExtraLargeCardViewHolder
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.GrayExtraLargeFilledCardViewHolder
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.GrayFilledCardViewHolder
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.GrayFilledSmallViewHolder
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.GrayLargeTagCardViewHolder
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.ViewTypeEnum
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.WhiteFilledCardViewHolder
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.WhiteOutlineCardViewholder

/**
 * Both callbacks default to null and reach every holder unchanged on each bind, so a holder must
 * cope with a missing listener itself.
 */
internal class StepsAdapter(
    private val steps: List<LpsBannerVO>,
    private val onActionClickListener: ((String) -> Unit)? = null,
    private val onCopyClickListener: ((title: String, value: String) -> Unit)? = null,
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * viewType is the int that getItemViewType returned for some position. Any value that matches
     * none of the eight ViewTypeEnum ids below throws when RecyclerView first needs a row of that
     * type, so every new card type needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflating from the parent's context makes the item views pick up the RecyclerView's
        // theme.
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each helper gets false for attaching, because RecyclerView adds item views itself.
            // Attaching them here would give the view a parent too early, and RecyclerView rejects
            // that.
            ViewTypeEnum.WHITE_FILLED.id -> {
                createWhiteFilledViewHolder(layoutInflater, parent, false)
            }
            ViewTypeEnum.WHITE_OUTLINE.id -> {
                createWhiteOutlineViewHolder(layoutInflater, parent, false)
            }
            ViewTypeEnum.GRAY_FILLED.id -> {
                createGrayFilledViewHolder(layoutInflater, parent, false)
            }
            ViewTypeEnum.GRAY_FILLED_SMALL.id -> {
                createGrayFilledSmallViewHolder(layoutInflater, parent, false)
            }
            ViewTypeEnum.GRAY_EXTRA_LARGE_FILLED.id -> {
                createGrayExtraLargeFilledViewHolder(layoutInflater, parent, false)
            }
            ViewTypeEnum.FAQ_ITEM_EXTRA_LARGE.id -> {
                createFaqItemExtraLargeViewHolder(layoutInflater, parent, false)
            }
            ViewTypeEnum.GRAY_LARGE_TAG_WITH_LABEL_AND_ACTION.id -> {
                createGrayLargeTagViewHolder(layoutInflater, parent, false)
            }
            ViewTypeEnum.AGENCY_ACCOUNT_ITEM_EXTRA_LARGE.id -> {
                createAgencyAccountViewHolder(layoutInflater, parent, false)
            }
            else -> throw Exception("type not found")
        }
    }

    /**
     * Holders are recycled across positions, so bind has to set, or explicitly hide, every view it
     * touches. Otherwise a row keeps content from the entry it last showed.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(
            steps[position],
            onActionClick = onActionClickListener,
            onCopy = onCopyClickListener,
        )
    }

    /**
     * Each create helper inflates its binding against parent, so the item root's layout params are
     * built for the RecyclerView, then wraps the binding in the matching holder.
     */
    private fun createGrayLargeTagViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): GrayLargeTagCardViewHolder {
        return GrayLargeTagCardViewHolder(
            ItiMigrationBannerGrayLargeTagBinding.inflate(
                layoutInflater, parent, false
            )
        )
    }

    private fun createFaqItemExtraLargeViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): FaqItemExtraLargeCardViewHolder {
        return FaqItemExtraLargeCardViewHolder(
            ItiMigrationItemLandingPageInfoCarouselBinding.inflate(
                layoutInflater, parent, attachToParent
            )
        )
    }

    private fun createWhiteFilledViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): WhiteFilledCardViewHolder {
        return WhiteFilledCardViewHolder(
            ItiMigrationItemStepsIconDescriptionBinding.inflate(
                layoutInflater, parent, attachToParent
            )
        )
    }

    private fun createGrayFilledSmallViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): GrayFilledSmallViewHolder {
        return GrayFilledSmallViewHolder(
            ItiMigrationItemBannerIconDescriptionSmallBinding.inflate(
                layoutInflater, parent, attachToParent
            )
        )
    }

    private fun createWhiteOutlineViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): WhiteOutlineCardViewholder {
        return WhiteOutlineCardViewholder(
            ItiMigrationBannerActionWhiteBinding.inflate(
                layoutInflater, parent, attachToParent
            )
        )
    }

    private fun createGrayExtraLargeFilledViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): GrayExtraLargeFilledCardViewHolder {
        return GrayExtraLargeFilledCardViewHolder(
            ItiMigrationItemCarouselFaqBinding.inflate(
                layoutInflater, parent, attachToParent
            )
        )
    }

    private fun createGrayFilledViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): GrayFilledCardViewHolder {
        return GrayFilledCardViewHolder(
            ItiMigrationItemBannerIconDescriptionTitleBinding.inflate(
                layoutInflater, parent, attachToParent
            )
        )
    }

    private fun createAgencyAccountViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): AgencyAccountViewHolder {
        return AgencyAccountViewHolder(
            ItiMigrationItemBannerAgencyAccountBinding.inflate(
                layoutInflater, parent, attachToParent
            )
        )
    }

    /**
     * RecyclerView pools recycled holders by this int. Entries that share a viewType reuse each
     * other's holders, so the value must be one that onCreateViewHolder handles.
     */
    override fun getItemViewType(position: Int): Int {
        return steps[position].viewType
    }

    /**
     * An empty list shows no rows, and then no holder is ever created or bound.
     */
    override fun getItemCount(): Int {
        return steps.size
    }
}
