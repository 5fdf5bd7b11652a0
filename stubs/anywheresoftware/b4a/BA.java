// Stand-in for the B4A runtime's BA: raises a module's subs by name and resumes the subs that Wait For an event.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final SharedProcessBA sharedProcessBA;
    private final HashMap<String, Method> htSubs;

    // What the process's BA and its activity's BA share.
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public Exception lastException;
        public boolean paused;
        // {event, resumable sub, sender filter} for each sub that waits.
        public final ArrayList<Object[]> waitFor = new ArrayList<Object[]>();
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        activity = context instanceof Activity ? (Activity) context : null;
        applicationContext = context.getApplicationContext();
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (sharedProcessBA.paused && !allowDuringPause)
            return null;
        event = event.toLowerCase(cul);
        try {
            for (Object[] w : sharedProcessBA.waitFor) {
                if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
                    sharedProcessBA.waitFor.remove(w);
                    ((ResumableSub) w[1]).resume(this, params);
                    return null;
                }
            }
            Method sub = htSubs.get(event);
            if (sub == null && throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return sub == null ? null : sub.invoke(null, params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    // No library registers hooks here.
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
    }

    // No sub of this app starts an activity for a result.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static String NumberToString(int number) {
        return String.valueOf(number);
    }

    /**
     * Always false in this stub, whereas in B4A it reports whether the debugger's shell mode is
     * running.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    // The hidden-string decoder. This stand-in has none: it gives back the key as text.
    public static String __b(byte[] data, int key) {
        return String.valueOf(key);
    }
}
