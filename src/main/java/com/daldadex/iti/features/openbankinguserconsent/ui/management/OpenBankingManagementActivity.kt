package com.daldadex.iti.features.openbankinguserconsent.ui.management

import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.ui.BaseOpenBankingUserConsentActivity

/** Hosts the consent management screens (the received and sent tabs, group details). */
class OpenBankingManagementActivity : BaseOpenBankingUserConsentActivity(R.layout.activity_open_banking_management)
