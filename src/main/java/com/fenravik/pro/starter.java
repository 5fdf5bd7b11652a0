/*
 * Holds no process globals: _process_globals declares nothing and returns an empty string.
 */
package com.fenravik.pro;

public class starter {
public static String _process_globals() throws Exception{
return "";
}
}
