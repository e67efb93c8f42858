package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import br.com.daldadex.iti.mybusinessmanage.data.model.ActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.ActionVO.ActionDataVO.NameData
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.fragmentAnalytics

/**
 * Observer to the statement switch state
 * @param action action with statement id
 */
internal class StatementSwitchedListener(
    private val action: ActionVO,
    private val fragment: SellingDetailFragment
) : (Boolean) -> Unit {

    /**
     * The analytics event is sent before navigating. When fragmentAnalytics() returns null, the event
     * is skipped but navigation still happens.
     */
    override fun invoke(isSwitched: Boolean) {
        fragment.fragmentAnalytics()?.track(
            SellingDetailAnalytics.classifySaleAction()
        )

        fragment.navigateToClassifyPix(
            action.findData(NameData.STATEMENT_ID.type).orEmpty(),
            isSwitched
        )
    }
}
