// Stand-in for the CustomListView class: text items, each on the default text background, in a scrolling list
// (the layout's scroll view, whose one child holds the items).
package b4a.example3;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class customlistview extends ViewWrapper<ScrollView> {
    public int _defaulttextbackgroundcolor;

    private LinearLayout items() {
        return (LinearLayout) getObject().getChildAt(0);
    }

    public void _clear() {
        items().removeAllViews();
    }

    public void _addtextitem(CharSequence text, Object value) {
        TextView item = new TextView(getObject().getContext());
        item.setText(text);
        item.setTag(value);
        item.setBackgroundColor(_defaulttextbackgroundcolor);
        // Items here take no clicks; the real CustomListView raises ItemClick with the item's
        // value.
        items().addView(item);
    }
}
