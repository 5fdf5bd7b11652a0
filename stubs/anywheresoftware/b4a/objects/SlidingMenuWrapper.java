// Stand-in for the SlidingMenu library: a menu panel on the left of the activity, below its 56dip toolbar,
// as wide as the activity less the behind offset, shown and hidden.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class SlidingMenuWrapper {
    public static final int LEFT = 0;
    private final PanelWrapper menu = new PanelWrapper();
    private BA ba;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        menu.Initialize(ba, eventName);
        menu.getObject().setVisibility(View.GONE);
        new ActivityWrapper(ba, "").AddView(menu.getObject(), 0, Common.DipToCurrent(56), Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba));
    }

    public PanelWrapper getMenu() {
        return menu;
    }

    public void setBehindOffset(int offset) {
        menu.setWidth(Common.PerXToCurrent(100, ba) - offset);
    }

    // The menu is always on the left.
    public void setMode(int mode) {
    }

    /**
     * The menu appears at once; the SlidingMenu library slides it in with an animation.
     */
    public void ShowMenu() {
        menu.getObject().setVisibility(View.VISIBLE);
    }

    public void HideMenus() {
        menu.getObject().setVisibility(View.GONE);
    }

    public boolean getVisible() {
        return menu.getObject().getVisibility() == View.VISIBLE;
    }
}
