package br.com.daldadex.iti.mygoals.data.mapper
