package com.daldadex.ids.components.slider.internal
