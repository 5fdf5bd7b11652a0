// Stand-in for the AppCompat library's ACActionBar: the activity's support action bar.
package de.amberhome.objects.appcompat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACActionBar extends AbsObjectWrapper<ActionBar> {
    public void Initialize(BA ba) {
        setObject(((AppCompatActivity) ba.activity).getSupportActionBar());
    }

    public void setUpIndicatorBitmap(Bitmap bitmap) {
        getObject().setHomeAsUpIndicator(new BitmapDrawable(getObject().getThemedContext().getResources(), bitmap));
    }

    public void setShowUpIndicator(boolean show) {
        getObject().setDisplayHomeAsUpEnabled(show);
    }
}
