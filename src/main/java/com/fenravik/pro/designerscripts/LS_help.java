/*
 * Makes webhelp fill the whole screen, from the top-left corner to the full width and height,
 * after scaling all views.
 */
package com.fenravik.pro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_help {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("webhelp").vw.setLeft((int)(width * 0.0));
// Subtracting the zero offset leaves the full width.
views.get("webhelp").vw.setWidth((int)(width * 1.0 - width * 0.0));
views.get("webhelp").vw.setTop((int)(scale * 0.0));
views.get("webhelp").vw.setHeight((int)(height * 1.0));

}
}
