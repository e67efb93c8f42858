package br.com.daldadex.iti.multiplecard.data.mapper
