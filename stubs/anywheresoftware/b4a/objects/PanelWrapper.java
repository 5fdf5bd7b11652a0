// Stand-in for B4A's PanelWrapper: a BALayout that loads the designer layouts.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<BALayout> {
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
        innerInitialize(ba, eventName);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    // Adds the views of res/layout/<name>.xml, each bound to the activity's field _<tag> where there is one and
    // wired to its events, then runs the designer script LS_<name> on them.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void LoadLayout(String name, BA ba) throws Exception {
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context)
                .inflate(ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), null);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (root.getChildCount() > 0) {
            View view = root.getChildAt(0);
            ViewGroup.LayoutParams size = view.getLayoutParams();
            root.removeView(view);
            String tag = (String) view.getTag();
            Field field = null;
            for (Field f : ba.activity.getClass().getFields())
                if (f.getName().equals("_" + tag))
                    field = f;
            ViewWrapper wrapper = field == null ? new ViewWrapper() : (ViewWrapper) field.getType().getDeclaredConstructor().newInstance();
            wrapper.setObject(view);
            wrapper.innerInitialize(ba, tag);
            if (field != null)
                field.set(ba.activity, wrapper);
            // Each view is placed at the top left with its XML width and height, and the designer
            // script then moves it; B4A's own panel reads each view's position from the designer
            // layout file.
            AddView(view, 0, 0, size.width, size.height);
            views.put(tag, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
        }
        Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, getWidth(), getHeight(), Common.Density);
    }
}
