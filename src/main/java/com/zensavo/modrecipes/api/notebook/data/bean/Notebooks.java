/*
 * Caches a user's notebook list in Realm together with a list of appliance group ids. It also
 * carries the cache date and policy identifier that the CacheObject contract reads and writes.
 * None of its fields carry Gson annotations, unlike the notebooks it holds.
 */
package com.zensavo.modrecipes.api.notebook.data.bean;

import com.zensavo.modcache.contract.CacheObject;
import com.zensavo.modrecipes.api.utils.RealmUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * Notebook list bean.
 * Represent list of user notebooks in cache
 */

public class Notebooks extends RealmObject implements CacheObject
{
    /**
     * Each constant spells the name of a field below, so code that refers to these fields by name
     * stays in step with them. Renaming a field means changing the matching constant too.
     */
    public static final String NOTEBOOKS_LIST = "notebooksList";
    public static final String APPLIANCE_GROUP_IDS = "applianceGroupIds";
    public static final String CACHE_DATE = "cacheDate";
    public static final String CACHE_POLICY_IDENTIFIER = "cachePolicyIdentifier";
    
    @PrimaryKey
    private String id;
    
    private RealmList<Notebook> notebooksList;
    
    private RealmList<String> applianceGroupIds;
    
    private String cachePolicyIdentifier;
    
    /**
     * Null until setCacheDate is called, since neither constructor sets it.
     */
    private Date cacheDate;
    
    /**
     * Build a notebook list bean
     */
    public Notebooks()
    {
        // Empty
    }
    
    /**
     * Build a notebook list
     *
     * @param notebookList     The list of notebooks
     * @param applianceGroupId The list of appliance group ids
     */
    public Notebooks(List<Notebook> notebookList, List<String> applianceGroupId)
    {
        // Both lists are converted to Realm lists here. Neither constructor sets id, so callers
        // assign it through setId.
        notebooksList = RealmUtils.transformListToRealmList(notebookList);
        applianceGroupIds = RealmUtils.transformListToRealmList(applianceGroupId);
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public RealmList<Notebook> getNotebooksList()
    {
        return notebooksList;
    }
    
    public RealmList<String> getApplianceGroupIds()
    {
        return applianceGroupIds;
    }
    
    @Override
    public Date getCacheDate()
    {
        return cacheDate;
    }
    
    @Override
    public void setCacheDate(Date cacheDate)
    {
        this.cacheDate = cacheDate;
    }
    
    @Override
    public String getCachePolicyIdentifier()
    {
        return cachePolicyIdentifier;
    }
    
    @Override
    public void setCachePolicyIdentifier(String cachePolicyIdentifier)
    {
        this.cachePolicyIdentifier = cachePolicyIdentifier;
    }
}
