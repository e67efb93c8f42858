/*
 * Builds the page data for three walkthrough guides, each pairing drawable ids with string-array
 * entries by position. Every function reads its array from the Activity's resources, maps each
 * entry and its index to an AccreditationPage using the image at that index, and wraps the pages
 * with a title, a flow label and a screen number.
 */
package br.com.daldadex.iti.contratacao.navigation

import android.app.Activity
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationPage
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationPageViewData

fun Activity.howToActive(): AccreditationPageViewData {
    val imageResIds = listOf(
        R.drawable.ic_machine_off,
        R.drawable.ic_how_active_1,
        R.drawable.ic_how_active_2,
        R.drawable.ic_how_active_3
    )
    val informations = resources.getStringArray(
        R.array.how_to_active_machine_information
    ).toList()

    // The array sets the page count and must not exceed the 4 images. A fifth string would make
    // imageResIds[4] throw IndexOutOfBoundsException, while unused trailing images are simply
    // ignored.
    val pages = informations.mapIndexed { index, information ->
        AccreditationPage(imageResIds[index], information)
    }

    return AccreditationPageViewData(
        title = R.string.how_to_active_machine_title,
        pages = pages,
        flow = "AtivarMaquina",
        screen = 3
    )
}

fun Activity.howToSell(): AccreditationPageViewData {
    val imageResIds = listOf(
        R.drawable.ic_machine_turn_on,
        R.drawable.ic_how_to_sell_1,
        R.drawable.ic_how_to_sell_2,
        R.drawable.ic_how_to_sell_3,
        R.drawable.ic_how_to_sell_4,
        R.drawable.ic_how_to_sell_5,
        R.drawable.ic_how_to_sell_6
    )
    val informations = resources.getStringArray(
        R.array.how_to_sell_information
    ).toList()

    // Same pairing with 7 images: index 0 gets ic_machine_turn_on and index 6 gets
    // ic_how_to_sell_6.
    val pages = informations.mapIndexed { index, information ->
        AccreditationPage(imageResIds[index], information)
    }

    return AccreditationPageViewData(
        title = R.string.how_to_sell_title,
        pages = pages,
        flow = "ComoVender",
        screen = 7
    )
}

fun Activity.howToSetupWifi(): AccreditationPageViewData {
    val imageResIds = listOf(
        R.drawable.ic_setup_wifi,
        R.drawable.ic_setup_wifi_1,
        R.drawable.ic_setup_wifi_2,
        R.drawable.ic_setup_wifi_3
    )
    val informations = resources.getStringArray(
        R.array.how_to_setup_wifi_information
    ).toList()

    val pages = informations.mapIndexed { index, information ->
        AccreditationPage(imageResIds[index], information)
    }

    // flow and screen are fixed literals for each guide.
    return AccreditationPageViewData(
        title = R.string.how_to_setup_wifi_title,
        pages = pages,
        flow = "ConfigWifi",
        screen = 14
    )
}
