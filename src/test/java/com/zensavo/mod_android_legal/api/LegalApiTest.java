/*
 * Tests LegalApi's cookie-consent state and the migration of its Realm database. Before each test,
 * setUp clears the private static singleton by reflection and calls initialize again, so every
 * test works on a newly built instance. The cookie tests load the consent categories, then record
 * choices, timestamps and resets and read the outcome back. The migration test writes a
 * schema-version-0 database under LegalApi.REALM_NAME and then reads it through LegalApi. It
 * expects the stored record to survive and the last sync to count as expired afterwards.
 */
package com.zensavo.mod_android_legal.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zensavo.mod_android_legal.Utils.PrefHelper;
import com.zensavo.mod_android_legal.api.beans.LegalObject;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modcore.callback.GSQueryCallback;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

/** Cookie consent (assets/authorizations.json) and the legal Realm's migration. */
@RunWith(RobolectricTestRunner.class)
public class LegalApiTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Without nulling sLegalApi, initialize would leave in place the instance from an earlier
        // test, along with whatever cookies it had loaded.
        Field instance = LegalApi.class.getDeclaredField("sLegalApi");
        instance.setAccessible(true);
        instance.set(null, null);
        LegalApi.initialize(context, new GSModuleConfig.Builder("http://localhost/", "PRO", "GS_US", "en", "key").build());
    }

    @Test
    public void reloadingTheCookiesKeepsTheUsersChoice() {
        LegalApi api = LegalApi.getInstance();
        // Before loadCookies nothing is available, so availability comes from loading and not from
        // initialize.
        assertFalse(api.isCookiesAvailable());
        api.loadCookies();
        assertTrue(api.isCookiesAvailable());
        assertFalse(api.isSavedCookies());

        // A saved choice must survive a reload. After loadCookies, "custom" stays refused,
        // "audience" stays allowed, and an unknown name counts as not allowed.
        api.saveCookiesState("custom", false);
        api.loadCookies();

        assertFalse(api.isCookiesAllowed("custom"));
        assertTrue(api.isCookiesAllowed("audience"));
        assertFalse(api.isCookiesAllowed("unknown"));
        assertTrue(api.isSavedCookies());
    }

    @Test
    public void consentLastsThirteenMonthsAndResetAsksAgain() {
        LegalApi api = LegalApi.getInstance();
        api.loadCookies();
        // disableAllCookiesTrackers refuses every category; this is checked on "advertising".
        api.disableAllCookiesTrackers();
        assertFalse(api.isCookiesAllowed("advertising"));

        // A timestamp twelve months back still counts as saved consent. Moving it two more months
        // back, fourteen in all, makes it lapse, which brackets the limit between twelve and
        // fourteen months.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, -12);
        api.saveCookiesTimeStamp("audience", date.getTimeInMillis());
        assertTrue(api.isSavedCookies());
        date.add(Calendar.MONTH, -2);
        api.saveCookiesTimeStamp("audience", date.getTimeInMillis());
        assertFalse(api.isSavedCookies());

        // The timestamp is made fresh first, so the false result that follows comes from
        // resetAllCookiesTrackers and not from age. The reset also allows advertising again.
        api.saveCookiesTimeStamp("audience", System.currentTimeMillis());
        api.resetAllCookiesTrackers();
        assertFalse(api.isSavedCookies());
        assertTrue(api.isCookiesAllowed("advertising"));
    }

    @Test
    public void migrationFromVersionZeroKeepsTheContentsAndAsksForANewSync() {
        // Realm.init has to run before Realm.getInstance can open any configuration.
        Realm.init(context);
        // Uses the same file name and module as LegalApi but schema version 0, so the file exists
        // in its pre-migration form.
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().name(LegalApi.REALM_NAME)
                .modules(new LegalRealmModule()).schemaVersion(0).build());
        old.beginTransaction();
        old.createObject(LegalObject.class, "TOU_1");
        old.commitTransaction();
        // The database is closed before LegalApi opens the same file, so that LegalApi's open
        // works on the version-0 file.
        old.close();
        PrefHelper.setLastSyncTimestamp(ShadowSystem.currentTimeMillis()); // the clock DateUtils.isToday reads here
        // Confirms the sync is not expired before the migration, so the true result at the end
        // comes from opening the migrated database.
        assertFalse(PrefHelper.isSyncExpired());

        List<String> ids = new ArrayList<>();
        // The assertions follow this call with no looper idling, so the test depends on the
        // callback running before getContentId returns.
        LegalApi.getInstance().getContentId("TOU_1", new GSQueryCallback<LegalObject>() {
            @Override
            public void onQuerySuccess(RealmResults<LegalObject> results) {
                for (LegalObject legalObject : results) {
                    ids.add(legalObject.getId());
                }
            }

            @Override
            public void onQueryFail(GSQueryException exception) {
            }
        });

        assertEquals(List.of("TOU_1"), ids);
        assertTrue(PrefHelper.isSyncExpired());
    }
}
