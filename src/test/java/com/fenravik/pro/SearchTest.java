/*
 * Tests the word searches end to end under Robolectric. Each test starts main afresh, types into
 * the screen's fields, taps its Go button, and reads the result list from lvresults or the dialog
 * or text a result produces. Results end with four blank lines, which words checks and strips
 * before sorting, so expected word lists are written in alphabetical order. The last test calls
 * generatesqls' query builders directly to pin the SQL they produce, including quote doubling and
 * the static sqlSuffix.
 */
package com.fenravik.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own freshly started
     * app, which opens on the Anagram screen.
     */
    private final main app = MainTest.start();

    // Types the texts into edtsearch (and edtsize), taps the Go button and lets the query complete.
    private List<String> search(String go, String text, String... size) {
        ((EditText) MainTest.view(app, "edtsearch")).setText(text);
        // The size field is set only when a size is passed, so calls for Crossword and Scrabble,
        // whose screens have no edtsize view, never look it up.
        if (size.length > 0)
            ((EditText) MainTest.view(app, "edtsize")).setText(size[0]);
        // view finds the Go button by tag within the current screen, so the screen holding that
        // button must be chosen first.
        MainTest.view(app, go).performClick();
        MainTest.idle();
        return lines();
    }

    private List<String> lines() {
        // Every item of the list is read as text, including the blank lines and the no-results
        // line.
        ListView list = app._lvresults.getObject();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            lines.add(list.getItemAtPosition(i).toString());
        return lines;
    }

    // The result words in order of the alphabet, without the four blank lines that end the list.
    private static List<String> words(List<String> lines) {
        // A list of fewer than four lines makes subList throw IndexOutOfBoundsException instead of
        // failing this assertion.
        assertEquals(Arrays.asList("", "", "", ""), lines.subList(lines.size() - 4, lines.size()));
        List<String> words = new ArrayList<>(lines.subList(0, lines.size() - 4));
        // Sorting makes the comparison independent of the order in which the query returned the
        // words.
        Collections.sort(words);
        return words;
    }

    private static List<String> list(String... words) {
        return Arrays.asList(words);
    }

    @Test
    public void anagramListsTheWordsOfThatLengthSpelledFromTheLettersEachUsedOnce() {
        // Each letter may be used at most as often as it appears in the input: tacre gives ACRE
        // and TEAR but not TART, while trat, with two Ts, gives TART.
        assertEquals(list("ACRE", "CARE", "CART", "RACE", "RATE", "TARE", "TEAR"), words(search("btnanagramgo", "tacre", "4")));
        assertEquals(list("TART"), words(search("btnanagramgo", "trat", "4")));
    }

    @Test
    public void crosswordPatternMatchesAnyLetterAtEachQuestionMark() {
        MainTest.choose(app, "Crossword");
        // Each ? stands for exactly one letter, so c?t matches only three-letter words.
        assertEquals(list("CAT", "COT", "CUT"), words(search("btncrosswordgo", "c?t")));
    }

    @Test
    public void scrabbleListsWordsByEachMode() {
        MainTest.choose(app, "Scrabble");
        // Spinner indexes 0, 1 and 2 pick words that start with, contain or end with the text, as
        // modes 0 to 2 of buildLikeQuery do. Index 3, Regexp, takes a regular expression that must
        // match the whole word.
        app._spnoperations.setSelectedIndex(0);
        assertEquals(list("CAB", "CAR", "CARE", "CART", "CAT", "CATER"), words(search("btnscrabblego", "ca")));
        app._spnoperations.setSelectedIndex(1);
        // Mode 1 with ar also finds HEART and STAR, whose ar is not at the start, which mode 0
        // would exclude.
        assertEquals(list("ARC", "ART", "CAR", "CARE", "CART", "EAR", "HEART", "STAR", "TAR", "TARE", "TART", "TEAR"),
                words(search("btnscrabblego", "ar")));
        app._spnoperations.setSelectedIndex(2);
        assertEquals(list("BAT", "BOAT", "CAT", "COAT", "EAT", "HEAT", "RAT", "SEAT"), words(search("btnscrabblego", "at")));
        app._spnoperations.setSelectedIndex(3);
        assertEquals("Regexp", app._spnoperations.getSelectedItem());
        assertEquals(list("CAT", "COT", "CUT"), words(search("btnscrabblego", "c.t")));
    }

    @Test
    public void regexpStopsAfterTheHundredAndFirstMatch() {
        // Flag 0 is OPEN_READWRITE on the database file that start left in the files directory.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), main._dbfilename).getPath(), null, 0);
        // The 150 extra words zz0 to zz149, each with the definition x, all match zz\d+, yet only
        // 101 come back.
        for (int i = 0; i < 150; i++)
            db.execSQL("INSERT INTO entries VALUES(?, 'x')", new Object[] {"zz" + i});
        db.close();
        MainTest.choose(app, "Scrabble");
        app._spnoperations.setSelectedIndex(3);
        // words strips the four blank lines, so 101 counts only word lines.
        assertEquals(101, words(search("btnscrabblego", "zz\\d+")).size());
    }

    @Test
    public void noMatchOrAFailedQueryShowsTheNoResultsLineAndItsTapsDoNothing() throws Exception {
        MainTest.choose(app, "Crossword");
        // q?q matches no word, so the list holds the no-results line followed by the usual four
        // blank lines.
        assertEquals(list(main._noresultstext, "", "", "", ""), search("btncrosswordgo", "q?q"));
        ListView list = app._lvresults.getObject();
        // Tapping the no-results line at position 0 and a blank line at position 1 must open no
        // definition dialog.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        MainTest.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A query on a table that does not exist takes the failure path and leaves the same list
        // as an empty result.
        main._generatedataall("SELECT word FROM nowhere");
        MainTest.idle();
        assertEquals(list(main._noresultstext, "", "", "", ""), lines());
    }

    @Test
    public void tappingAResultWordShowsItsNumberedDefinitions() {
        MainTest.choose(app, "Crossword");
        search("btncrosswordgo", "c?t");
        // The position is looked up in the list itself, so the test does not depend on the order
        // in which the words were listed.
        app._lvresults.getObject().performItemClick(null, lines().indexOf("CUT"), 0);
        MainTest.idle();
        ShadowAlertDialog box = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Definition of CUT", box.getTitle().toString());
        // Definitions are numbered from 1, and each one is followed by a blank line, two newlines
        // in all.
        assertEquals("1. To divide something with a blade.\n\n2. A wound made by something sharp.\n\n", box.getMessage().toString());
    }

    @Test
    public void dictionaryShowsAWordsDefinitionsAlternatelyColoured() {
        MainTest.choose(app, "Dictionary");
        ((EditText) MainTest.view(app, "edtsearch")).setText("Tear ");
        MainTest.view(app, "btndictionarygo").performClick();
        // The text sits in the first child of clvtext's first item. No idle follows the click, so
        // the text is read as the click left it.
        TextView item = (TextView) ((android.view.ViewGroup) app._clvtext.getObject().getChildAt(0)).getChildAt(0);
        Spanned text = (Spanned) item.getText();
        // Each definition ends with a blank line, and three more newlines follow the last one.
        assertEquals("1. A drop of water from the eye.\n\n2. To pull something apart by force.\n\n\n\n\n", text.toString());
        int second = text.toString().indexOf("To pull");
        // Position 3 is the first letter after "1. " in the first definition and is white, while
        // the second definition starts green, so the colour alternates per definition.
        assertEquals(0xFFFFFFFF, text.getSpans(3, 4, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(0xFF00FF00, text.getSpans(second, second + 1, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void searchesWithAnEmptyFieldDoNothing() {
        // An empty size field or an empty search field leaves the list completely empty, with
        // neither the no-results line nor the four blank lines that a query's result always
        // carries.
        assertEquals(list(), search("btnanagramgo", "tacre", ""));
        assertEquals(list(), search("btnanagramgo", "", "4"));
        MainTest.choose(app, "Crossword");
        assertEquals(list(), search("btncrosswordgo", ""));
        MainTest.choose(app, "Scrabble");
        assertEquals(list(), search("btnscrabblego", ""));
    }

    @Test
    public void generatedQueriesFollowTheirRules() throws Exception {
        // The quote in a'b is not taken as a letter, so only a and b get an instr test. The size
        // text 5' is quoted with its quote doubled and cast to a number.
        assertEquals("SELECT DISTINCT word FROM entries WHERE ((instr(word, 'a') > 0) or (instr(word, 'b') > 0) ) and "
                + "(length(word) = CAST('5''' AS NUMERIC))  ", generatesqls.buildLetterSetQuery(null, "a'b", "5'"));
        // Each ? becomes the LIKE wildcard _, and each quote is doubled.
        assertEquals("SELECT DISTINCT word FROM entries WHERE word LIKE 'c_t''s' ", generatesqls.buildPatternQuery(null, "c?t's"));
        String like = "SELECT  DISTINCT word FROM entries WHERE word LIKE '";
        // Mode 0 puts % after the text, mode 1 puts it on both sides and mode 2 puts it before the
        // text; mode 3 leaves an empty pattern without the text.
        assertEquals(like + "o''k%' ", generatesqls.buildLikeQuery(null, "o'k", 0));
        assertEquals(like + "%o''k%' ", generatesqls.buildLikeQuery(null, "o'k", 1));
        assertEquals(like + "%o''k' ", generatesqls.buildLikeQuery(null, "o'k", 2));
        assertEquals(like + "' ", generatesqls.buildLikeQuery(null, "o'k", 3));
        // sqlSuffix is static and is appended to like queries, so the finally block resets it for
        // later tests. The definition query does not use it and ends with COLLATE NOCASE and no
        // LIMIT.
        generatesqls.sqlSuffix = "LIMIT 9";
        try {
            assertEquals(like + "%o''k' LIMIT 9", generatesqls.buildLikeQuery(null, "o'k", 2));
            assertEquals("SELECT DISTINCT definition FROM entries WHERE word = 'o''k' COLLATE NOCASE",
                    generatesqls.buildDefinitionQuery(null, "o'k"));
        } finally {
            generatesqls.sqlSuffix = "";
        }
    }
}
