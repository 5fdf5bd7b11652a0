// Stand-in for B4A's ActivityWrapper: the activity's BALayout, to which views are added.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
    }

    // Only the B4A debugger's shell mode calls this, and that mode is off here.
    public void reinitializeForShell(BA ba, String eventName) {
    }
}
