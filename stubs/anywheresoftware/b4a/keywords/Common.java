// Stand-in for B4A's Common keywords, those that this app calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1;

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void Log(String text) {
        android.util.Log.i("B4A", text);
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    // The sub returns; raising the event from the sender (any sender when it is null) resumes it with the event's parameters.
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        ba.sharedProcessBA.waitFor.add(new Object[] {event.toLowerCase(BA.cul), sub, senderFilter});
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getWidth() * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getHeight() * percentage / 100);
    }

    // The format is always empty here: the value as text.
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        return ba.subExists(sub);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return ba.raiseEvent2(null, true, sub, true);
    }

    /**
     * Only an Intent works in this stub, and anything else fails the cast with ClassCastException,
     * whereas B4A's StartActivity also accepts an activity module or its name.
     */
    public static void StartActivity(BA ba, Object intent) {
        ba.sharedProcessBA.activityBA.get().activity.startActivity((Intent) intent);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox.dialog = new AlertDialog.Builder(ba.sharedProcessBA.activityBA.get().activity)
                .setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
        return Msgbox.dialog;
    }

    public static class Regex {
        // The whole text must match.
        public static boolean IsMatch(String pattern, String text) {
            return java.util.regex.Pattern.matches(pattern, text);
        }
    }

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Green = 0xFF00FF00;

        public static int ARGB(int alpha, int red, int green, int blue) {
            return android.graphics.Color.argb(alpha, red, green, blue);
        }
    }

    public static class Application {
        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }
    }

    public static class File {
        private static final String assets = "AssetsDir";

        public static String getDirAssets() {
            return assets;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static InputStream OpenInput(String dir, String fileName) throws IOException {
            return dir.equals(assets) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
        }

        public static boolean Exists(String dir, String fileName) {
            return new java.io.File(dir, fileName).exists();
        }

        public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
            try (InputStream in = OpenInput(dirSource, fileSource)) {
                Files.copy(in, new java.io.File(dirTarget, fileTarget).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }

        public static String ReadString(String dir, String fileName) throws IOException {
            try (InputStream in = OpenInput(dir, fileName)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }
}
