package com.zensavo.cookeat.addons.cookeo.ble.helper;

/**
 * Listener for getting the different states of transfer to a Cookeo
 */
public interface OnCookeoTransferBinaryStateChanged {

    /**
     * Notifies the Cookeo allowed the transfer
     */
    void onTransferAllowed();

    /**
     * Notifies the current transfer progress
     *
     * @param percent progress of transfer
     */
    void onTransferProgressChanged(int percent);

    /**
     * Notifies the Cookeo transfer was successful
     */
    void onSuccess();

    /**
     * Notifies the Cookeo transfer failed
     */
    void onError();

    /**
     * Notifies the Cookeo memory is full after transfer request
     */
    void onCookeoMemoryFull();

    /**
     * Notifies the binary project is already saved in Cookeo memory
     */
    void onBinaryAlreadySaved();

    /**
     * Notifies the Cookeo is currently busy, and let you know which recipesRecipe is running.
     *
     * @param recipesRecipeId         Id of the running recipe
     * @param recipesRecipeYield      Yield of the running recipe
     * @param recipesRecipeStepNumber Current step index, 0 if unknown
     */
    void onCookeoBusy(String recipesRecipeId, String recipesRecipeYield, int recipesRecipeStepNumber);

    /**
     * Notifies the language of the project is incompatible with the Cookeo
     */
    void onLangIncompatibleError();

    /**
     * Notifies the language of the project is missing on the Cookeo
     */
    void onLangMissingError();

    /**
     * Notifies the transfer has been cancelled on the Cookeo
     */
    void onTransferCancelled();
}
