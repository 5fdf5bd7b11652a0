/*
 * Prints the app's start screen as text: the toolbar title, each entry of the category menu in
 * list order, and then the view tree under app.layout. The print method walks that tree depth
 * first and writes one line per visible view: its class, its tag when one is set, its text when it
 * is a TextView, and its left, top, width and height. Each child is indented two spaces deeper
 * than its parent.
 */
package com.fenravik.pro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Starts the app in its host, Robolectric, and prints what the screen shows (mvn -q test -Dtest=Launch).
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() {
        main app = MainTest.start();
        System.out.println("Toolbar: " + app._toolbar.getObject().getTitle());
        ListView menu = app._categorylist.getObject();
        for (int i = 0; i < menu.getCount(); i++)
            System.out.println("Menu entry: " + menu.getItemAtPosition(i));
        print(app.layout, "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children, because the return
        // comes before the recursion; INVISIBLE and GONE both count as hidden.
        if (view.getVisibility() != View.VISIBLE)
            return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (view.getTag() == null ? "" : " " + view.getTag()) + text
                + " at (" + view.getLeft() + ", " + view.getTop() + ") size " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
