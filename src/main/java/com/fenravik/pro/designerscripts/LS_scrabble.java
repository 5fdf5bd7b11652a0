/*
 * Lays out the scrabble screen: edtsearch, spnoperations and btnscrabblego share one row of
 * 60*scale height, each starting after the previous one's right edge, and lvresults fills the
 * width and height below. Each left reads values set just above it, so the order of statements
 * matters.
 */
package com.fenravik.pro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_scrabble {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("edtsearch").vw.setLeft((int)(1.0 * scale));
views.get("edtsearch").vw.setWidth((int)(0.4 * width));
views.get("edtsearch").vw.setTop((int)(0.0 * scale));
views.get("edtsearch").vw.setHeight((int)(60.0 * scale));
views.get("spnoperations").vw.setLeft((int)(views.get("edtsearch").vw.getWidth() + views.get("edtsearch").vw.getLeft() + 4.0 * scale));
views.get("spnoperations").vw.setWidth((int)(0.4 * width));
views.get("spnoperations").vw.setTop(views.get("edtsearch").vw.getTop());
views.get("spnoperations").vw.setHeight(views.get("edtsearch").vw.getHeight());
views.get("btnscrabblego").vw.setTop(views.get("edtsearch").vw.getTop());
// With width 1000 and scale 1, edtsearch spans 1 to 401, the spinner spans 405 to 805, and the
// button starts at 810 with width 189, keeping 1 pixel free on the right.
views.get("btnscrabblego").vw.setLeft((int)(views.get("spnoperations").vw.getWidth() + views.get("spnoperations").vw.getLeft() + 5.0 * scale));
views.get("btnscrabblego").vw.setWidth((int)(1.0 * width - views.get("btnscrabblego").vw.getLeft() - 1.0 * scale));
views.get("btnscrabblego").vw.setHeight(views.get("edtsearch").vw.getHeight());
views.get("lvresults").vw.setTop(views.get("edtsearch").vw.getHeight() + views.get("edtsearch").vw.getTop());
views.get("lvresults").vw.setLeft((int)(0.0 * scale));
views.get("lvresults").vw.setWidth((int)(1.0 * width));
views.get("lvresults").vw.setHeight((int)(1.0 * height - views.get("lvresults").vw.getTop()));

}
}
