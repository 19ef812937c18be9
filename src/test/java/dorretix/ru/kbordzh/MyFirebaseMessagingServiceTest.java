/*
 * Checks that the manifest registers MyFirebaseMessagingService for the messaging event. It then
 * checks that a received message and a new token each reach the managed type once, in that order,
 * with their content unchanged.
 */
package dorretix.ru.kbordzh;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import mono.android.TypeManager;
import mono.android.TypeManager.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private static final String TYPE = "xamarinJKH.Droid.Call.MyFirebaseMessagingService, xamarinJKH.Droid";

    @Test
    public void messagesAndTokensReachTheManagedTypeUnchanged() {
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Clearing after setupService leaves only the two intents' calls, which is what the size
        // check of 2 relies on.
        TypeManager.calls.clear();
        // handleIntent is the library's entry point: the RECEIVE action turns the extras into a
        // RemoteMessage, and the NEW_TOKEN action passes the token string.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("door", "open"));
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-1"));
        assertEquals(2, TypeManager.calls.size());
        Call message = TypeManager.calls.get(0);
        assertEquals(List.of(TYPE, "onMessageReceived"), List.of(message.type(), message.member()));
        // The library builds the RemoteMessage itself, so the test checks its data map, door=open,
        // instead of comparing the object.
        assertEquals(Map.of("door", "open"), ((RemoteMessage) message.args().get(0)).getData());
        assertEquals(new Call(TYPE, "onNewToken", List.of("t-1")), TypeManager.calls.get(1));
    }
}
