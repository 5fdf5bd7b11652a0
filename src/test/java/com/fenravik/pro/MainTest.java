/*
 * Tests the main activity under Robolectric. It covers start, the sliding category menu, the
 * screen each menu entry loads, the Help page, the Rate App entry and where the designer scripts
 * place views. The static helpers start, idle, choose, view and navigationButton are shared with
 * Launch and SearchTest. start and choose end with idle so that work posted to the main looper has
 * run before a test reads the screen.
 */
package com.fenravik.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;
import com.fenravik.pro.designerscripts.LS_anagram;
import com.fenravik.pro.designerscripts.LS_crossword;
import com.fenravik.pro.designerscripts.LS_dictionary;
import com.fenravik.pro.designerscripts.LS_help;
import com.fenravik.pro.designerscripts.LS_scrabble;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    // Starts main as a new process would: its process state from an earlier test is dropped first.
    static main start() {
        // These are static fields, so they outlive the activity of a previous test in the same
        // JVM; resetting them here is what keeps each test's start independent of the tests before
        // it.
        main.processBA = null;
        main.isFirst = true;
        // setup drives the activity through create, start, postCreate, resume and visible, so its
        // layout is built and attached before the looper is idled.
        Robolectric.buildActivity(main.class).setup();
        idle();
        return main.mostCurrent;
    }

    static void idle() {
        // Robolectric's main looper runs posted tasks only when told to; idleFor advances its
        // clock by one second and runs every task due by then, including tasks posted with a delay
        // of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void choose(main app, String entry) {
        ListView menu = app._categorylist.getObject();
        // Every entry whose text equals entry is clicked, so a name absent from the menu clicks
        // nothing and the call only idles; the click passes a null view and an id equal to the
        // position.
        for (int i = 0; i < menu.getCount(); i++)
            if (menu.getItemAtPosition(i).toString().equals(entry))
                menu.performItemClick(null, i, i);
        idle();
    }

    static View view(main app, String tag) {
        // findViewWithTag searches the content panel and all its descendants and gives null when
        // no view has that tag, so a tag from another screen yields null.
        return app._contentpanel.getObject().findViewWithTag(tag);
    }

    static ImageButton navigationButton(main app) {
        ViewGroup toolbar = app._toolbar.getObject();
        // The toolbar shows its navigation icon as an ImageButton child, and the first such child
        // is taken; a toolbar without one fails the test through the AssertionError below.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                return (ImageButton) toolbar.getChildAt(i);
        throw new AssertionError("no navigation button");
    }

    @Test
    public void startShowsAnagramWithMenuDatabaseAndBanner() {
        main app = start();
        assertEquals("Anagram", app._toolbar.getObject().getTitle().toString());
        assertNotNull(app._toolbar.getObject().getNavigationIcon());
        ListView menu = app._categorylist.getObject();
        assertEquals(6, menu.getCount());
        assertEquals("Rate App", menu.getItemAtPosition(5).toString());
        assertFalse(app._slidingmenu.getVisible());
        // Start leaves the database file named by _dbfilename in the app's internal files
        // directory, and SearchTest later opens that file directly.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), main._dbfilename).exists());
        View screen = app._contentpanel.getObject();
        // The ad banner's bottom edge equals the height of the android.R.id.content frame, so the
        // banner ends at the bottom of the area the activity draws in.
        assertEquals(app._adview.getObject().getBottom(), screen.getRootView().findViewById(android.R.id.content).getHeight());
        // Four children match the four views the anagram designer script places: edtsearch,
        // edtsize, btnanagramgo and lvresults.
        assertEquals(4, app._contentpanel.getObject().getChildCount());
        View search = view(app, "edtsearch");
        assertEquals(app._edtsearch.getObject(), search);
        // The search field is 60 percent of the panel width, truncated to an int: a 1000-pixel
        // panel gives 600.
        assertEquals((int) (0.6 * screen.getWidth()), search.getWidth());
        // The size field starts 2 dip to the right of the search field's right edge; density turns
        // dip into pixels, so at density 2 the gap is 4 pixels.
        assertEquals(search.getRight() + 2 * (int) app.getResources().getDisplayMetrics().density, view(app, "edtsize").getLeft());
        assertEquals(screen.getWidth(), view(app, "btnanagramgo").getRight());
    }

    @Test
    public void navigationButtonShowsAndHidesTheMenu() {
        main app = start();
        // The navigation button toggles the menu: the first click shows it with the category list
        // visible, and the second click hides it again.
        navigationButton(app).performClick();
        assertTrue(app._slidingmenu.getVisible());
        assertEquals(View.VISIBLE, app._categorylist.getObject().getVisibility());
        navigationButton(app).performClick();
        assertFalse(app._slidingmenu.getVisible());
    }

    @Test
    public void eachMenuEntryLoadsItsScreenTitlesItAndHidesTheMenu() {
        main app = start();
        // Each pair is a menu entry and the tag of a view that, among the designer scripts, only
        // that screen's layout holds. Anagram comes last to check that going back to the start
        // screen titles it and shows it again.
        String[][] screens = {{"Crossword", "btncrosswordgo"}, {"Scrabble", "spnoperations"}, {"Dictionary", "clvtext"},
                {"Help", "webhelp"}, {"Anagram", "btnanagramgo"}};
        for (String[] screen : screens) {
            // The menu is opened before each choice, so the final check that it is hidden tests
            // the effect of the choice and not the starting state.
            app._slidingmenu.ShowMenu();
            choose(app, screen[0]);
            assertEquals(screen[0], app._toolbar.getObject().getTitle().toString());
            assertNotNull(screen[0], view(app, screen[1]));
            assertFalse(app._slidingmenu.getVisible());
        }
    }

    @Test
    public void helpShowsHelpHtml() {
        main app = start();
        choose(app, "Help");
        // The Help page's HTML reaches the WebView through loadDataWithBaseURL, and the shadow
        // keeps the data of the last such call.
        String html = shadowOf(app._webhelp.getObject()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<b>Crossword</b>: type a pattern with ?"));
    }

    @Test
    public void rateAppOpensTheStorePageAndThanks() {
        main app = start();
        choose(app, "Rate App");
        // getNextStartedActivity gives the intent that the activity started; the title check after
        // the toast shows that Rate App leaves the current screen in place.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.fenravik.pro", intent.getDataString());
        assertEquals("Thanks for rating this app", ShadowToast.getTextOfLatestToast());
        assertEquals("Anagram", app._toolbar.getObject().getTitle().toString());
    }

    // Width 1000, height 800 and scale 1; each expected view is "tag left top width height".
    private static void assertPlaced(Consumer<LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>> script, String... expected) {
        // Each tag gets a plain View whose BALayout.LayoutParams are all zero, so every left, top,
        // width and height read back afterwards was set by the script. The map is keyed by the
        // first word of each expected string.
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (String e : expected) {
            ViewWrapper<View> w = new ViewWrapper<>();
            w.setObject(new View(RuntimeEnvironment.getApplication()));
            w.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
            views.put(e.split(" ")[0], new LayoutBuilder.ViewWrapperAndAnchor(w));
        }
        script.accept(views);
        for (String e : expected) {
            ViewWrapper<?> w = views.get(e.split(" ")[0]).vw;
            // The actual values are formatted the same way as the expected string, so a failure
            // shows the whole expected and actual placement of one view side by side.
            assertEquals(e, e.split(" ")[0] + " " + w.getLeft() + " " + w.getTop() + " " + w.getWidth() + " " + w.getHeight());
        }
    }

    @Test
    public void designerScriptsPlaceViewsAsTheirCommentsSay() {
        // Anagram row at width 1000: edtsearch spans 1 to 601, and edtsize starts 2 later at 603
        // and ends at 803. The Go button starts at 805, and its width of 195 ends it at 1000. The
        // list fills from 60 down to 800, a height of 740.
        assertPlaced(v -> LS_anagram.LS_general(v, 1000, 800, 1), "edtsearch 1 0 600 60", "edtsize 603 0 200 60",
                "btnanagramgo 805 0 195 60", "lvresults 0 60 1000 740");
        assertPlaced(v -> LS_crossword.LS_general(v, 1000, 800, 1), "edtsearch 4 0 700 70", "btncrosswordgo 707 0 288 70",
                "lvresults 0 70 1000 730");
        // Scrabble splits the row into a 400-wide field at 1, a 400-wide spinner at 405 and a
        // button from 810 to 999, one pixel short of the right edge.
        assertPlaced(v -> LS_scrabble.LS_general(v, 1000, 800, 1), "edtsearch 1 0 400 60", "spnoperations 405 0 400 60",
                "btnscrabblego 810 0 189 60", "lvresults 0 60 1000 740");
        assertPlaced(v -> LS_dictionary.LS_general(v, 1000, 800, 1), "edtsearch 50 0 500 0", "btndictionarygo 600 0 350 0",
                "clvtext 10 0 980 760");
        assertPlaced(v -> LS_help.LS_general(v, 1000, 800, 1), "webhelp 0 0 1000 800");
    }
}
