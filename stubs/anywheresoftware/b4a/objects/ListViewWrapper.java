// Stand-in for B4A's ListViewWrapper: single text lines; a tap raises <event>_itemclick(position, line's text).
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final SingleLineLayout singleLine = new SingleLineLayout();
    private ArrayAdapter<CharSequence> adapter;

    public static class SingleLineLayout {
        // Holds the lines' text size.
        public LabelWrapper Label = new LabelWrapper();
    }

    public void Initialize(BA ba, String eventName) {
        setObject(new ListView(ba.context));
        innerInitialize(ba, eventName);
    }

    @Override
    public void innerInitialize(BA ba, String eventName) {
        singleLine.Label.setObject(new TextView(ba.context));
        adapter = new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView line = (TextView) super.getView(position, convertView, parent);
                line.setTextSize(TypedValue.COMPLEX_UNIT_PX, singleLine.Label.getObject().getTextSize());
                return line;
            }
        };
        getObject().setAdapter(adapter);
        // Only taps are wired in this stub, whereas B4A's ListView also raises
        // <event>_itemlongclick on a long press.
        getObject().setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position).toString()));
    }

    public void Clear() {
        adapter.clear();
    }

    public void AddSingleLine(CharSequence text) {
        adapter.add(text);
    }

    public SingleLineLayout getSingleLineLayout() {
        return singleLine;
    }
}
