package br.com.daldadex.iti.collateral.utils
