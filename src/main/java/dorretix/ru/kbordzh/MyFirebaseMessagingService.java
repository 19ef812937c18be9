/*
 * Connects Firebase Cloud Messaging callbacks to a managed service through the Mono runtime. The
 * static block registers both native methods listed in __md_methods, and the constructor activates
 * the managed peer. Each messaging callback forwards its argument unchanged to native code.
 * refList keeps objects handed over by the runtime reachable from Java until they are cleared.
 */
package dorretix.ru.kbordzh;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements IGCUserPeer {
    /**
     * Holds two newline-terminated entries, each giving the native method name, JNI signature and
     * handler name, separated by colons.
     */
    public static final String __md_methods = "n_onMessageReceived:(Lcom/google/firebase/messaging/RemoteMessage;)V:GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler\nn_onNewToken:(Ljava/lang/String;)V:GetOnNewToken_Ljava_lang_String_Handler\n";
    private ArrayList refList;

    // Binds this Java peer to its managed counterpart
    static {
        mono.android.Runtime.register("xamarinJKH.Droid.Call.MyFirebaseMessagingService, xamarinJKH.Droid",
                MyFirebaseMessagingService.class,
                __md_methods);
    }

    public MyFirebaseMessagingService() {
        // This check is skipped for subclasses, so only a direct instance activates this managed
        // type.
        if (getClass() == MyFirebaseMessagingService.class) {
            TypeManager.Activate("xamarinJKH.Droid.Call.MyFirebaseMessagingService, xamarinJKH.Droid", "", this,
                    new Object[0]);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        n_onMessageReceived(message);
    }

    @Override
    public void onNewToken(String token) {
        n_onNewToken(token);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        // A list that was never created means nothing has been added, so there is nothing to
        // clear.
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onMessageReceived(RemoteMessage message);

    private native void n_onNewToken(String token);
}
