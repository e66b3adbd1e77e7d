package com.zensavo.modrecipes.ui.imageloader
