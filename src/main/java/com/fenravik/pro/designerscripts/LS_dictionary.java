/*
 * Places edtsearch at 5 to 55 percent of the width and btndictionarygo at 60 to 95 percent, giving
 * equal side margins, with clvtext below. Their heights are not set here, so they keep the scaled
 * values.
 */
package com.fenravik.pro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dictionary {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("edtsearch").vw.setTop((int)(0.0 * scale));
views.get("edtsearch").vw.setWidth((int)(0.5 * width));
views.get("edtsearch").vw.setLeft((int)(0.05 * width));
views.get("btndictionarygo").vw.setTop(views.get("edtsearch").vw.getTop());
views.get("btndictionarygo").vw.setWidth((int)(0.35 * width));
views.get("btndictionarygo").vw.setLeft((int)(0.6 * width));
views.get("clvtext").vw.setTop(views.get("edtsearch").vw.getHeight() + views.get("edtsearch").vw.getTop());
// This reads the top set just above and leaves 40*scale free at the bottom.
views.get("clvtext").vw.setHeight((int)(height * 1.0 - views.get("clvtext").vw.getTop() - 40.0 * scale));
views.get("clvtext").vw.setLeft((int)(10.0 * scale));
views.get("clvtext").vw.setWidth((int)(width * 1.0 - 20.0 * scale));

}
}
