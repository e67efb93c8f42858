package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * Marker interface of the home's sections and options.
 */
interface SectionVO
