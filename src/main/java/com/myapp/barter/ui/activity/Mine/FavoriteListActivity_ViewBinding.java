/*
 * Finds the activity's favorites list and empty-state layout in a root view, assigns them to the
 * activity's fields, and clears them on unbind.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

public class FavoriteListActivity_ViewBinding implements Unbinder {
    private FavoriteListActivity target;

    @UiThread
    public FavoriteListActivity_ViewBinding( FavoriteListActivity target ) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // must already be set or the required lookups throw.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public FavoriteListActivity_ViewBinding( FavoriteListActivity target, View source ) {
        this.target = target;

        target.no_record_layout = Utils.findRequiredViewAsType( source, R.id.no_record_layout, "field 'no_record_layout'", LinearLayout.class );
        target.recycler_fav = Utils.findRequiredViewAsType( source, R.id.recycler_fav, "field 'recycler_fav'", XRecyclerView.class );
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteListActivity target = this.target;
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );
        // Clearing the target before the fields makes a repeated unbind fail with
        // IllegalStateException.
        this.target = null;

        target.no_record_layout = null;
        target.recycler_fav = null;
    }
}
