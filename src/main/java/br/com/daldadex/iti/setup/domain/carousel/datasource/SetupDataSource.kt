package br.com.daldadex.iti.setup.domain.carousel.datasource

/** The setup's data source that Setup hands to the app. */
interface SetupDataSource
