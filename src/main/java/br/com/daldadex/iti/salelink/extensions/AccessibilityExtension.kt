package br.com.daldadex.iti.salelink.extensions

import android.view.View
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

/**
 * Describes an view that is a expanded button.
 */
fun View.describeExpandedButton() {
    setupAccessibility(className = "android.widget.Button", clickActionLabel = getString(R.string.sale_link_collapse, this.contentDescription), stateDescription = getString(R.string.sale_link_expanded))
}

/**
 * Describes an view that is a collapsed button.
 */
fun View.describeCollapsedButton() {
    setupAccessibility(className = "android.widget.Button", clickActionLabel = getString(R.string.sale_link_expand, this.contentDescription), stateDescription = getString(R.string.sale_link_collapsed))
}
