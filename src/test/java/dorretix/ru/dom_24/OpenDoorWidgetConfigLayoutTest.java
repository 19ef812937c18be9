/*
 * Checks that the manifest routes the widget-configure action to OpenDoorWidgetConfigLayout, and
 * that launching it reaches its managed type as exactly an activation followed by onCreate.
 * TypeManager.calls is static, so the list is emptied just before the launch and the expected list
 * can be compared whole.
 */
package dorretix.ru.dom_24;

import static org.junit.Assert.assertEquals;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import mono.android.TypeManager;
import mono.android.TypeManager.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenDoorWidgetConfigLayoutTest {
    private static final String TYPE = "xamarinJKH.Droid.WidgetConfigActivity, xamarinJKH.Droid";

    @Test
    public void androidLaunchesItAndItsManagedTypeGetsOnCreate() {
        Context app = RuntimeEnvironment.getApplication();
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        // The intent is limited to the app's own package, so the first resolved activity must be
        // this class for the manifest entry to be right.
        assertEquals(OpenDoorWidgetConfigLayout.class.getName(),
                app.getPackageManager().queryIntentActivities(configure, 0).get(0).activityInfo.name);
        TypeManager.calls.clear();
        Bundle saved = new Bundle();
        Robolectric.buildActivity(OpenDoorWidgetConfigLayout.class, configure).setup(saved);
        // Call is a record, so equality goes through its lists: the activation must take no
        // arguments, and onCreate must carry the very Bundle passed to setup.
        assertEquals(List.of(new Call(TYPE, ".ctor()", List.of()), new Call(TYPE, "onCreate", List.of(saved))),
                TypeManager.calls);
    }
}
