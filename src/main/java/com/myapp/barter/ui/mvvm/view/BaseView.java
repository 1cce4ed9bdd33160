/*
 * Progress and load-failure hooks that most view interfaces here extend.
 */
package com.myapp.barter.ui.mvvm.view;

public  interface BaseView   {
    void showLoadFailMsg(String msg);
    void hideProgress();
    void showProgress();

}
