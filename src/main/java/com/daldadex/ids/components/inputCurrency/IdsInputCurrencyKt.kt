package com.daldadex.ids.components.inputCurrency
