// Stand-in for Xamarin.Forms' Java peer of its frame renderer: a plain view with the constructors
// that the app's renderers call.
package crc64720bb2db43a66fe9;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameRenderer extends FrameLayout {
    public FrameRenderer(Context context) {
        super(context);
    }

    public FrameRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
