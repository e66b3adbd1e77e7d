package com.zensavo.cookeat.uiblock.block

private const val BG_PARALLAX_FACTOR = 1.2f
