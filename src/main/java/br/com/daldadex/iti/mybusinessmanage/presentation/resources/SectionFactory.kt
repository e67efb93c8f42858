/*
 * Holds the context and optional color that makeSectionCard reads, plus an optional navigation
 * action.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.resources

import android.content.Context
import br.com.daldadex.iti.mybusinessmanage.data.model.NavigationActionVO

class SectionFactory(
    val context: Context,
    val color: Int? = null,
    private val action: ((NavigationActionVO) -> Unit)? = null,
)
