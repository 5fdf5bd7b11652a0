// Stand-in for the AppCompat library's ACSpinner: a spinner of text entries.
package de.amberhome.objects.appcompat;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACSpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<CharSequence> entries;

    @Override
    public void innerInitialize(BA ba, String eventName) {
        // No selection listener is set here, unlike the AppCompat ACSpinner, which raises
        // <event>_itemclick when an entry is chosen.
        entries = new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_spinner_item);
        getObject().setAdapter(entries);
    }

    public void Clear() {
        entries.clear();
    }

    public void Add(CharSequence entry) {
        entries.add(entry);
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public String getSelectedItem() {
        return String.valueOf(getObject().getSelectedItem());
    }
}
