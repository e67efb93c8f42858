package br.com.daldadex.iti.reinsertionaftersales.extensions

import android.app.Activity
import android.widget.Toast

/**
 * Shows [message] in a short toast.
 */
fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Shows the layout [layoutId] in an action sheet and gives its content, to be filled.
 */
fun android.content.Context.inflateActionSheet(@androidx.annotation.LayoutRes layoutId: Int): android.view.View {
    val content = android.view.LayoutInflater.from(this).inflate(layoutId, null)
    com.daldadex.ids.components.IdsActionSheet(this, content).show()
    return content
}

/**
 * Shows the layout [layoutId] in an action sheet over this screen and gives its content.
 */
fun Activity.inflate(@androidx.annotation.LayoutRes layoutId: Int): android.view.View = inflateActionSheet(layoutId)

fun android.view.View.showView() {
    visibility = android.view.View.VISIBLE
}

fun android.view.View.hideView() {
    visibility = android.view.View.GONE
}
