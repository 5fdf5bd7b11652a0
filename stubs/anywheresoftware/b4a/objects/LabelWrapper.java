// Stand-in for B4A's LabelWrapper: a text view.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }
}
