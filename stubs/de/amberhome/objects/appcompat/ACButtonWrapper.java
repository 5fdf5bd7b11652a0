// Stand-in for the AppCompat library's ACButton: a button.
package de.amberhome.objects.appcompat;

import android.widget.Button;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACButtonWrapper extends ViewWrapper<Button> {
}
