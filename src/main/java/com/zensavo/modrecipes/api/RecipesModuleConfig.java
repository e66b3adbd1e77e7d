/*
 * Holds the recipe module settings that RecipesBuilder collects, on top of the base module config.
 * It also builds the user-generated-content create and edit URLs. The build chain adds the
 * language, platform, first appliance group and access token as query parameters. Each parameter
 * is skipped when its name or value is empty.
 */
package com.zensavo.modrecipes.api;

import android.text.TextUtils;

import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modrecipes.api.beans.Appliance;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RecipesModuleConfig extends GSModuleConfig
{
    /**
     * Query parameter names appended to the user-generated-content URLs by addUgcParameters.
     */
    private static final String LANG = "lang";
    private static final String TOKEN = "token";
    private static final String APPLIANCE_GROUP = "appliance_group";

    private boolean mSearchAutocompleteEnabled;
    private boolean mIsUgcEnabled;
    private boolean mIsRemoteEnabled;
    private boolean mIsStubDataSourceEnabled;

    /**
     * Maps domain keys to Android resource ids, as copied from the builder.
     */
    private Map<String, Integer> mDomainKeyNameResId;
    private String mBrandLabel;

    private String mUgcEditRecipeUrl;
    private String mUgcCreateRecipeUrl;
    private String mUgcReportRecipeEmail;

    public RecipesModuleConfig(RecipesBuilder builder)
    {
        super(builder);
        mUgcCreateRecipeUrl = builder.ugcCreateRecipeUrl;
        mUgcEditRecipeUrl = builder.ugcEditRecipeUrl;
        mUgcReportRecipeEmail = builder.ugcReportRecipeEmail;
        mIsUgcEnabled = builder.isUgcEnabled;
        mIsRemoteEnabled = builder.isRemoteEnabled;
        mSearchAutocompleteEnabled = builder.searchAutocompleteEnabled;
        // Copies the builder map into a new HashMap, so later changes to the builder's map do not
        // reach the config; the HashMap copy constructor throws NullPointerException on null, so
        // setDomainKeyNameResId must be called before build.
        mDomainKeyNameResId = new HashMap<>(builder.domainKeyNameResId);
        mBrandLabel = builder.brandLabel;
        mIsStubDataSourceEnabled = builder.isStubDataSourceEnabled;
    }

    private static String addQueryParameter(String url, String parameter, String value)
    {
        // Adds nothing when either the name or the value is empty, so a missing language or token
        // leaves the URL unchanged.
        if (!TextUtils.isEmpty(parameter) && !TextUtils.isEmpty(value))
        {
            // Picks the separator by looking for an existing '?' or '&': a URL with no query gets
            // "?lang=fr", and a later call then adds "&platform=android".
            return url + (url.contains("&") || url.contains("?") ? "&" : "?") + parameter + "=" + value;
        }

        return url;
    }

    public String getUgcCreateRecipeUrl(Set<Appliance> appliances, String oAuth2Access)
    {
        return addUgcParameters(mUgcCreateRecipeUrl, appliances, oAuth2Access);
    }

    /**
     * The recipe part is concatenated onto the configured edit base before any parameters are
     * added, so the parameters land after the full recipe path.
     */
    public String getUgcEditRecipeUrl(String recipeUrl, Set<Appliance> appliances,
            String oAuth2Access)
    {
        return addUgcParameters(mUgcEditRecipeUrl + recipeUrl, appliances, oAuth2Access);
    }

    /**
     * Parameters are added in a fixed order: lang, platform, appliance_group, then token. Both
     * appliances and oAuth2Access must be non-null because isEmpty is called on them directly.
     */
    private String addUgcParameters(String url, Set<Appliance> appliances,
            String oAuth2Access)
    {
        String urlWithParams = addQueryParameter(url, LANG, getLang());
        urlWithParams = addQueryParameter(urlWithParams, "platform", "android");

        if (!appliances.isEmpty())
        {
            // Only the first appliance returned by the set's iterator is used; a set without
            // defined order may give any of its members.
            Appliance appliance = appliances.iterator().next();

            String groupId = appliance.getGroupId();
            if (groupId != null && !groupId.isEmpty())
            {
                urlWithParams = addQueryParameter(urlWithParams, APPLIANCE_GROUP, groupId);
            }
        }

        // An empty token adds no token parameter, so the URL then carries only language, platform
        // and possibly the appliance group.
        if (!oAuth2Access.isEmpty())
        {
            urlWithParams = addQueryParameter(urlWithParams, TOKEN, oAuth2Access);
        }

        return urlWithParams;
    }

    public String getUgcReportRecipeEmail()
    {
        return mUgcReportRecipeEmail;
    }

    public boolean isUgcEnabled()
    {
        return mIsUgcEnabled;
    }

    @SuppressWarnings("unused")
    public boolean isSearchAutocompleteEnabled()
    {
        return mSearchAutocompleteEnabled;
    }

    public Map<String, Integer> getDomainKeyNameResId()
    {
        return mDomainKeyNameResId;
    }

    public String getBrandLabel()
    {
        return mBrandLabel;
    }

    public boolean isRemoteEnabled()
    {
        return mIsRemoteEnabled;
    }

    @SuppressWarnings("unused")
    public boolean isStubDataSourceEnabled()
    {
        return mIsStubDataSourceEnabled;
    }

    /**
     * Collects settings through chained setters and passes itself to the RecipesModuleConfig
     * constructor in build; fields that were never set keep Java defaults (false or null).
     */
    public static class RecipesBuilder extends GenericBuilder<RecipesBuilder>
    {
        private boolean searchAutocompleteEnabled;

        private boolean isUgcEnabled;
        private boolean isRemoteEnabled;
        /**
         * Explicitly false, the same as the default, so stub data stays off unless
         * setStubDataSourceEnabled(true) is called.
         */
        private boolean isStubDataSourceEnabled = false;

        private Map<String, Integer> domainKeyNameResId;
        private String brandLabel;

        private String ugcEditRecipeUrl;
        private String ugcCreateRecipeUrl;
        private String ugcReportRecipeEmail;


        public RecipesBuilder(String brand, String version, String key,
                String secret, String lang)
        {
            super(brand, version, key, secret, lang);
        }

        public RecipesBuilder setSearchAutocompleteEnabled(boolean searchAutocompleteEnabled)
        {
            this.searchAutocompleteEnabled = searchAutocompleteEnabled;
            return this;
        }

        public RecipesBuilder setUgcEnabled(boolean ugcEnabled)
        {
            isUgcEnabled = ugcEnabled;
            return this;
        }

        public RecipesBuilder setUgcCreateRecipeUrl(String ugcCreateRecipeUrl)
        {
            this.ugcCreateRecipeUrl = ugcCreateRecipeUrl;
            return this;
        }

        public RecipesBuilder setUgcEditRecipeUrl(String ugcEditRecipeUrl)
        {
            this.ugcEditRecipeUrl = ugcEditRecipeUrl;
            return this;
        }

        public RecipesBuilder setUgcReportRecipeEmail(String ugcReportRecipeEmail)
        {
            this.ugcReportRecipeEmail = ugcReportRecipeEmail;
            return this;
        }

        /**
         * The map given here is copied by the config constructor rather than kept.
         */
        public RecipesBuilder setDomainKeyNameResId(Map<String, Integer> domainKeyNameResId)
        {
            this.domainKeyNameResId = domainKeyNameResId;
            return this;
        }

        public RecipesBuilder setBrandLabel(String brandLabel)
        {
            this.brandLabel = brandLabel;
            return this;
        }

        public RecipesBuilder setRemoteEnabled(boolean remoteEnabled)
        {
            isRemoteEnabled = remoteEnabled;
            return this;
        }

        public RecipesBuilder setStubDataSourceEnabled(boolean stubDataSourceEnabled)
        {
            isStubDataSourceEnabled = stubDataSourceEnabled;
            return this;
        }

        /**
         * Lets setters inherited from GenericBuilder return RecipesBuilder, so base and recipe
         * setters can be mixed in one chain.
         */
        @Override
        public RecipesBuilder getThis()
        {
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values.
         */
        @Override
        public RecipesModuleConfig build()
        {
            return new RecipesModuleConfig(this);
        }
    }
}
