/*
 * Gives the LIMITLESS deadline that new and cleared drafts start with.
 */
package br.com.daldadex.iti.feature.data.local.repository.session.userdata

import br.com.daldadex.iti.feature.domain.model.Deadline

private val defaultDeadline = Deadline.LIMITLESS

fun getDefaultDeadline(): Deadline = defaultDeadline
