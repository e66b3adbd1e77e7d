package com.zensavo.modrecipes.ui.recipe.detail.bottomsheet
