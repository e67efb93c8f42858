package br.com.daldadex.iti.rentability.utils
