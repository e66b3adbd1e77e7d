package com.zensavo.cookeat.iot

import com.zensavo.cookeat.R

/**
 * Container view into which the pairing onboarding fragments are placed.
 */
private const val FRAGMENT_CONTAINER_ID = R.id.onboarding_iot_pairing_fragment
