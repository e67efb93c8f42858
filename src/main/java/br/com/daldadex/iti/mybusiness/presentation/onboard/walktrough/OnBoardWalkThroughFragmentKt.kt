/*
 * Defines the two walkthrough pages as sets of resources. Their list order is the pager order, and
 * both the fragment and its adapter read this same list.
 */
@file:JvmName("OnBoardWalkThroughFragmentKt")

package br.com.daldadex.iti.mybusiness.presentation.onboard.walktrough

import br.com.daldadex.iti.mybusiness.R

/**
 * The last entry gets the close icon, the hidden next arrow and a main button that goes home. The
 * first entry's white background sets the light status bar flag.
 */
val onBoardPages = listOf(
    WalkThroughPage(
        title = R.string.my_business_on_board_walk_through_first_title,
        backgroundColor = R.color.iti_c_white,
        headerColor = R.color.my_business_dark_pink,
        buttonTextColor = R.color.iti_c_white,
        buttonBackground = R.drawable.itimalia_background_filled_white_button,
        buttonText = R.string.my_business_button_continue,
        descriptionColor = R.color.my_business_dark_pink,
        image = R.drawable.my_business_ic_on_board_store
    ),
    WalkThroughPage(
        title = R.string.my_business_on_board_walk_through_second_title,
        backgroundColor = R.color.my_business_blue_navi,
        headerColor = R.color.iti_c_white,
        buttonTextColor = R.color.iti_c_black,
        buttonBackground = R.drawable.legacy_itimalia_selector_button_pink_background,
        buttonText = R.string.my_business_on_board_walk_through_start_sell,
        descriptionColor = R.color.iti_c_white,
        image = R.drawable.my_business_ic_on_board_hand_cash
    )
)
