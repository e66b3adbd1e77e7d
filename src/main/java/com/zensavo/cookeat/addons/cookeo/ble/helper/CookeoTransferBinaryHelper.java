package com.zensavo.cookeat.addons.cookeo.ble.helper;

import android.bluetooth.BluetoothDevice;

import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.cookeat.addons.cookeo.ble.requests.RecipeCookeoBleRequest;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.AbsGSBleManager;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.UUID;

import timber.log.Timber;

/**
 * Helper tracking the transfer of a binary recipes project to a Cookeo device and dispatching
 * the results to a callback.
 * <br/>
 * <br/>
 * <b>How to use it ?</b>
 * <br/>
 * {@link #transferBinary(RecipesBinary, String, String, int, String, OnCookeoTransferBinaryStateChanged)} launches a transfer and reports
 * the different steps of the process to the given OnCookeoTransferBinaryStateChanged.
 * {@link #release()} stops listening to the Cookeo and BLE events.<br/>
 * <br/>
 * <b>Possible results: </b>
 * <br/>
 * <ul>
 * <li>SUCCESS : onSuccess() when the recipe or pack has been added.</li>
 * <li>CANCEL : onTransferCancelled() when the Cookeo state goes back to 83.</li>
 * <li>ERROR : onError() :
 * <ul>
 * <li>The Cookeo device has been disconnected.</li>
 * <li>The Cookeo cancelled the transfer or does not know the recipe.</li>
 * <li>The transfer stopped before completion.</li>
 * </ul>
 * </li>
 * <li>BUSY : onCookeoBusy() with the recipe currently running on the Cookeo.</li>
 * <li>MEMORY_FULL : onCookeoMemoryFull().</li>
 * <li>ALREADY_SAVED : onBinaryAlreadySaved().</li>
 * </ul>
 */
public class CookeoTransferBinaryHelper {
    /**
     * Both fields are set by transferBinary. Before the first transfer they are null, so a
     * disconnect before that point reports nothing.
     */
    private PropertyChangeListener mPropertyChangeListener;
    private OnCookeoTransferBinaryStateChanged mCallback;
    private Cookeo mCookeo;
    private AbsGSBleManager.OnBleApplianceEventListener mOnBleApplianceEventListener = new AbsGSBleManager.OnBleApplianceEventListener() {
        @Override
        public void onDeviceNotFound(GSBleAppliance appliance) {

        }

        @Override
        public void onDeviceDisconnected(GSBleAppliance appliance) {
            // A null callback means no transfer was ever started, so a disconnect at that point is
            // silently ignored.
            if (mCallback != null) {
                mCallback.onError();
                release();
            }
        }

        @Override
        public void onDeviceConnected(GSBleAppliance appliance) {

        }

        @Override
        public void onDeviceConnecting(GSBleAppliance appliance) {

        }

        @Override
        public void onDeviceBonding(GSBleAppliance appliance) {

        }

        @Override
        public void onDeviceReady(GSBleAppliance appliance) {

        }

        @Override
        public void onProgressChanged(GSBleAppliance appliance, UUID serviceUUID, int progress) {

        }

        @Override
        public void onFrameReceived(GSBleAppliance appliance, UUID serviceUUID, String frame) {

        }

        @Override
        public void onRequestCompleted(GSBleAppliance appliance, UUID serviceUUID, long time, boolean sync) {

        }

        @Override
        public void onDeviceDetected(BluetoothDevice device, int rssi, byte[] scanRecord, UUID serviceUUID) {

        }

        @Override
        public void onDeviceRemoved(GSBleAppliance appliance) {

        }
    };

    /**
     * Construct a CookeoTransferBinaryHelper
     *
     * @param cookeo Cookeo device in which you want to transfer a binary project
     */
    public CookeoTransferBinaryHelper(Cookeo cookeo) {
        // No listener is registered here. Registration only happens in transferBinary, so
        // constructing a helper has no side effects.
        mCookeo = cookeo;
    }

    /**
     * Create the PropertyChangedListener for the Cookeo. (Cookeo / RecipeCookeoBleRequest results are notified through property change)
     *
     * @param callback Callback containing Cookeo results on transfer process
     */
    private PropertyChangeListener createPropertyChangedListener(final OnCookeoTransferBinaryStateChanged callback) {
        // Each transfer gets its own listener bound to its own callback, so a later transfer does
        // not reuse an earlier callback.
        return new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                String name = event.getPropertyName();
                switch (name) {
                    case "contentEvent":
                        // Unboxing throws if the event carries a null or non-Integer value;
                        // "contentEvent" is expected to always carry an Integer.
                        int newValue = (Integer) event.getNewValue();
                        switch (newValue) {
                            case 10:
                            case 11:
                                // Value : AUTORISE (10) | AUTORISE_UPDATE (11)
                                callback.onTransferAllowed();
                                // The binary itself is only sent once the Cookeo has answered with
                                // an allowed code; askTransferBinary only asks for permission.
                                RecipeCookeoBleRequest request = new RecipeCookeoBleRequest(mCookeo);
                                request.transferBinary();
                                break;
                            case 12:
                                // Value : APPAREIL_OCCUPE (12)

                                // remove current listener and replace it with a recipe ask callback
                                mCookeo.removeChangeListener(this);

                                // Ask the Cookeo for its current state
                                new RecipeCookeoBleRequest(mCookeo).askState();

                                // Replace transfer callback with a recipe ask callback in order to send all variables
                                mCookeo.addChangeListener(new PropertyChangeListener() {
                                    @Override
                                    public void propertyChange(PropertyChangeEvent event) {
                                        String name = event.getPropertyName();
                                        if ("STATE".equalsIgnoreCase(name)) {

                                            // one-shot listener, remove it
                                            mCookeo.removeChangeListener(this);

                                            // stop listening to transfer events
                                            release();

                                            // get variables before sending callback
                                            String recipeId = mCookeo.getCookeoCurrentRecipeId();
                                            String recipeRecipesYield = mCookeo.getCookeoCurrentRecipeYield();
                                            // A null step index is reported as 0, matching the
                                            // onCookeoBusy contract of 0 meaning unknown.
                                            int stepIndex = (mCookeo.getCookeoCurrentRecipeStepIndex() == null) ?
                                                    0 : mCookeo.getCookeoCurrentRecipeStepIndex();

                                            Timber.d("DATA_2_TRANSFERT_RECETTE_ANNULE_BUSY : State = %s\n" +
                                                            "Cookeo Current RecipesRecipe --> ID : %s | RecipesYield : %s",
                                                    event.getNewValue(),
                                                    recipeId, recipeRecipesYield);

                                            // notify the caller with the recipe running on the Cookeo
                                            callback.onCookeoBusy(recipeId, recipeRecipesYield, stepIndex);
                                        }
                                    }
                                });

                                break;
                            case 13:
                                // Value : CATALOGUE_DEJA_ENREGISTRE (13)
                                release();
                                callback.onBinaryAlreadySaved();
                                break;
                            case 14:
                                // Value : CATALOGUE_MEMOIRE_PLEINE (14)
                                release();
                                callback.onCookeoMemoryFull();
                                break;
                            case 15:
                                // Value : ERREUR_LANG_INCOMPATIBLE (15)
                                callback.onLangIncompatibleError();
                                break;
                            case 16:
                                // Value : ERREUR_LANG_INTROUVABLE (16)
                                callback.onLangMissingError();
                                break;
                            case 21:
                                // Value : ANNULATION_TRANSFERT_RECETTE_COOKEO (21)
                                release();
                                callback.onError();
                                break;
                            case 24:
                                // Value : RECETTE_INCONNUE (24)
                                release();
                                callback.onError();
                                break;
                            default:
                                break;
                        }
                        break;
                    case "bleProgress":
                        int progress = (Integer) event.getNewValue();
                        // Negative progress values are dropped; CookeoFrameParser uses -1 to mark
                        // the end of a transfer rather than a percentage.
                        if (progress >= 0) {
                            callback.onTransferProgressChanged(progress);
                        }
                        break;
                    case "COOKEO_RECIPE_ADDED":
                    case "COOKEO_PACK_ADDED":
                        release();
                        callback.onSuccess();
                        break;
                    case "STATE":
                        // State 83 ends the transfer as cancelled
                        if ((int) event.getNewValue() == 83) {
                            release();
                            callback.onTransferCancelled();
                        }
                        break;
                    case "isTransferring":
                        // This fires only on a true to false transition, so a transfer that stops
                        // without a recipe-added or pack-added event is reported as an error.
                        boolean isTransferring = (boolean) event.getOldValue();
                        if (isTransferring && !(boolean) event.getNewValue()) {
                            release();
                            callback.onError();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Transfer a binary recipe on the Cookeo device and receive results
     *
     * @param binary              Object containing a binary project to transfer on the Cookeo
     * @param recipeName          Recipe name
     * @param recipeRecipesAuthor Recipe author
     * @param recipeVersion       Version of the recipe
     * @param recipeLocale        Recipe locale
     * @param callback            OnCookeoTransferBinaryStateChanged for getting Cookeo transfer step notification
     */
    public void transferBinary(RecipesBinary binary, String recipeName, String recipeRecipesAuthor,
                               int recipeVersion, String recipeLocale,
                               OnCookeoTransferBinaryStateChanged callback) {
        // Any listeners from a previous transfer are removed first, so two transfers never report
        // to callbacks at the same time.
        release();

        mCallback = callback;
        mPropertyChangeListener = createPropertyChangedListener(mCallback);
        mCookeo.addChangeListener(mPropertyChangeListener);

        GSBleManager.getInstance().addOnBleApplianceEventListener(mOnBleApplianceEventListener);

        new RecipeCookeoBleRequest(mCookeo).askTransferBinary(binary, recipeName, recipeRecipesAuthor, recipeVersion, recipeLocale);
    }

    /**
     * Stops listening to the Cookeo property changes and BLE appliance events
     */
    public void release() {
        // Removing listeners that were never added is assumed to be harmless, since release() is
        // also called before the first transfer.
        mCookeo.removeChangeListener(mPropertyChangeListener);
        GSBleManager.getInstance().removeOnBleApplianceEventListener(mOnBleApplianceEventListener);
    }
}
