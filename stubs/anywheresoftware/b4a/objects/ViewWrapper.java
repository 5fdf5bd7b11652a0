// Stand-in for B4A's ViewWrapper: a view placed in a BALayout; a click raises <event>_click where that sub exists.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public void innerInitialize(BA ba, String eventName) {
        // Only _click is wired here; B4A's ViewWrapper also raises <event>_longclick when that sub
        // exists.
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
    }

    private BALayout.LayoutParams place() {
        if (getObject().getLayoutParams() == null)
            getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    public int getLeft() {
        return place().left;
    }

    public void setLeft(int left) {
        place().left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return place().top;
    }

    public void setTop(int top) {
        place().top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return place().width;
    }

    public void setWidth(int width) {
        place().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return place().height;
    }

    public void setHeight(int height) {
        place().height = height;
        getObject().requestLayout();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }
}
