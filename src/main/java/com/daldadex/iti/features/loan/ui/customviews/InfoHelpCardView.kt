package com.daldadex.iti.features.loan.ui.customviews

import br.com.daldadex.iti.feature.customviews.AfterSalesInfoHelpCardView

/** The help sheet's FAQ and chat cards: the loan feature's info help card. */
typealias InfoHelpCardView = AfterSalesInfoHelpCardView
