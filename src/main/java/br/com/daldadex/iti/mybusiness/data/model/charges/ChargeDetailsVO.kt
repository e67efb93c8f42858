/*
 * Declares an empty marker interface shared by charge detail value objects.
 */
package br.com.daldadex.iti.mybusiness.data.model.charges

interface ChargeDetailsVO
