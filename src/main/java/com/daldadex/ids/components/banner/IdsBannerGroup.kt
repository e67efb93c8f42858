package com.daldadex.ids.components.banner
