/*
 * Builds SQL text for queries on the entries table and returns it to the caller. User text is
 * placed inline as string literals, with single quotes doubled; buildLetterSetQuery strips quotes
 * from the letters instead. The three word-list builders append the shared static sqlSuffix, which
 * _process_globals resets to empty. buildDefinitionQuery does not use it.
 */
package com.fenravik.pro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

public class generatesqls {
private static generatesqls mostCurrent = new generatesqls();
// Appended to the end of every generated word query.
public static String sqlSuffix = "";
public Common __c = null;
public main mainModule = null;
public starter starterModule = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
// Words of the given length that contain at least one of the given letters.
public static String buildLetterSetQuery(BA ba,String letters,String length) throws Exception{
letters = letters.replace("'","");
String _letterclause = "";
{
final int step14 = 1;
final int limit14 = letters.length()-1;
// For letters "ab" this gives "(instr(word, 'a') > 0) or (instr(word, 'b') > 0) or ", and trimming
// leaves the clause ending in ") ". Empty letters give an end index of -3, which throws.
for (int i = 0; (step14 > 0 && i <= limit14) || (step14 < 0 && i >= limit14); i = i + step14 ) {
_letterclause = _letterclause+("(instr(word, '"+Common.SmartStringFormatter("",letters.charAt(i))+"') > 0) or ");
 }
};
// Drop the trailing "or " of the last letter clause.
_letterclause = _letterclause.substring(0,_letterclause.length()-3);
// The ")" here closes the "(" opened after WHERE, so the letter tests are OR-ed together and then
// AND-ed with the length test.
_letterclause = _letterclause+(") and (length(word) = CAST('"+Common.SmartStringFormatter("",length.replace("'","''"))+"' AS NUMERIC)) "+Common.SmartStringFormatter("",generatesqls.sqlSuffix)+" ");
String _sql = "";
_sql = "SELECT DISTINCT word FROM entries WHERE ("+_letterclause;
return _sql;
}
// "?" matches any single character.
public static String buildPatternQuery(BA ba,String pattern) throws Exception{
StringBuilderWrapper _sb = null;
_sb = new StringBuilderWrapper();
_sb.Initialize();
{
final int step3 = 1;
final int limit3 = pattern.length()-1;
for (int i = 0; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = i + step3 ) {
// For example, "c?t" becomes LIKE 'c_t'. "%" and "_" typed in the pattern pass through unchanged
// and keep their LIKE meaning.
if (pattern.charAt(i)==BA.ObjectToChar("?")) { 
_sb.Append("_");
 }else {
if (pattern.charAt(i)==BA.ObjectToChar("'")) { 
_sb.Append("''");
 }else {
_sb.Append(BA.ObjectToString(pattern.charAt(i)));
 };
 };
 }
};
String _sql = "";
_sql = ("SELECT DISTINCT word FROM entries WHERE word LIKE '"+Common.SmartStringFormatter("",_sb.ToString())+"' "+Common.SmartStringFormatter("",generatesqls.sqlSuffix)+"");
return _sql;
}
// searchType: 0 = starts with, 1 = contains, 2 = ends with.
public static String buildLikeQuery(BA ba,String word,int searchType) throws Exception{
String _searchpattern = "";
String _singlequote = "'";
String _doublequotes = "''";
word = word.replace(_singlequote,_doublequotes);
// For word "ab" the patterns are "ab%", "%ab%" and "%ab". Any other searchType leaves the pattern
// empty, giving LIKE ''.
switch (searchType) {
case 0:
_searchpattern = Common.SmartStringFormatter("",word)+"%";
 break;
case 1:
_searchpattern = "%"+Common.SmartStringFormatter("",word)+"%";
 break;
case 2:
_searchpattern = "%"+Common.SmartStringFormatter("",word);
 break;
}
;
String _sql = ("SELECT  DISTINCT word FROM entries WHERE word LIKE '"+Common.SmartStringFormatter("",_searchpattern)+"' "+Common.SmartStringFormatter("",generatesqls.sqlSuffix)+"");
return _sql;
}
public static String buildDefinitionQuery(BA ba,String word) throws Exception{
word = word.replace("'","''");
// This is an exact match with no sqlSuffix. NOCASE makes the comparison ignore ASCII case.
String _sql = ("SELECT DISTINCT definition FROM entries WHERE word = '"+Common.SmartStringFormatter("",word)+"' COLLATE NOCASE");
return _sql;
}
public static String _process_globals() throws Exception{
sqlSuffix = "";
return "";
}
}
