package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.migration.init.MigrationSession

/** The signed-in session the migration's graph holds (the interface asks nothing of it). */
class ItiMigrationSession : MigrationSession
