package br.com.daldadex.iti.setup.presentation.menu

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.setup.domain.carousel.model.ItemMenuBO

/** The setup menu's choice: the deep links of the products the user left checked. */
class MenuViewModel : ViewModel() {
    fun selectedDeepLinks(items: List<ItemMenuBO>): List<String> =
        items.filter { it.checked }.map { it.deepLink }
}
