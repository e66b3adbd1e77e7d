package com.zensavo.modlanguageselector.ui.interfaces;

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization;

/**
 * Navigation callbacks of the "not supported" language dialog
 */
public interface OnLanguageDialogNotSupportedNavigation {

    /**
     * Called with the localization offered as default when the user accepts it.
     */
    void onDialogNotSupportedNavigationDefaultChoiceClicked(Localization localization);

    /**
     * Called when the user keeps their own choice instead of the default.
     */
    void onDialogNotSupportedNavigationUserChoiceClicked();
}
