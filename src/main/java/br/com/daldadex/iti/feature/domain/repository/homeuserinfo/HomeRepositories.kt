/*
 * Declares an empty marker interface with no members to implement.
 */
package br.com.daldadex.iti.feature.domain.repository.homeuserinfo

interface HomeRepositories
