/*
 * A Java peer for a managed switch renderer. Loading the class registers three methods with the
 * Mono runtime, and each constructor activates the managed object after the superclass constructor
 * has run. The accessibility class name, accessibility node setup and key-up handling are each
 * overridden by a public method that only forwards to a private native method. The registered list
 * ties each of those to a managed handler. A reference list keeps objects alive for the runtime
 * until it is cleared.
 */
package ixroto;

public class CustomSwitchRenderer
	extends crc643f46942d9dd1fff9.VisualElementRenderer_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry is native method name, JNI signature and handler name,
		// separated by colons. The three entries must match the three private native methods below
		// by name and signature, or the binding will not line up.
		__md_methods = 
			"n_getAccessibilityClassName:()Ljava/lang/CharSequence;:GetGetAccessibilityClassNameHandler\n" +
			"n_onInitializeAccessibilityNodeInfo:(Landroid/view/accessibility/AccessibilityNodeInfo;)V:GetOnInitializeAccessibilityNodeInfo_Landroid_view_accessibility_AccessibilityNodeInfo_Handler\n" +
			"n_onKeyUp:(ILandroid/view/KeyEvent;)Z:GetOnKeyUp_ILandroid_view_KeyEvent_Handler\n" +
			"";
		mono.android.Runtime.register ("Switch.Droid.CustomSwitchRenderer, Switch.Droid", CustomSwitchRenderer.class, __md_methods);
	}


	public CustomSwitchRenderer (android.content.Context context)
	{
		super (context);
		// A subclass instance skips this, so only a direct instance of this class is activated
		// under this type name.
		if (getClass () == CustomSwitchRenderer.class) {
			mono.android.TypeManager.Activate ("Switch.Droid.CustomSwitchRenderer, Switch.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public CustomSwitchRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == CustomSwitchRenderer.class) {
			mono.android.TypeManager.Activate ("Switch.Droid.CustomSwitchRenderer, Switch.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
		}
	}


	public CustomSwitchRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == CustomSwitchRenderer.class) {
			mono.android.TypeManager.Activate ("Switch.Droid.CustomSwitchRenderer, Switch.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
		}
	}


	/**
	 * The returned name comes entirely from the managed side through the native call.
	 */
	public java.lang.CharSequence getAccessibilityClassName ()
	{
		return n_getAccessibilityClassName ();
	}

	private native java.lang.CharSequence n_getAccessibilityClassName ();


	/**
	 * The node is passed straight to native code, so any filling of accessibility info happens
	 * there.
	 */
	public void onInitializeAccessibilityNodeInfo (android.view.accessibility.AccessibilityNodeInfo info)
	{
		n_onInitializeAccessibilityNodeInfo (info);
	}

	private native void n_onInitializeAccessibilityNodeInfo (android.view.accessibility.AccessibilityNodeInfo info);


	/**
	 * The boolean from the native call is returned unchanged as the key-up result.
	 */
	public boolean onKeyUp (int keyCode, android.view.KeyEvent event)
	{
		return n_onKeyUp (keyCode, event);
	}

	private native boolean n_onKeyUp (int keyCode, android.view.KeyEvent event);

	/**
	 * Lazily created on the first add and emptied, not discarded, by monodroidClearReferences.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
