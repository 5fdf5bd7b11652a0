/*
 * Hosts a word-search app in one Android activity. It copies and opens a bundled SQLite word
 * database, builds a toolbar and a sliding category menu, and swaps layouts into a content panel
 * for each mode. The anagram, crossword and scrabble searches start a query through generatesqls
 * and run it asynchronously in ResumableSub state machines. Each filters the rows into a list and
 * hands it to _showresults. Tapping a word or using the dictionary mode formats definitions with
 * _builddefinition. The lifecycle overrides route Android callbacks into processBA and activityBA
 * events, and no event reaches the app's subs until WaitForLayout has fired and afterFirstLayout
 * has built activityBA.
 */
package com.fenravik.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends ActionBarActivity implements B4AActivity{
	/**
	 * The instance that currently owns the screen; set in onCreate and onResume, cleared in
	 * onPause, and read by every static sub that touches views.
	 */
	public static main mostCurrent;

    /**
     * Becomes true once WaitForLayout has seen a non-zero layout width; onCreate resets it so each
     * new instance waits for its own layout.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process, so only that call
     * receives FirstTime = true.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-wide globals of this module, starter and
     * generatesqls are set only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * The instance that was paused without finishing; a later onCreate finishes it if it is still
     * alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached lazily on the first key press so subExists is not looked up on every key event; stays
     * null until then.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Process globals survive activity recreation: the database connection, the category tables and
 * the placeholder text are set once in _process_globals.
 */
public static String _dbfilename = "";
public static anywheresoftware.b4a.sql.SQL _database = null;
public static String _currentcategory = "";
public static String[] _categorynames = null;
public static String[] _categorysubnames = null;
public static String _selectedword = "";
public static String _noresultstext = "";
/**
 * Activity globals are recreated by _globals for each new instance, before activity_create runs.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public anywheresoftware.b4a.objects.ListViewWrapper _categorylist = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _slidingmenu = null;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public AdViewWrapper _adview = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _edtsize = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _edtsearch = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvresults = null;
public de.amberhome.objects.appcompat.ACSpinnerWrapper _spnoperations = null;
public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
public anywheresoftware.b4a.objects.CSBuilder _popup_csdef = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _btndictionarygo = null;
public b4a.example3.customlistview _clvtext = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _darkbackground = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _menubackground = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webhelp = null;
public com.fenravik.pro.starter _starter = null;
public com.fenravik.pro.generatesqls _generatesqls = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is built only for the first activity in the process, together
		// with the device scale used for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fenravik.pro", "com.fenravik.pro.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A leftover paused instance is finished so only one main activity stays alive.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage raises
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared weak reference until afterFirstLayout sets a new activityBA, so
        // nothing reaches the old activity's BA in the meantime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Activity creation is deferred to WaitForLayout. It is posted here only when the starter
        // helper returns true, and it polls every 5 ms until the layout has a width.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

// Runs the query asynchronously and lists every returned word.
public static class ResumableSub_GenerateDataAll extends BA.ResumableSub {
public ResumableSub_GenerateDataAll(com.fenravik.pro.main parent,String _sql) {
this.parent = parent;
this._sql = _sql;
}
com.fenravik.pro.main parent;
String _sql;
anywheresoftware.b4a.objects.collections.List _items = null;
Object _senderfilter = null;
boolean _success = false;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
// The query runs off the UI thread; the returned sender object keys the WaitFor below, so only
// this query's completion event resumes this sub.
_senderfilter = _database.ExecQueryAsync(processBA,"SQL",_sql,(anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(),anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._lvresults.Clear();
// The placeholder line stays visible until _showresults clears the list.
mostCurrent._lvresults.AddSingleLine(BA.ObjectToCharSequence("Loading, Please wait..."));
// Returning right after WaitFor suspends the sub; the next resume enters case 14 with the query
// outcome.
anywheresoftware.b4a.keywords.Common.WaitFor("sql_querycomplete", processBA, this, _senderfilter);
this.state = 14;
return;
case 14:
this.state = 1;
_success = (Boolean) result[0];
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) result[1];
if (true) break;

// A failed query skips row reading, logs the last exception and still shows a result, because
// _items stays empty and the placeholder is added.
case 1:
this.state = 10;
if (_success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

// Cases 4 and 6 form the row loop: each NextRow that succeeds adds the word column and returns to
// case 4, and the end of the rows goes to case 7, which closes the set.
case 4:
this.state = 7;
if (_rs.NextRow()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 4;
_items.Add(_rs.GetString("word"));
 if (true) break;

case 7:
this.state = 10;
_rs.Close();
 if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 if (true) break;

case 10:
this.state = 13;
// An empty list gets _noresultstext, so the results view always shows at least one line.
if (_items.getSize()==0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_items.Add(_noresultstext);
 if (true) break;

case 13:
this.state = -1;
_showresults(_items);
if (true) break;

            }
        }
    }
}
// Runs the query asynchronously and keeps the words that can be spelled with the entered letters.
public static class ResumableSub_GenerateDataAnagram extends BA.ResumableSub {
public ResumableSub_GenerateDataAnagram(com.fenravik.pro.main parent,String _sql,String _texts) {
this.parent = parent;
this._sql = _sql;
this._texts = _texts;
}
int step6;
int limit6;
int step19;
int limit19;
int step32;
int limit32;
com.fenravik.pro.main parent;
String _sql;
String _texts;
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.collections.List _letters = null;
int _i = 0;
Object _senderfilter = null;
boolean _success = false;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
String _word = "";
boolean _missing = false;
char _letter = '\0';

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
_letters = new anywheresoftware.b4a.objects.collections.List();
_letters.Initialize();
// The entered letters and each row word are lowercased, so matching ignores case.
_texts = _texts.toLowerCase();
if (true) break;

// Cases 1, 36, 37 and 3 fill _letters with one entry per character of _texts, so a letter typed
// twice can be used twice.
case 1:
this.state = 4;
step6 = 1;
limit6 = _texts.length()-1;
_i = 0 ;
this.state = 36;
if (true) break;

case 3:
this.state = 37;
_letters.Add(_texts.charAt(_i));
 if (true) break;

case 4:
this.state = 5;
// The letter pool is ready before the query starts; the rows are filtered only after the
// completion resumes the sub in case 38.
_senderfilter = _database.ExecQueryAsync(processBA,"SQL",_sql,(anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(),anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._lvresults.Clear();
mostCurrent._lvresults.AddSingleLine(BA.ObjectToCharSequence("Loading, Please wait..."));
anywheresoftware.b4a.keywords.Common.WaitFor("sql_querycomplete", processBA, this, _senderfilter);
this.state = 38;
return;
case 38:
this.state = 5;
_success = (Boolean) result[0];
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) result[1];
if (true) break;

case 5:
this.state = 31;
if (_success) { 
this.state = 7;
}else {
this.state = 30;
}if (true) break;

case 7:
this.state = 8;
_word = "";
if (true) break;

case 8:
this.state = 28;
if (_rs.NextRow()) {
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
_word = _rs.GetString("word").toLowerCase();
_missing = false;
_letter = '\0';
if (true) break;

// Cases 11, 39, 40 and 13 walk the word's characters. For example, with letters t, e, a, the word
// "eat" removes e, a and t and is kept, while "tee" removes t and e and then finds no second e, so
// it is dropped.
case 11:
this.state = 20;
step19 = 1;
limit19 = _word.length()-1;
_i = 0 ;
this.state = 39;
if (true) break;

case 13:
this.state = 14;
_letter = _word.charAt(_i);
if (true) break;

case 14:
this.state = 19;
// IndexOf returns -1 once the letter has never been entered or each copy of it has been removed by
// an earlier character of the same word.
if (_letters.IndexOf(_letter)==-1) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_missing = anywheresoftware.b4a.keywords.Common.True;
// leave the letter loop
this.state = 20;
if (true) break;

case 18:
this.state = 19;
// each entered letter can be used only once
_letters.RemoveAt(_letters.IndexOf(_letter));
 if (true) break;

case 19:
this.state = 40;
 if (true) break;

// Only words whose every character was found in the pool are kept; the query itself decides which
// rows are checked.
case 20:
this.state = 23;
if (anywheresoftware.b4a.keywords.Common.Not(_missing)) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_items.Add(_word);
 if (true) break;

// The pool was consumed by the previous word, so it is emptied and refilled from _texts (cases 24,
// 41, 42, 26) before the next row is read.
case 23:
this.state = 24;
_letters.Clear();
if (true) break;

case 24:
this.state = 27;
step32 = 1;
limit32 = _texts.length()-1;
_i = 0 ;
this.state = 41;
if (true) break;

case 26:
this.state = 42;
_letters.Add(_texts.charAt(_i));
 if (true) break;

case 27:
this.state = 8;
if (true) break;

case 28:
this.state = 31;
_rs.Close();
 if (true) break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 if (true) break;

case 31:
this.state = 32;
// Logs how many words passed the filter, before the placeholder is possibly added.
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_items.getSize()));
if (true) break;

case 32:
this.state = 35;
if (_items.getSize()==0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_items.Add(_noresultstext);
 if (true) break;

case 35:
this.state = -1;
_showresults(_items);
if (true) break;

case 36:
this.state = 4;
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 3;
if (true) break;

case 37:
this.state = 36;
_i = _i + step6 ;
if (true) break;

case 39:
this.state = 20;
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 13;
if (true) break;

case 40:
this.state = 39;
_i = _i + step19 ;
if (true) break;

case 41:
this.state = 27;
if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 26;
if (true) break;

case 42:
this.state = 41;
_i = _i + step32 ;
if (true) break;

            }
        }
    }
}
// Runs the query asynchronously and keeps at most a little over 100 words matching the pattern.
public static class ResumableSub_GenerateDataRegex extends BA.ResumableSub {
public ResumableSub_GenerateDataRegex(com.fenravik.pro.main parent,String _sql,String _pattern) {
this.parent = parent;
this._sql = _sql;
this._pattern = _pattern;
}
com.fenravik.pro.main parent;
String _sql;
String _pattern;
anywheresoftware.b4a.objects.collections.List _items = null;
Object _senderfilter = null;
boolean _success = false;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
String _str = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
_senderfilter = _database.ExecQueryAsync(processBA,"SQL",_sql,(anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(),anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._lvresults.Clear();
mostCurrent._lvresults.AddSingleLine(BA.ObjectToCharSequence("Loading, Please wait..."));
anywheresoftware.b4a.keywords.Common.WaitFor("sql_querycomplete", processBA, this, _senderfilter);
this.state = 21;
return;
case 21:
this.state = 1;
_success = (Boolean) result[0];
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) result[1];
if (true) break;

case 1:
this.state = 17;
if (_success) { 
this.state = 3;
}else {
this.state = 16;
}if (true) break;

case 3:
this.state = 4;
_str = "";
if (true) break;

case 4:
this.state = 14;
if (_rs.NextRow()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
_str = _rs.GetString("word");
if (true) break;

case 7:
this.state = 10;
// IsMatch needs the whole word to match the pattern, not just part of it.
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_pattern,_str)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_items.Add(_str);
 if (true) break;

case 10:
this.state = 13;
// The size check runs after every row, matched or not, so reading stops as soon as the list holds
// 101 words and the rest of the result set is never read.
if (_items.getSize()>100) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Jumping to case 14 leaves the row loop early but still closes the result set.
this.state = 14;
if (true) break;

case 13:
this.state = 4;
if (true) break;

case 14:
this.state = 17;
_rs.Close();
 if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 if (true) break;

case 17:
this.state = 20;
if (_items.getSize()==0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_items.Add(_noresultstext);
 if (true) break;

case 20:
this.state = -1;
_showresults(_items);
if (true) break;

            }
        }
    }
}
/**
 * The navigation button toggles the sliding menu, and each press also reapplies the dark
 * background to the content panel.
 */
public static String  _actionbar_navigationitemclick() throws Exception{
if (mostCurrent._slidingmenu.getVisible()) { 
mostCurrent._slidingmenu.HideMenus();
 }else {
mostCurrent._slidingmenu.ShowMenu();
 };
mostCurrent._contentpanel.setBackground(mostCurrent._darkbackground.getObject());
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Two close shades of brown: the content panel uses the first and the category list behind the
// menu uses the second.
mostCurrent._darkbackground.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,139,69,19),0);
mostCurrent._menubackground.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,129,59,19),0);
mostCurrent._contentpanel.Initialize(mostCurrent.activityBA,"Container");
mostCurrent._contentpanel.setLeft(0+anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
mostCurrent._contentpanel.setTop(0+anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
mostCurrent._contentpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._contentpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
// The panel is placed 56 dip down, the height given to the toolbar in _setupactionbar, so the
// toolbar stays uncovered.
mostCurrent._activity.AddView(mostCurrent._contentpanel.getObject(),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(56),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
_setupactionbar();
_setupslidingmenu();
// _database is a process global, so the file is copied and opened only on the first creation in
// the process; a recreated activity reuses the open connection.
if (_firsttime) { 
_opendatabase();
 };
_initads();
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Anagram"));
// The app always starts in anagram mode; the toolbar title is set to match before the layout is
// loaded.
_load_anagram();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnanagramgo_click() throws Exception{
String _query = "";
anywheresoftware.b4a.keywords.Common.Log("Anagram clicked");
// Both the letters field and the size field must be non-empty, otherwise the click does nothing.
if (mostCurrent._edtsearch.getText().length()==0 || mostCurrent._edtsize.getText().length()==0) { 
if (true) return "";
 };
if (mostCurrent._edtsearch.IsInitialized()) { 
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The query gets the trimmed letters and the raw size text, while the anagram filter gets the
// untrimmed letters.
_query = mostCurrent._generatesqls.buildLetterSetQuery /*String*/ (mostCurrent.activityBA,mostCurrent._edtsearch.getText().trim(),mostCurrent._edtsize.getText());
anywheresoftware.b4a.keywords.Common.Log(_query);
_generatedataanagram(_query,mostCurrent._edtsearch.getText());
return "";
}
public static String  _btncrosswordgo_click() throws Exception{
String _query = "";
anywheresoftware.b4a.keywords.Common.Log("Crossword clicked");
if (mostCurrent._edtsearch.getText().length()==0) { 
if (true) return "";
 };
if (mostCurrent._edtsearch.IsInitialized()) { 
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Crossword results are passed on unfiltered, so the pattern handling is left entirely to the
// query that buildPatternQuery returns.
_query = mostCurrent._generatesqls.buildPatternQuery /*String*/ (mostCurrent.activityBA,mostCurrent._edtsearch.getText().trim());
_generatedataall(_query);
return "";
}
public static String  _btndictionarygo_click() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csdef = null;
String _query = "";
anywheresoftware.b4a.keywords.Common.Log("Dictionary clicked ");
if (mostCurrent._edtsearch.IsInitialized()) { 
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The Go button stays disabled while the definition is queried and formatted on the UI thread, and
// is enabled again at the end.
mostCurrent._btndictionarygo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_query = mostCurrent._generatesqls.buildDefinitionQuery /*String*/ (mostCurrent.activityBA,mostCurrent._edtsearch.getText().trim());
anywheresoftware.b4a.keywords.Common.Log(_query);
_csdef = _builddefinition(_query);
// Three extra line breaks are appended after the definitions before every open span is closed with
// PopAll.
_csdef.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).PopAll();
// An alpha of 0 makes the item background fully transparent, so the panel colour shows through
// behind the definition text.
mostCurrent._clvtext._defaulttextbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(0,100,100,100);
mostCurrent._clvtext._clear();
mostCurrent._clvtext._addtextitem(_csdef.getObject(),1);
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndictionarygo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnscrabblego_click() throws Exception{
String _query = "";
anywheresoftware.b4a.keywords.Common.Log("Scrabble clicked");
if (mostCurrent._edtsearch.getText().length()==0) { 
if (true) return "";
 };
if (mostCurrent._edtsearch.IsInitialized()) { 
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The spinner text chooses the path: "Regexp" reads every distinct word and filters it in code,
// while the other choices pass the spinner index (0 to 2, in the order set in _load_scrabble) to
// buildLikeQuery.
if ((mostCurrent._spnoperations.getSelectedItem()).equals("Regexp")) { 
_query = "SELECT DISTINCT word from entries";
_generatedataregex(_query,mostCurrent._edtsearch.getText().trim());
 }else {
_query = mostCurrent._generatesqls.buildLikeQuery /*String*/ (mostCurrent.activityBA,mostCurrent._edtsearch.getText().trim(),mostCurrent._spnoperations.getSelectedIndex());
_generatedataall(_query);
 };
return "";
}
public static String  _category_itemclick(int _position,Object _value) throws Exception{
String _selected = "";
int _i = 0;
_selected = BA.ObjectToString(_value);
{
final int step5 = 1;
// _categorynames and _categorysubnames are parallel arrays, so a tapped name is mapped to the sub
// at the same index and called by name if it exists.
final int limit5 = _categorynames.length-1;
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (_selected.equals(_categorynames[_i])) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(processBA,main.getObject(),_categorysubnames[_i])) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,main.getObject(),_categorysubnames[_i]);
 }else {
anywheresoftware.b4a.keywords.Common.Log("Sub "+_categorysubnames[_i]+" does not exists");
 };
 };
 }
};
_currentcategory = _selected;
// Rate App opens an external view instead of a mode, so the toolbar keeps the title of the current
// mode; _currentcategory is still updated.
if (anywheresoftware.b4a.keywords.Common.Not(_currentcategory.equals("Rate App"))) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_currentcategory));
 };
mostCurrent._slidingmenu.HideMenus();
return "";
}
public static String  _showresults(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
int _i = 0;
String _str = "";
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
mostCurrent._lvresults.Clear();
// Changing the label of the single-line layout sets the text size for every line added below.
_lbl = mostCurrent._lvresults.getSingleLineLayout().Label;
_lbl.setTextSize(20);
{
final int step4 = 1;
final int limit4 = _items.getSize()-1;
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_str = BA.ObjectToString(_items.Get(_i));
// Words are shown uppercased; _lvresults_itemclick compares lowercased text because of this.
mostCurrent._lvresults.AddSingleLine(BA.ObjectToCharSequence(_str.toUpperCase()));
 }
};
// trailing empty lines keep the last results clear of the ad banner
{
final int step7 = 1;
// The loop runs for i = 0 to 3, adding four empty lines.
final int limit7 = 3;
_i = 0 ;
for (;_i <= limit7 ;_i = _i + step7 ) {
mostCurrent._lvresults.AddSingleLine(BA.ObjectToCharSequence(""));
 }
};
return "";
}
/**
 * A new state machine is created for every search, and its first resume runs until the WaitFor
 * inside it.
 */
public static void _generatedataall(String _sql) throws Exception{
ResumableSub_GenerateDataAll rsub = new ResumableSub_GenerateDataAll(null,_sql);
rsub.resume(processBA, null);
}
/**
 * The body is empty: each search receives the completion through its WaitFor.
 */
public static void  _sql_querycomplete(boolean _success,anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs) throws Exception{
}
public static void _generatedataanagram(String _sql,String _texts) throws Exception{
ResumableSub_GenerateDataAnagram rsub = new ResumableSub_GenerateDataAnagram(null,_sql,_texts);
rsub.resume(processBA, null);
}
public static void _generatedataregex(String _sql,String _pattern) throws Exception{
ResumableSub_GenerateDataRegex rsub = new ResumableSub_GenerateDataRegex(null,_sql,_pattern);
rsub.resume(processBA, null);
}
/**
 * The definition query runs synchronously on the calling thread, and the result is built as one
 * styled string with every definition row in order.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _builddefinition(String _query) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.CSBuilder _csdef = null;
int[] _colors = null;
int _i = 0;
String _definition = "";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_csdef = new anywheresoftware.b4a.objects.CSBuilder();
// Colours alternate by row index: row 0 gets white and row 1 gets green, then the pattern repeats.
_colors = new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Green};
_cursor.setObject(_database.ExecQuery(_query));
_csdef = _csdef.Initialize();
{
final int step4 = 1;
final int limit4 = _cursor.getRowCount()-1;
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_cursor.setPosition(_i);
_definition = _cursor.GetString("definition").replace("","");
// numbered entries, alternating definition colours
_csdef = _csdef.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_i+1)+". ")).Pop().Color(_colors[_i % _colors.length]).Append(BA.ObjectToCharSequence(_definition)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF)).Pop();
 }
};
_cursor.Close();
return _csdef.PopAll();
}
/**
 * Creates fresh wrappers for each activity instance; they are initialized later, in
 * activity_create or by the loaded layouts.
 */
public static String  _globals() throws Exception{
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._categorylist = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._slidingmenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adview = new AdViewWrapper();
mostCurrent._edtsize = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._edtsearch = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._lvresults = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._spnoperations = new de.amberhome.objects.appcompat.ACSpinnerWrapper();
mostCurrent._contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._popup_csdef = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._btndictionarygo = new de.amberhome.objects.appcompat.ACButtonWrapper();
mostCurrent._clvtext = new b4a.example3.customlistview();
mostCurrent._darkbackground = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._menubackground = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._webhelp = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public static String  _initads() throws Exception{
int _panelheight = 0;
mostCurrent._adview.Initialize(mostCurrent.activityBA,"","");
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
// The banner sits along the bottom edge. It is 50 dip high and starts 50 dip above 100 percent of
// the activity height, so it overlaps the bottom of the content panel.
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-_panelheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_panelheight);
mostCurrent._adview.LoadAd();
// The interstitial is only initialized here; _load_help is where it is shown and loaded.
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"","");
return "";
}
public static String  _setupactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nav.png");
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"ActionBar");
// The toolbar replaces the action bar, and its title starts as _currentcategory.
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_currentcategory));
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setUpIndicatorBitmap(_bmp.getObject());
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
// The toolbar fills the top 56 dip of the activity, matching the offset of the content panel.
mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(56));
mostCurrent._toolbar.InitMenuListener();
return "";
}
public static String  _setupslidingmenu() throws Exception{
int _i = 0;
int _panelwidth = 0;
mostCurrent._slidingmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._categorylist.Initialize(mostCurrent.activityBA,"Category");
mostCurrent._categorylist.Clear();
{
final int step3 = 1;
final int limit3 = _categorynames.length-1;
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._categorylist.AddSingleLine(BA.ObjectToCharSequence(_categorynames[_i]));
 }
};
mostCurrent._categorylist.setBackground(mostCurrent._menubackground.getObject());
// The behind offset is 30 percent of the width, so the menu and the category list take the other
// 70 percent.
_panelwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA);
mostCurrent._slidingmenu.setBehindOffset(_panelwidth);
mostCurrent._slidingmenu.setMode(SlidingMenuWrapper.LEFT);
// Views already in the menu are removed before the list is added, so the menu holds only the list.
mostCurrent._slidingmenu.getMenu().RemoveAllViews();
mostCurrent._slidingmenu.getMenu().AddView(mostCurrent._categorylist.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._categorylist.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
return "";
}
public static String  _opendatabase() throws Exception{
// the bundled database is copied out of the assets on first run
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbfilename))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbfilename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbfilename);
 };
// The last argument is false, so Initialize does not create the file; it must exist already, which
// the copy above ensures.
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbfilename,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Each Load_ sub is reached by name from _category_itemclick. It replaces the panel's views with
 * one layout and reapplies the dark background.
 */
public static String  _load_anagram() throws Exception{
mostCurrent._contentpanel.RemoveAllViews();
mostCurrent._contentpanel.LoadLayout("anagram",mostCurrent.activityBA);
mostCurrent._contentpanel.setBackground(mostCurrent._darkbackground.getObject());
return "";
}
public static String  _load_crossword() throws Exception{
mostCurrent._contentpanel.RemoveAllViews();
mostCurrent._contentpanel.LoadLayout("crossword",mostCurrent.activityBA);
mostCurrent._contentpanel.setBackground(mostCurrent._darkbackground.getObject());
return "";
}
public static String  _load_dictionary() throws Exception{
mostCurrent._contentpanel.RemoveAllViews();
mostCurrent._contentpanel.LoadLayout("dictionary",mostCurrent.activityBA);
mostCurrent._contentpanel.setBackground(mostCurrent._darkbackground.getObject());
return "";
}
public static String  _load_help() throws Exception{
String _html = "";
// An interstitial is shown only when one has finished loading, and a new one is requested each
// time, so the next help visit can show it.
if (mostCurrent._interstitialad.getReady()) { 
mostCurrent._interstitialad.Show();
 };
mostCurrent._interstitialad.LoadAd();
mostCurrent._contentpanel.RemoveAllViews();
mostCurrent._contentpanel.LoadLayout("help",mostCurrent.activityBA);
mostCurrent._contentpanel.setBackground(mostCurrent._darkbackground.getObject());
// The help page is read from the assets on each visit and shown through the webhelp view from the
// help layout.
_html = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Help.html");
mostCurrent._webhelp.LoadHtml(_html);
return "";
}
public static String  _load_rate() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _myurl = "";
// The view intent targets the store listing for this app's own package name; the toast is shown
// right after the intent is started.
_myurl = "market://details?id="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_myurl);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Thanks for rating this app"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _load_scrabble() throws Exception{
mostCurrent._contentpanel.RemoveAllViews();
mostCurrent._contentpanel.LoadLayout("scrabble",mostCurrent.activityBA);
mostCurrent._contentpanel.setBackground(mostCurrent._darkbackground.getObject());
// The spinner is refilled on every visit, and the item order fixes the index passed to
// buildLikeQuery, with Regexp last.
mostCurrent._spnoperations.Clear();
mostCurrent._spnoperations.Add(BA.ObjectToCharSequence("Starts with"));mostCurrent._spnoperations.Add(BA.ObjectToCharSequence("Contains"));mostCurrent._spnoperations.Add(BA.ObjectToCharSequence("Ends with"));mostCurrent._spnoperations.Add(BA.ObjectToCharSequence("Regexp"));
mostCurrent._spnoperations.setSelectedIndex(0);
return "";
}
public static String  _lvresults_itemclick(int _position,Object _value) throws Exception{
String _query = "";
_selectedword = BA.ObjectToString(_value);
// the placeholder and padding lines have no definition
if (_selectedword.toLowerCase().equals(_noresultstext.toLowerCase()) || _selectedword.equals("")) { 
if (true) return "";
 };
if (mostCurrent._edtsearch.IsInitialized()) { 
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The word passed to the query is the uppercased text taken from the list line.
_query = mostCurrent._generatesqls.buildDefinitionQuery /*String*/ (mostCurrent.activityBA,_selectedword);
mostCurrent._popup_csdef = _builddefinition(_query);
// The dialog is non-blocking; the styled definition is kept in _popup_csdef while it is shown.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._popup_csdef.getObject()),BA.ObjectToCharSequence("Definition of "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_selectedword)),processBA);
return "";
}
public static String  _process_globals() throws Exception{
_dbfilename = BA.__b(new byte[]{}, 520173);
_database = new anywheresoftware.b4a.sql.SQL();
_currentcategory = BA.__b(new byte[]{}, 769767);
// Both arrays hold six entries in the same order, and this order is also the order of the sliding
// menu.
_categorynames = new String[]{"Anagram","Crossword","Scrabble","Dictionary","Help","Rate App"};
_categorysubnames = new String[]{"Load_Anagram","Load_Crossword","Load_Scrabble","Load_Dictionary","Load_Help","Load_Rate"};
_selectedword = "";
_noresultstext = BA.__b(new byte[]{}, 450518);
return "";
}
/**
 * Raises activity_resume after the resume callback returns, and only if the instance it was posted
 * for is still current.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;

    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        if (mostCurrent == null || mostCurrent != activity.get()) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
    }
}
@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items collected here are turned into real menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection, and only when the app defines an
            // action bar home click sub.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } 
        catch (Exception e) {
            e.printStackTrace(); 
        }
        // A hook that returns true takes over menu creation, and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	        return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Placing items in the bar needs API 11 or higher, so it is skipped below that.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each menu item raises an event named after its lowercased event name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the click; other items go to
    // the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only when the matching sub exists.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any app sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 on, the back key is handled in a posted runnable and consumed right
            // away; other keys are handled directly.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true reply from activity_keypress consumes the key; false lets the back
			// key finish the activity and other keys fall through to the default handling.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Key up follows the same rule as key down: a null or true reply consumes the key.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // A stale instance pausing after a newer one took over raises no event and leaves the
        // shared state alone.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes ResumeMessage and WaitForLayout ignore this instance until
        // onResume sets it again.
        mostCurrent = null;
        // Only a pause without finishing records this instance, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One permission result event is raised per requested permission, paired with whether that
        // permission was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Only the main activity is checked, so the result is true exactly when mostCurrent is set.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        // The globals run in a fixed order, this module first, and an exception from any
		        // of them is rethrown unchecked.
		        main._process_globals();
starter._process_globals();
generatesqls._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}static class WaitForLayout implements Runnable {
	@Override
	public void run() {
		if (afterFirstLayout)
			return;
        if (mostCurrent == null)
            return;
        
		// A width of 0 means the first layout pass has not happened yet, so the check is posted
		// again 5 ms later.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// The measured size is fixed in the layout params, so later content does not resize the
		// root layout.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the activity BA, sets the process globals and then the activity globals, and raises
 * activity_create followed by activity_resume, in that order.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
    	return;
	activityBA = new BA(this, layout, processBA, "com.fenravik.pro", "com.fenravik.pro.main");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids start from 0 again for each new activity.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.fenravik.pro.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still the current one after activity_create
		// returns.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt so items added during activity_create show up; the call goes through
        // reflection and is made only on API 11 or higher.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
}
}
