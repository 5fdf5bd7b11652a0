// Stand-in for B4A's LayoutBuilder: what the designer scripts call.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    // Auto scale: 1 + rate * ((screen width + height) / (320 + 430 dip) - 1) on every view's place and size.
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // This stub changes only each view's place and size, whereas B4A's AutoScaleAll also
        // scales text size.
        for (ViewWrapperAndAnchor v : views.values()) {
            DisplayMetrics m = v.vw.getObject().getResources().getDisplayMetrics();
            double s = 1 + scaleRate * ((m.widthPixels + m.heightPixels) / (750 * m.density) - 1);
            v.vw.setLeft((int) (v.vw.getLeft() * s));
            v.vw.setTop((int) (v.vw.getTop() * s));
            v.vw.setWidth((int) (v.vw.getWidth() * s));
            v.vw.setHeight((int) (v.vw.getHeight() * s));
        }
    }
}
