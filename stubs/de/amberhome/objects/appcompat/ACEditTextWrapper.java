// Stand-in for the AppCompat library's ACEditText: an edit text.
package de.amberhome.objects.appcompat;

import android.widget.EditText;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACEditTextWrapper extends ViewWrapper<EditText> {
    public String getText() {
        return getObject().getText().toString();
    }
}
