/*
 * Checks that each SIP INFO message reaches the managed listener type as one call, after the
 * listener's argument-less activation, with a null message passed through as null.
 */
package mono.org.welrivel.sdk;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import mono.android.TypeManager;
import mono.android.TypeManager.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welrivel.sdk.OnInfoEventListener;

@RunWith(RobolectricTestRunner.class)
public class OnInfoEventListenerImplementorTest {
    private static final String TYPE = "Org.Welrivel.Sdk.IOnInfoEventListenerImplementor, SDKBind";

    @Test
    public void sipInfoMessagesReachTheManagedTypeUnchangedNullToo() {
        TypeManager.calls.clear();
        OnInfoEventListener listener = new OnInfoEventListenerImplementor();
        listener.onReceivedSipInfoMsg("Signal=1");
        listener.onReceivedSipInfoMsg(null);
        assertEquals(List.of(new Call(TYPE, ".ctor()", List.of()),
                new Call(TYPE, "onReceivedSipInfoMsg", List.of("Signal=1")),
                new Call(TYPE, "onReceivedSipInfoMsg", Arrays.asList((Object) null))), TypeManager.calls);
    }
}
