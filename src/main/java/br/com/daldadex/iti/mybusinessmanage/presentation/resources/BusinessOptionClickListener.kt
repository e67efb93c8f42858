/*
 * Handles clicks on a CardOption the same way as the arrow button listener: the option's
 * call-to-action and the card are handed to toAction on the navigation callback, and the result is
 * run.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.resources

import android.view.View
import br.com.daldadex.iti.mybusinessmanage.data.model.NavigationActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.OptionVO
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.CardOption
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.toAction

internal class BusinessOptionClickListener(private val option: OptionVO,
                                           private val callback: (NavigationActionVO) -> Unit,
                                           private val cardOption: CardOption) : View.OnClickListener {


    override fun onClick(view: View) {
        // The clicked view argument is ignored; the card given at construction is passed to
        // toAction instead.
        callback.toAction(option.callToAction, cardOption)()
    }
}
