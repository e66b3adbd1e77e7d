/*
 * Checks the local configuration cache through three read paths: hasData, the synchronous getter
 * and the reactive getter read with blockingGet. Each test builds its own data source with its own
 * lifetime. setUp initialises Realm first, because the data source is only built after that.
 */
package com.zensavo.modconfiguration.api.repository.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The configuration cache: one configuration per version, country and lang, read back until it ages out. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationLocalDataSourceImplTest {

    @Before
    public void setUp() {
        // Realm.init has to run before any Realm instance is opened, and Robolectric supplies the
        // application context it needs.
        Realm.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Only the client id is set, because the assertions read it back to tell which saved entry
     * they got.
     */
    private static ConfigurationDcp configuration(String clientId) {
        ConfigurationDcp dcp = new ConfigurationDcp();
        dcp.setClientId(clientId);
        return dcp;
    }

    @Test
    public void savedConfigurationIsReadBackForItsVersionWhateverTheCaseOfCountryAndLang() {
        // A 24-hour lifetime keeps the saved entry fresh for the whole test.
        ConfigurationLocalDataSourceImpl source = new ConfigurationLocalDataSourceImpl(24, TimeUnit.HOURS);
        source.saveConfiguration("1.0", "fr", "FR", configuration("client-fr"));

        // The entry was saved with "fr" and "FR" but is found with the case swapped. The "1.1"
        // lookup below shows that the version must match exactly.
        assertTrue(source.hasData("1.0", "FR", "fr"));
        assertEquals("client-fr", source.getSynchronousConfiguration("1.0", "FR", "fr").getClientId());
        assertEquals("client-fr", source.getConfiguration("1.0", "fr", "fr").blockingGet().getClientId());
        assertFalse(source.hasData("1.1", "fr", "fr"));

        // only one configuration is kept
        source.saveConfiguration("1.0", "us", "en", configuration("client-us"));
        assertFalse(source.hasData("1.0", "fr", "fr"));
    }

    @Test
    public void outdatedConfigurationIsAMiss() {
        // A zero-hour lifetime makes the entry outdated as soon as it is saved, so the reactive
        // getter completes with nothing and blockingGet returns null.
        ConfigurationLocalDataSourceImpl source = new ConfigurationLocalDataSourceImpl(0, TimeUnit.HOURS);
        source.saveConfiguration("1.0", "fr", "fr", configuration("client-fr"));

        assertNull(source.getConfiguration("1.0", "fr", "fr").blockingGet());
    }
}
