package br.com.daldadex.iti.migration.navigation

import br.com.daldadex.iti.migration.presentation.lps.closedoor.CloseDoorActivity

class CloseDoorNavigation(activity: CloseDoorActivity) : BaseNavigation(activity)
