package br.com.daldadex.iti.addmoney.presentation.transfer

import br.com.daldadex.iti.addmoney.R
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

/** Shows the account data to transfer money in (UserAccountInfoFragment, placed by the layout). */
class AddMoneyTransferActivity :
    BaseComponentCoreActivity(R.layout.activity_add_money_transfer), AddMoneyKoinComponent
