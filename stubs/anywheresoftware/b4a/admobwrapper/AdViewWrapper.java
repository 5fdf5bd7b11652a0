// Stand-in for the AdMob ad service, which is not rebuilt: a blank banner, and an interstitial ad that is never ready.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public void Initialize(BA ba, String eventName, String adUnitId) {
        setObject(new View(ba.context));
    }

    public void LoadAd() {
    }

    public static class InterstitialAdWrapper {
        public void Initialize(BA ba, String eventName, String adUnitId) {
        }

        public boolean getReady() {
            return false;
        }

        public void Show() {
        }

        public void LoadAd() {
        }
    }
}
