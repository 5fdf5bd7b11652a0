/*
 * Lays out the anagram screen after scaling every view: edtsearch, edtsize and btnanagramgo sit
 * left to right in one top row with 2*scale gaps, and lvresults fills the space beneath. Each left
 * is computed from the previous view's final left and width, so the statements must keep this
 * order.
 */
package com.fenravik.pro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_anagram {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("edtsearch").vw.setLeft((int)(scale * 1.0));
views.get("edtsearch").vw.setTop((int)(0.0 * scale));
views.get("edtsearch").vw.setWidth((int)(0.6 * width));
views.get("edtsearch").vw.setHeight((int)(60.0 * scale));
// With width 1000 and scale 1, edtsearch spans 1 to 601, edtsize starts at 603 and is 200 wide,
// and the button starts at 805 and gets the remaining 195.
views.get("edtsize").vw.setLeft((int)(views.get("edtsearch").vw.getWidth() + views.get("edtsearch").vw.getLeft() + scale * 2.0));
views.get("edtsize").vw.setTop(views.get("edtsearch").vw.getTop());
views.get("edtsize").vw.setWidth((int)(0.2 * width));
views.get("edtsize").vw.setHeight(views.get("edtsearch").vw.getHeight());
views.get("btnanagramgo").vw.setTop(views.get("edtsearch").vw.getTop());
views.get("btnanagramgo").vw.setLeft((int)(views.get("edtsize").vw.getWidth() + views.get("edtsize").vw.getLeft() + scale * 2.0));
views.get("btnanagramgo").vw.setWidth((int)(width * 1.0 - views.get("btnanagramgo").vw.getLeft()));
views.get("btnanagramgo").vw.setHeight(views.get("edtsearch").vw.getHeight());
views.get("lvresults").vw.setTop(views.get("edtsearch").vw.getHeight() + views.get("edtsearch").vw.getTop());
views.get("lvresults").vw.setHeight((int)(height * 1.0 - (views.get("edtsearch").vw.getHeight() + views.get("edtsearch").vw.getTop())));
views.get("lvresults").vw.setWidth((int)(width * 1.0));

}
}
