/*
 * Tests CacheProvider's read path against an in-memory Persistor and Fetcher. The fake persistor
 * keeps Items in the stored map, keyed by the first word of their value. Both fakes append to log,
 * so tests can check which calls happened and in what order, and answers collects what the
 * caller's callback received. A single "recipes" policy decides what happens to a cached item,
 * depending on its age: it is returned as it is, returned while a fetch refreshes it, or replaced
 * by a fetched item before the caller gets an answer.
 */
package com.zensavo.modcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.zensavo.modcache.contract.CacheObject;
import com.zensavo.modcache.contract.CacheProviderCallback;
import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modcache.contract.Fetcher;
import com.zensavo.modcache.contract.Persistor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class CacheProviderTest {

    /**
     * The provider stamps its policy identifier and cache date on this object through the
     * CacheObject setters.
     */
    static class Item implements CacheObject {
        final String value;
        String policy;
        Date date;

        Item(String value) { this.value = value; }
        public void setCachePolicyIdentifier(String id) { policy = id; }
        public String getCachePolicyIdentifier() { return policy; }
        public void setCacheDate(Date d) { date = d; }
        public Date getCacheDate() { return date; }
    }

    private final Map<String, Item> stored = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    /**
     * Setting this to null makes the fetcher fail with "offline".
     */
    private String remoteValue = "fresh";
    private CacheProvider<String, String> provider;
    private final List<Object> answers = new ArrayList<>();

    private final DataProviderCallback<String> caller = new DataProviderCallback<String>() {
        public void onSuccess(CacheObject o) { answers.add(o); }
        public void onFail(String e) { answers.add("fail " + e); }
    };

    @Before
    public void setUp() {
        Persistor<String, String> persistor = new Persistor<String, String>() {
            // An unknown query passes null to onSuccess rather than failing.
            public void get(String q, DataProviderCallback<String> cb) { cb.onSuccess(stored.get(q)); }
            public void save(CacheObject o, DataProviderCallback<String> cb) {
                // The key is the text before the first space, so a fetched "r1 fresh" replaces the
                // entry stored under "r1".
                stored.put(((Item) o).value.split(" ")[0], (Item) o);
                log.add("save " + ((Item) o).value);
                // Save accepts a null callback.
                if (cb != null) cb.onSuccess(o);
            }
            public void trimCache(CachePolicy p) { log.add("trim " + p.getIdentifier()); }
            public void clearCache(CachePolicy p, CacheProviderCallback<String> cb) { cb.onSuccess(); }
        };
        Fetcher<String, String> fetcher = (q, cb) -> {
            log.add("fetch " + q);
            // The fetched value is the query plus remoteValue, for example "r1 fresh".
            if (remoteValue == null) cb.onFail("offline"); else cb.onSuccess(new Item(q + " " + remoteValue));
        };
        provider = new CacheProvider<>(persistor, fetcher);
        // fresh for 1 minute, usable while refreshing up to 5 minutes
        provider.addCachePolicy(new CachePolicy("recipes", 10, 60_000, 300_000));
    }

    /**
     * Writes straight into stored, dated ageMs before now and tagged "recipes", without going
     * through the provider, so nothing is logged.
     */
    private void cache(String query, long ageMs) {
        Item item = new Item(query + " cached");
        item.setCachePolicyIdentifier("recipes");
        item.setCacheDate(new Date(System.currentTimeMillis() - ageMs));
        stored.put(query, item);
    }

    @Test
    public void aMissingObjectIsFetchedSavedWithThePolicyAndTheCacheTrimmed() {
        provider.get("recipes", "r1", caller);

        Item saved = stored.get("r1");
        assertSame(saved, answers.get(0));
        assertEquals("recipes", saved.policy);
        assertNotNull(saved.date);
        // A miss runs fetch, then save, then a trim carrying the policy identifier.
        assertEquals(List.of("fetch r1", "save r1 fresh", "trim recipes"), log);
    }

    @Test
    public void aFreshObjectIsServedAsIsAndAStaleOneIsServedWhileRefreshed() {
        // At 30 s old, under the 1-minute limit, the item is served with no fetch or save.
        cache("r1", 30_000);
        provider.get("recipes", "r1", caller);
        assertEquals("r1 cached", ((Item) answers.get(0)).value);
        assertEquals(List.of(), log);

        // At 120 s old, between 60 s and 300 s, the cached item is answered and a fetch and save
        // still run. No trim is logged on this path.
        cache("r2", 120_000);
        provider.get("recipes", "r2", caller);
        assertEquals("r2 cached", ((Item) answers.get(1)).value);
        assertEquals(List.of("fetch r2", "save r2 fresh"), log);
    }

    @Test
    public void anExpiredObjectWaitsForTheFetchAndItsFailureReachesTheCaller() {
        // At 400 s old, past 300 s, the caller receives the fetched item instead of the cached
        // one.
        cache("r1", 400_000);
        provider.get("recipes", "r1", caller);
        assertEquals("r1 fresh", ((Item) answers.get(0)).value);

        cache("r2", 400_000);
        // With the fetch failing, the error string reaches the caller as "fail offline".
        remoteValue = null;
        provider.get("recipes", "r2", caller);
        assertEquals("fail offline", answers.get(1));
    }

    @Test
    public void anObjectOfAnUnknownPolicyCountsAsNotCached() {
        cache("r1", 0);
        // An item whose policy identifier is not registered, here "gone", is fetched even at age
        // 0.
        stored.get("r1").policy = "gone";
        provider.get("recipes", "r1", caller);

        assertEquals("r1 fresh", ((Item) answers.get(0)).value);
        assertEquals("fetch r1", log.get(0));
    }
}
