/*
 * Handles clicks on an arrow button by building an action from the option's call-to-action, the
 * navigation callback and the button, then running it.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.resources

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.mybusinessmanage.data.model.NavigationActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.OptionVO
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.toAction

internal class ArrowButtonClickListener(
    private val callback: (NavigationActionVO) -> Unit,
    private val button: AppCompatButton,
    private val option: OptionVO
) : View.OnClickListener {

    override fun onClick(view: View) {
        // toAction returns a function, and the trailing () invokes it, so a new action is built
        // and run on every click.
        callback.toAction(option.callToAction, button)()
    }
}
