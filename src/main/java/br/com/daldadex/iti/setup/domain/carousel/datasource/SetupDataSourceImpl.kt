/*
 * Empty implementation of the SetupDataSource interface; it adds no members.
 */
package br.com.daldadex.iti.setup.domain.carousel.datasource

class SetupDataSourceImpl : SetupDataSource
