package com.zensavo.cookeat.addons.optigrill.remotecontrol

private const val HARDWARE_TEMPERATURE_MIN = 90f
private const val HARDWARE_TEMPERATURE_MAX = 240f
/**
 * The timer starts at 90 s, which is 1 min 30 s.
 */
private const val TIMER_INITIAL = 90
private const val TIMER_STEP = 30
/**
 * A long press moves the timer twice as far as a single press (60 s against 30 s).
 */
private const val LONG_TIMER_STEP = 60
private const val TIMER_MIN = 30
/**
 * The timer counts in seconds. 99*60+30 = 5970 s, which is 99 min 30 s.
 */
private const val TIMER_MAX = 99*60+30 //(maximum 99min30)
private const val SOFTWARE_TEMPERATURE_MIN = 110f
private const val SOFTWARE_TEMPERATURE_MAX = 280f
private const val HANDLER_TEMPERATURE_MESSAGE_ID = 4242
private const val COOKING_PREFERENCES_MAX_COUNT = 6
private const val DEBOUNCE_DELAY = 400L
