/*
 * Checks how the two renderer peers reach their managed types. Each frame constructor activates
 * with a signature naming its parameter types, subclasses activate nothing, and overridden view
 * methods are recorded and then answered by the base view. TypeManager.calls is emptied before
 * every test, so index 0 in each list is the view's own activation.
 */
package ixroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import java.util.List;

import mono.android.TypeManager;
import mono.android.TypeManager.Call;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RenderersTest {
    private static final String FRAME = "Switch.Droid.AdvancedFrameRenderer, Switch.Droid";
    private static final String SWITCH = "Switch.Droid.CustomSwitchRenderer, Switch.Droid";
    private static final String CONTEXT = "Android.Content.Context, Mono.Android";
    /**
     * The leading colon lets the constant be appended to CONTEXT as the next parameter type.
     * Activate splits a signature on colons and needs one part per argument: the two-argument
     * signature splits into the Context and IAttributeSet types, matching (context, attributes).
     */
    private static final String ATTRIBUTES = ":Android.Util.IAttributeSet, Mono.Android";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetCalls() {
        TypeManager.calls.clear();
    }

    @Test
    public void eachFrameConstructorActivatesWithItsOwnSignatureAndArguments() {
        AttributeSet attributes = Robolectric.buildAttributeSet().build();
        new AdvancedFrameRenderer(context);
        new AdvancedFrameRenderer(context, attributes);
        new AdvancedFrameRenderer(context, attributes, 1);
        assertEquals(List.of(new Call(FRAME, ".ctor(" + CONTEXT + ")", List.of(context)),
                new Call(FRAME, ".ctor(" + CONTEXT + ATTRIBUTES + ")", List.of(context, attributes)),
                new Call(FRAME, ".ctor(" + CONTEXT + ATTRIBUTES + ":System.Int32, mscorlib)",
                        List.of(context, attributes, 1))), TypeManager.calls);
    }

    @Test
    public void aSubclassDoesNotActivateThePeersOwnType() {
        // For anonymous subclasses the test expects that construction records no activation at
        // all.
        new AdvancedFrameRenderer(context) {
        };
        new CustomSwitchRenderer(context) {
        };
        assertEquals(List.of(), TypeManager.calls);
    }

    @Test
    public void onKeyUpAnswersWithTheManagedSidesAnswer() {
        CustomSwitchRenderer view = new CustomSwitchRenderer(context);
        view.setOnClickListener(clicked -> { });
        // Clickable through the listener and pressed, the view counts Enter as a click, so the
        // base onKeyUp returns true once the managed side passes the call on.
        view.setPressed(true);
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER);
        assertTrue(view.onKeyUp(KeyEvent.KEYCODE_ENTER, enter));
        // Index 1 is used because index 0 holds the constructor's activation.
        assertEquals(new Call(SWITCH, "onKeyUp", List.of(KeyEvent.KEYCODE_ENTER, enter)), TypeManager.calls.get(1));
        // The view is pressed again because the first key release cleared that state, so the false
        // below comes from A not being a confirm key rather than from the view's state.
        view.setPressed(true);
        assertFalse(view.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void accessibilityReachesTheManagedType() {
        CustomSwitchRenderer view = new CustomSwitchRenderer(context);
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        // The expected name is FrameLayout's because the recorded call is passed on to the
        // base-class method.
        assertEquals(FrameLayout.class.getName(), view.getAccessibilityClassName());
        view.onInitializeAccessibilityNodeInfo(info);
        // Index 1 is the call made by the assertion above and index 2 is the node info call, both
        // after the activation at 0.
        assertEquals(new Call(SWITCH, "getAccessibilityClassName", List.of()), TypeManager.calls.get(1));
        assertEquals(new Call(SWITCH, "onInitializeAccessibilityNodeInfo", List.of(info)), TypeManager.calls.get(2));
    }
}
