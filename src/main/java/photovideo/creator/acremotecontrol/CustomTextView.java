/*
 * A TextView that sets its typeface from the "SF-UI-Text-Medium.otf" asset in each of its
 * constructors, and skips this in the layout editor's preview.
 */
package photovideo.creator.acremotecontrol;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public CustomTextView(Context context) {
        super(context);
        applyTypeface();
    }

    /**
     * Creates a new Typeface from the asset on each call, so every view instance loads the font
     * file again.
     */
    public static Typeface loadTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "SF-UI-Text-Medium.otf");
    }

    public void applyTypeface() {
        // In the layout editor the asset is not loaded, and the default typeface is kept.
        if (isInEditMode()) {
            return;
        } else {
            setTypeface(loadTypeface(getContext()));
        }
    }
}
