package com.zensavo.modcore.component;

import android.content.Context;

import com.zensavo.modcore.extension.ContextExtensionKt;
import com.zensavo.modcore.extension.MarketLangExtensionKt;

/**
 * Context whose resources resolve for a module's language and market; activities pass it to
 * attachBaseContext.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    /**
     * market is either a country ("FR") or a market key ("GS_FR"), whose country becomes the region.
     */
    public static ContextWrapper wrap(Context context, String lang, String market) {
        // "GS_FR" goes through toCountryFormat, "FR" is used as is; a null market throws here.
        String region = market.startsWith("GS_") ? MarketLangExtensionKt.toCountryFormat(market) : market;
        // The wrapped context, not the given one, becomes the base.
        return new ContextWrapper(ContextExtensionKt.wrap(context, lang, region));
    }
}
