package br.com.daldadex.iti.pix.core.data.dto
