// Stand-in for B4A's ServiceHelper: this app has no Starter service, so the activity goes on at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        // True: the caller runs afterStart itself.
        public static boolean startFromActivity(BA ba, Runnable afterStart, boolean alwaysRun) {
            return true;
        }
    }
}
