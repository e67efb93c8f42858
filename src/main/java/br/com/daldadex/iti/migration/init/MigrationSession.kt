package br.com.daldadex.iti.migration.init

/**
 * The signed-in user's session, handed in by the app and registered in the migration's graph.
 */
interface MigrationSession
