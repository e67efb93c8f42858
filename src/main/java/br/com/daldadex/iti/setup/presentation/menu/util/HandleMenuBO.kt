/*
 * Fills blank fields of a menu model with fallback text, icons and tags. applyDefaults rebuilds
 * the header title, both exit-screen buttons and each item. Localized strings are read from the
 * Context once, at construction; icon names and tags are fixed constants. Items are matched by
 * deepLink against three known values, and each match gets its own set of defaults. Any other item
 * is kept exactly as it came in.
 */
package br.com.daldadex.iti.setup.presentation.menu.util

import android.content.Context
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.domain.carousel.model.ExitScreenMenuBO
import br.com.daldadex.iti.setup.domain.carousel.model.ItemMenuBO
import br.com.daldadex.iti.setup.domain.carousel.model.MenuBO

/**
 * All resource strings are resolved in the constructor, so an instance keeps the language that was
 * active when it was created; build a new one after a locale change.
 */
internal class HandleMenuBO(context: Context) {

    private val headerTitle = context.getString(R.string.title_header_menu_setup)
    /**
     * A single fallback is shared by both exit-screen buttons.
     */
    private val emptyValue = context.getString(R.string.no_value_setup)

    private val accountCardTag = "setupaccountcard"
    private val accountCardIcon = "ids_illustration_spoticon_itiCard"
    private val accountCardTitle = context.getString(R.string.title_first_product_item_menu_setup)
    private val accountCardSubtitle = context.getString(R.string.subtitle_first_product_item_menu_setup)
    private val accountCardDefaultValue = "Cconta"

    private val pixKeyTag = "registerpixkey"
    private val pixKeyIcon = "ids_illustration_spoticon_key"
    private val pixKeyTitle = context.getString(R.string.title_second_product_item_menu_setup)
    private val  pixKeySubtitle = context.getString(R.string.subtitle_second_product_item_menu_setup)
    private val pixDefaultValue = "Pix"

    private val cashInTag = "setuphubcashin"
    private val cashInIcon = "ids_illustration_spoticon_account"
    private val cashInTitle = context.getString(R.string.title_third_product_item_menu_setup)
    private val cashInSubtitle = context.getString(R.string.subtitle_third_product_item_menu_setup)
    private val cashInDefaultValue = "CashIn"

    /**
     * Returns a new MenuBO and leaves the input untouched. ifBlank treats empty and
     * whitespace-only strings alike, so a title of "  " also becomes headerTitle.
     */
    fun applyDefaults(menuBO: MenuBO): MenuBO =
        MenuBO(
            title = menuBO.title.ifBlank { headerTitle },
            exit = applyExitScreenDefaults(menuBO.exit),
            items = applyItemDefaults(menuBO.items)
        )

    private fun applyExitScreenDefaults(exitScreenMenuBO: ExitScreenMenuBO) =
        ExitScreenMenuBO(
            secondaryButton = exitScreenMenuBO.secondaryButton.ifBlank { emptyValue },
            primaryButton = exitScreenMenuBO.primaryButton.ifBlank { emptyValue }
        )

    /**
     * Keeps the input order and count: each item yields exactly one output item, duplicates
     * included, and an empty list gives an empty list.
     */
    private fun applyItemDefaults(items: List<ItemMenuBO>): List<ItemMenuBO> =
        mutableListOf<ItemMenuBO>().apply {
            items.forEach {
                // The match is on deepLink, not tag. deepLink and checked are always copied
                // unchanged. For example, an item with deepLink "registerpixkey", a blank icon and
                // checked true comes out with pixKeyIcon and still checked. An unmatched deepLink
                // adds the original object as is.
                when (it.deepLink) {
                    accountCardTag ->
                        add(ItemMenuBO(
                            deepLink = it.deepLink,
                            icon = it.icon.ifBlank { accountCardIcon },
                            title = it.title.ifBlank { accountCardTitle },
                            subtitle = it.subtitle.ifBlank { accountCardSubtitle },
                            checked = it.checked,
                            tag = it.tag.ifBlank { accountCardDefaultValue }
                        ))

                    pixKeyTag ->
                        add(ItemMenuBO(
                            deepLink = it.deepLink,
                            icon = it.icon.ifBlank { pixKeyIcon },
                            title = it.title.ifBlank { pixKeyTitle },
                            subtitle = it.subtitle.ifBlank { pixKeySubtitle },
                            checked = it.checked,
                            tag = it.tag.ifBlank { pixDefaultValue }
                        ))

                    cashInTag ->
                        add(ItemMenuBO(
                            deepLink = it.deepLink,
                            icon = it.icon.ifBlank { cashInIcon },
                            title = it.title.ifBlank { cashInTitle },
                            subtitle = it.subtitle.ifBlank { cashInSubtitle },
                            checked = it.checked,
                            tag = it.tag.ifBlank { cashInDefaultValue }
                        ))

                    else -> add(it)
                }
            }
        }

}
