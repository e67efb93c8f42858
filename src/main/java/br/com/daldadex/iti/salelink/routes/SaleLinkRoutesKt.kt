package br.com.daldadex.iti.salelink.routes
