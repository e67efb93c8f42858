package br.com.daldadex.iti.salelink.constants
