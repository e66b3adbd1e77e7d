package com.zensavo.cookeat.weighing;

import com.zensavo.cookeat.base.BaseView;

public interface WeighingContract {
    interface View extends BaseView<Presenter> {
        /**
         * Show ingredient information when appropriated.
         *
         * @param ingredientName      the ingredient name
         * @param targetWeightDisplay the target weight and unit to be displayed directly
         */
        void showLoadedIngredient(String ingredientName, String targetWeightDisplay);

        /**
         * Show previous / next arrow navigation
         *
         * @param hasPrevious whether previous arrow navigation should be visible
         * @param hasNext     whether next arrow navigation should be visible
         */
        void showNavigationArrow(boolean hasPrevious, boolean hasNext);

        /**
         * Show the view when BLE failed to connect
         */
        void showError();

        /**
         * Show the view when BLE is disconnected
         */
        void showBleDisconnected();

        /**
         * Show the view when BLE is connecting
         */
        void showBleConnecting();

        /**
         * Show weight updating with a formatted text to display it.
         *
         * @param percentWeight  the latest weight with percent value
         * @param formattedValue the formatted string of weight
         */
        void showWeightUpdate(float percentWeight, String formattedValue);

        /**
         * Show weighing mode
         */
        void showWeightInProgress();

        /**
         * Show validate weighing mode
         */
        void showWeightValidate();

        /**
         * Show already weighed mode
         */
        void showAlreadyWeighed();

        /**
         * Show whether the target weight is reached
         *
         * @param showTargetWeightReached must be true if the target weight is reached
         */
        void showTargetWeightReached(boolean showTargetWeightReached);

        /**
         * Finish the weighing screen
         */
        void finishDisplay();
    }

    interface Presenter {
        /**
         * The fragment calls start on resume and stop on pause.
         */
        void start();

        void stop();

        void previousIngredient();

        void nextIngredient();

        void validateWeighing();

        void redoWeighing();

        /**
         * Called from the toolbar close icon.
         */
        void finishDisplay();

        /**
         * Run a new connection
         */
        void connect();

        /**
         * Set the tare on the scale and restart weight monitoring
         */
        void tare();

        /**
         * Just turn off the scale and disconnect
         */
        void turnOffAndDisconnect();

        /**
         * Update the scheduler to auto validate when the specified delay is ended
         *
         * @param autoValidation is true
         */
        void autoValidate(boolean autoValidation);
    }

    interface Scheduler {
        /**
         * The activity calls this after the presenter is built, and it must happen before any
         * delay is scheduled.
         */
        void setPresenter(Presenter listener);

        /**
         * Skip to the next ingredient after a specified delay
         *
         * @param delayInSeconds the delay in seconds
         */
        void nextIngredientWithDelay(int delayInSeconds);

        /**
         * Cancel the planned to skip to the next Ingredient
         */
        void cancel();
    }

    interface DataTracker {
        /**
         * Send that a measure has been validated
         *
         * @param measure         value of the validated weight
         * @param targetMeasure   value of the ingredient target weight
         * @param unitValue       the unit name
         * @param ingredientLabel the name of the weighed ingredient
         * @param autoValidation  true if the measure has been validated automatically after a delay
         */
        void sendMeasureValidation(float measure, float targetMeasure, String unitValue, String ingredientLabel, boolean autoValidation);

        /**
         * Send the event when tare is tapped on
         */
        void sendTare();
    }
}
