package com.daldadex.ids.components.masks
