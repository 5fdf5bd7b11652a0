// Stand-in for B4A's B4AActivity: an activity that takes options menu entries.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
