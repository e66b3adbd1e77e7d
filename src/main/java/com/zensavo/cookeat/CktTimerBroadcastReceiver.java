/*
 * Extends the shared timer receiver so that a timer notification brings its recipe addon back to
 * the right step. The base class handles the broadcast first. The notification's intent URI is
 * then read for a variant id and a step index. The matching addon gets a timer event and is moved
 * to that step, and it reconnects when its appliance is already paired.
 */
package com.zensavo.cookeat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zensavo.cookeat.appliance.AppliancePrefHelper;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modtimer.GSTimerBroadcastReceiver;

import org.greenrobot.eventbus.EventBus;

public class CktTimerBroadcastReceiver extends GSTimerBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Bundle bundle = intent.getExtras();

        // Only broadcasts that carry the notification flag go further; all others end after the
        // base class work.
        if (bundle == null || !bundle.containsKey("BUNDLE_NOTIFICATION")) {
            return;
        }

        String intentUri = bundle.getString("INTENT_URI");
        if (intentUri == null) {
            return;
        }

        Uri uri = Uri.parse(intentUri);

        String variantId = UriQueryParameterHelper.getStringQueryParameter(uri, "variantId", "");
        int currentStepIndex = UriQueryParameterHelper.getIntQueryParameter(uri, "EXTRA_CURRENT_STEP_INDEX", -1);
        // An empty variant id, the -1 default step index or no addon for that id skips all addon
        // work.
        if (!TextUtils.isEmpty(variantId) && currentStepIndex >= 0 && AddonManager.getInstance().getAddonForRecipeFunctionalId(variantId) != null) {
            AbsAddon addon = AddonManager.getInstance().getAddonForRecipeFunctionalId(variantId);
            // A sticky post is kept by the bus, so subscribers that register later still get this
            // zero-time event for the addon.
            EventBus.getDefault().postSticky(new TimerEvent(0L, addon.getId()));
            addon.setStepIndex(currentStepIndex);

            // Reconnects only if an appliance of the addon's domain was paired earlier.
            if (AppliancePrefHelper.isBleApplianceAlreadyPaired(addon.getDomain())) {
                addon.getConnectionHolder().connect(true);
            }
        }
    }
}
