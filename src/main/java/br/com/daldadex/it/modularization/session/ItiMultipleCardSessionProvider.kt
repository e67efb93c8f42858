package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.multiplecard.init.MultipleCardSessionProvider

/** The logged-in session handed to the multiple card feature (the interface asks nothing of it). */
class ItiMultipleCardSessionProvider : MultipleCardSessionProvider
