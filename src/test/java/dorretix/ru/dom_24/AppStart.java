/*
 * Drives one pass through each entry point the app exposes to Android and its libraries, under
 * Robolectric. It launches the widget configuration activity, feeds the messaging service a
 * message and a token, builds both renderers and presses Enter on the switch, sends one SIP INFO
 * message, and sets up the SIP authority. Every call that reaches the managed side is added in
 * order to the shared TypeManager.calls list. The loop at the end prints that list along with the
 * authority, the four content URIs, the key result and the API check.
 */
package dorretix.ru.dom_24;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.firebase.messaging.RemoteMessage;

import dorretix.ru.kbordzh.MyFirebaseMessagingService;
import ixroto.AdvancedFrameRenderer;
import ixroto.CustomSwitchRenderer;
import mono.android.TypeManager;
import mono.android.TypeManager.Call;
import mono.org.welrivel.sdk.OnInfoEventListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.welrivel.api.SipManager;

/**
 * The start, not a test: Robolectric hosts the app, and this does the part of Android, Play
 * services and the SIP SDK, then prints what reached the managed side (the stand-in's record) and
 * the results. Run it with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, and the configure action
        // with a widget id is how Android opens a widget configuration screen.
        Robolectric.buildActivity(OpenDoorWidgetConfigLayout.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1))
                .setup();

        MyFirebaseMessagingService firebase = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The RECEIVE action makes the library turn the extras into a RemoteMessage for
        // onMessageReceived, and the NEW_TOKEN action hands the token extra to onNewToken, as the
        // service test asserts.
        firebase.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("door", "open"));
        firebase.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-token"));

        new AdvancedFrameRenderer(app);
        CustomSwitchRenderer toggle = new CustomSwitchRenderer(app);
        // The click listener makes the view clickable, and the pressed state lets Enter count as a
        // click, so the base onKeyUp can return true; without both it answers false.
        toggle.setOnClickListener(clicked -> { });
        toggle.setPressed(true);
        boolean handled = toggle.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        new OnInfoEventListenerImplementor().onReceivedSipInfoMsg("Signal=1");

        // This must run before the URIs are printed, since the SIP test shows that they are built
        // from this authority.
        String authority = SipManager.initializeSipManagerAuthority(app);

        for (Call call : TypeManager.calls) {
            // RemoteMessage arguments are shown as their data map, so the printed line carries the
            // message's keys and values.
            System.out.println(call.type() + " <- " + call.member() + " " + call.args().stream()
                    .map(arg -> arg instanceof RemoteMessage ? ((RemoteMessage) arg).getData() : arg).toList());
        }
        System.out.println("authority: " + authority);
        System.out.println("URIs: " + SipManager.CALLLOG_URI + " " + SipManager.CALLLOG_ID_URI_BASE + " "
                + SipManager.FILTER_URI + " " + SipManager.FILTER_ID_URI_BASE);
        System.out.println("onKeyUp(ENTER): " + handled);
        // The lambda works as the service because ISipService has a single method; returning
        // CURRENT_API is the case the SIP test expects to be compatible.
        System.out.println("service at API " + SipManager.CURRENT_API + " compatible: "
                + SipManager.isApiCompatible(() -> SipManager.CURRENT_API));
    }
}
