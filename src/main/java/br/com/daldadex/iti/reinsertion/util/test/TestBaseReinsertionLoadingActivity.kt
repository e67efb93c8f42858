/*
 * Provides a concrete BaseReinsertionLoadingActivity of type Any whose startLoading, onSuccess and
 * loadData overrides do nothing, so the base class can be exercised alone.
 */
package br.com.daldadex.iti.reinsertion.util.test

import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity

class TestBaseReinsertionLoadingActivity : BaseReinsertionLoadingActivity<Any>() {

    override fun startLoading() {
    }

    override fun onSuccess(response: StateSuccess<Any>) {
    }

    override fun loadData() {
    }
}
