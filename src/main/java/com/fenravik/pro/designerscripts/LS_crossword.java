/*
 * Places edtsearch and btncrosswordgo in one top row and lvresults below them at full width,
 * taking the rest of the height. These settings run after scaleAll and overwrite its values.
 */
package com.fenravik.pro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_crossword {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("edtsearch").vw.setTop((int)(0.0 * scale));
views.get("edtsearch").vw.setLeft((int)(4.0 * scale));
views.get("edtsearch").vw.setWidth((int)(0.7 * width));
views.get("edtsearch").vw.setHeight((int)(70.0 * scale));
views.get("btncrosswordgo").vw.setTop(views.get("edtsearch").vw.getTop());
// With width 1000 and scale 2, edtsearch spans 8 to 708, and the button starts at 714 and is 276
// wide, leaving a 10-pixel right margin.
views.get("btncrosswordgo").vw.setLeft((int)(views.get("edtsearch").vw.getWidth() + views.get("edtsearch").vw.getLeft() + 3.0 * scale));
views.get("btncrosswordgo").vw.setWidth((int)(width * 1.0 - views.get("btncrosswordgo").vw.getLeft() - 5.0 * scale));
views.get("btncrosswordgo").vw.setHeight(views.get("edtsearch").vw.getHeight());
views.get("lvresults").vw.setTop(views.get("edtsearch").vw.getHeight() + views.get("edtsearch").vw.getTop());
views.get("lvresults").vw.setHeight((int)(height * 1.0 - views.get("lvresults").vw.getTop()));
views.get("lvresults").vw.setWidth((int)(width * 1.0));

}
}
