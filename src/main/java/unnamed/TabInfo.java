/*
 * Holds one selectable option whose title, subtitle and color are resolved from resource ids once
 * at construction; the target class is stored as given, and no setters change any field
 * afterwards.
 */
package unnamed;

import android.content.Context;

public class TabInfo {

    private Context context;
    private String title;
    private String subtitle;
    private int color;
    private Class targetClass;

    public TabInfo(Context context, int titleId, int subtitleId, int colorId, Class targetClass) {
        this.context = context;
        this.title = context.getString(titleId);
        this.subtitle = context.getString(subtitleId);
        this.color = this.context.getResources().getColor(colorId);
        this.targetClass = targetClass;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getColor() {
        return color;
    }

    public Class getTargetClass() {
        return targetClass;
    }
}
