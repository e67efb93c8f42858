/*
 * Maps each hub row kind to the layout it inflates, and turns an adapter view type int back into a
 * kind.
 */
package br.com.daldadex.iti.prepaid.feat.hub.adapter

import androidx.annotation.LayoutRes
import br.com.daldadex.iti.prepaid.R

/** The hub's row kinds, each with its layout; the adapter's view type is the ordinal. */
enum class PrepaidHubViewType(@LayoutRes val layoutId: Int) {
    PHYSICAL_CARD_NORMAL(R.layout.prepaid_item_hub_physical_card_normal),
    PHYSICAL_CARD_NOT_CREATED(R.layout.prepaid_item_hub_physical_card_not_created),
    PHYSICAL_CARD_CREATED_IN_PRODUCTION(R.layout.prepaid_item_hub_physical_card_in_production),
    PHYSICAL_CARD_CREATED_ON_THE_WAY(R.layout.prepaid_item_hub_physical_card_on_the_way),
    VIRTUAL_CARD_NORMAL(R.layout.prepaid_item_hub_virtual_card_normal),
    VIRTUAL_CARD_NOT_CREATED(R.layout.prepaid_item_hub_virtual_card_not_created),
    /**
     * Both blocked-warning kinds share one layout, so their rows are told apart only by ordinal: 6
     * for virtual, 7 for physical.
     */
    VIRTUAL_CARD_BLOCKED_WARNING(R.layout.prepaid_item_hub_card_blocked_warning),
    PHYSICAL_CARD_BLOCKED_WARNING(R.layout.prepaid_item_hub_card_blocked_warning),
    SHIMMER_LOADING_CARD(R.layout.prepaid_item_hub_shimmer_loading_card),
    MIGRATION_CARD_OUT_THE_THE_WAVE(R.layout.prepaid_item_hub_migration_out_of_the_wave),
    MIGRATION_CARD_ON_THE_WAVE(R.layout.prepaid_item_hub_migration_on_the_wave);

    companion object {
        /**
         * Looks the ordinal up in declaration order, so reordering or inserting entries shifts
         * every later view type. With eleven entries, 0 gives PHYSICAL_CARD_NORMAL, while -1 or 11
         * give default.
         */
        fun fromOrdinal(ordinal: Int, default: PrepaidHubViewType): PrepaidHubViewType =
            values().getOrNull(ordinal) ?: default
    }
}
