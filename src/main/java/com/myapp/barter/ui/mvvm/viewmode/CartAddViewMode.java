/*
 * Holds a CartAddView and its own BaseMode but defines no request methods, so it sends nothing to
 * the server.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.CartAddView;

public class CartAddViewMode {
    private BaseMode mBaseMode;
    private CartAddView mCartAddView;
    public CartAddViewMode(CartAddView v) {
        mCartAddView = v;
        mBaseMode = new BaseMode();
    }
}
