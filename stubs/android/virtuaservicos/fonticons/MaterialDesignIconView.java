/*
 * Stand-in for the icon-font view library, which can't be had: a plain TextView, so the icon
 * strings (res/values/strings.xml, ic_*) show as readable glyphs.
 */
package virtuaservicos.fonticons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MaterialDesignIconView extends TextView {
    public MaterialDesignIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
