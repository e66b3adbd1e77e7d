package com.zensavo.cookeat.addons.cakefactory.utils;

/**
 * Holds only the StepType enum; the class itself has no members.
 */
public class CakeFactoryConstants {

    // Different types of steps
    public enum StepType {
        COOKING, PREPARATION
    }

}
