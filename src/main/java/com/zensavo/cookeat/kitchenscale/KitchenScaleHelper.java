/*
 * Static factory that creates a KitchenScaleConnectionHolder for an activity and gives it a
 * callback for starting pairing. When the holder fires that callback, it loads a fresh pairing
 * configuration from the given builder into the GSPairingApi singleton and opens the pairing
 * tutorial screen. Passing a request code makes that screen start for a result.
 */
package com.zensavo.cookeat.kitchenscale;

import android.app.Activity;
import android.content.Intent;

import com.zensavo.cookeat.CookeatApplication;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScaleConnectionHolder;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.interfaces.GSPairingExitTutorialListener;
import com.zensavo.modpairing.ui.activities.GSPairingTutorialActivity;

public class KitchenScaleHelper {

    private KitchenScaleHelper() {
        // empty constructor
    }

    public static KitchenScaleConnectionHolder getConnectionHolder(
            final Activity activity) {
        // A null request code makes the callback use startActivity, so no result comes back to the
        // activity.
        return KitchenScaleHelper.getConnectionHolder(activity, null);
    }

    public static KitchenScaleConnectionHolder getConnectionHolder(
            final Activity activity,
            final Integer activityRequestCode) {
        final KitchenScaleConnectionHolder connectionHolder = new KitchenScaleConnectionHolder(activity);

        connectionHolder.setStartPairingActivityListener((builder, gsPairingExitTutorialListener) -> {
            // The holder is returned either way; if the application has not started yet, a pairing
            // request is dropped without any notice.
            final boolean cookeatApplicationStarted =
                    ((CookeatApplication) activity.getApplication()).isApplicationStarted();
            if (!cookeatApplicationStarted) {
                // cannot start GSPairing when Cookeat is not ready
                return;
            }

            // Unloading first replaces any configuration left from an earlier pairing run before
            // the builder's new one is loaded.
            GSPairingApi.getInstance().unloadConfiguration();
            GSPairingApi.getInstance().loadConfiguration(builder.build());
            if (gsPairingExitTutorialListener != null) {
                GSPairingApi.getInstance().addExitTutorialListener(gsPairingExitTutorialListener);
            }
            // This listener removes itself on success, cancel or failure, so it handles one
            // tutorial exit only; the caller's listener added above is not removed here.
            GSPairingApi.getInstance().addExitTutorialListener(new GSPairingExitTutorialListener() {
                @Override
                public void onExitSuccess() {
                    GSPairingApi.getInstance().removeExitTutorialListener(this);
                }

                @Override
                public void onExitCancel() {
                    GSPairingApi.getInstance().removeExitTutorialListener(this);
                }

                @Override
                public void onExitFail(boolean isEmpty) {
                    GSPairingApi.getInstance().removeExitTutorialListener(this);
                }
            });

            final Intent intent = new Intent(activity, GSPairingTutorialActivity.class);
            // If a tutorial activity is already in the task, the activities above it are cleared
            // instead of stacking another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (activityRequestCode == null) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, activityRequestCode);
            }
        });

        return connectionHolder;
    }

}
