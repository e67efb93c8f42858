/*
 * Marker type for link and Pix charge details; declares no members.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.charges

interface ChargeDetailsVO
