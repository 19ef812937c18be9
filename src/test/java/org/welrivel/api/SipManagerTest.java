/*
 * Checks how SipManager picks its content authority, derives the call-log and filter URIs from it
 * and keeps the first result. It also checks which service versions it accepts. AUTHORITY is
 * static and is set by the first call, so it is reset to null before every test.
 */
package org.welrivel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SipManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetTheAuthority() {
        SipManager.AUTHORITY = null;
    }

    @Test
    public void theDefaultAuthorityComesFromThePackage() {
        // The default authority is the package name plus ".abtodb". The URIs use the paths
        // calllogs and outgoing_filters, and each ID base is the same path with a trailing slash.
        assertEquals("dorretix.ru.dom_24.abtodb", SipManager.initializeSipManagerAuthority(app));
        assertEquals(Uri.parse("content://dorretix.ru.dom_24.abtodb/calllogs"), SipManager.CALLLOG_URI);
        assertEquals(Uri.parse("content://dorretix.ru.dom_24.abtodb/calllogs/"), SipManager.CALLLOG_ID_URI_BASE);
        assertEquals(Uri.parse("content://dorretix.ru.dom_24.abtodb/outgoing_filters"), SipManager.FILTER_URI);
        assertEquals(Uri.parse("content://dorretix.ru.dom_24.abtodb/outgoing_filters/"), SipManager.FILTER_ID_URI_BASE);
    }

    @Test
    public void theMetaDataOverridesTheDefault() {
        Bundle metaData = new Bundle();
        metaData.putString("AbtoVoipAuthority", "voip.example");
        // Puts the entry into the app's meta-data through Robolectric's package manager shadow,
        // and the assertions show that its value replaces the default in the URIs too.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("voip.example", SipManager.initializeSipManagerAuthority(app));
        assertEquals(Uri.parse("content://voip.example/calllogs"), SipManager.CALLLOG_URI);
    }

    @Test
    public void laterCallsReturnTheFirstResult() {
        SipManager.initializeSipManagerAuthority(app);
        // A context with another package name would give another default, so getting the first
        // authority back shows that the value is kept.
        Context other = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "other.app";
            }
        };
        assertEquals("dorretix.ru.dom_24.abtodb", SipManager.initializeSipManagerAuthority(other));
        assertEquals(Uri.parse("content://dorretix.ru.dom_24.abtodb/calllogs"), SipManager.CALLLOG_URI);
    }

    @Test
    public void onlyTheCurrentMajorVersionIsCompatible() {
        assertTrue(SipManager.isApiCompatible(() -> SipManager.CURRENT_API));
        // The accepted versions include 2999 and exclude both 1999 and 3000.
        assertTrue(SipManager.isApiCompatible(() -> 2999));
        assertFalse(SipManager.isApiCompatible(() -> 1999));
        assertFalse(SipManager.isApiCompatible(() -> 3000));
        // A service that throws RemoteException, and a missing service, both count as incompatible
        // instead of propagating an error.
        assertFalse(SipManager.isApiCompatible(() -> {
            throw new RemoteException();
        }));
        assertFalse(SipManager.isApiCompatible(null));
    }
}
