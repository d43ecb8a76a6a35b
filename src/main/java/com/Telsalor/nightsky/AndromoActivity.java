/*
 * Abstract base screen whose subclasses answer abstract hooks for content, titles and navigation.
 * onCreate runs the superclass, then the content hook, then turns on the action bar's Up arrow
 * only when isParentReachable is true. A tap on that arrow starts the first class name from
 * getParentClassNamesArray. ParentResolver checks that the same first name loads as a class.
 */
package com.Telsalor.nightsky;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen: sets the content through the setContentView() hook, and points the action bar's Up
 * at the parent screen when that screen exists.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract boolean getHandleCustomWindowColor();

    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isDetailActivity();

    protected abstract boolean isParentReachable();

    protected abstract boolean isToolbarEnabled();

    protected abstract void setContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is read after the content hook, so a bar set up there is the one that
        // gets the Up arrow; with no action bar this step is skipped.
        setContentView();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isParentReachable());
        }
    }

    public void onDelayedAdLoad() {
    }

    protected void setToolbarTitle(int titleId) {
        setTitle(titleId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && isParentReachable()) {
            // Only the first parent name is used, and it is started by class name; an empty names
            // array throws here.
            startActivity(new Intent().setClassName(this, getParentClassNamesArray()[0]));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class ParentResolver {
        /** Whether the parent screen's class exists. */
        public boolean isReachable(AndromoActivity activity, String theme) {
            try {
                // Class.forName also initializes the class; only the first name is tried, and
                // failure to find it means not reachable.
                Class.forName(activity.getParentClassNamesArray()[0]);
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
    }
}
