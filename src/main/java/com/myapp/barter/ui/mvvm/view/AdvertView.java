/*
 * Receives an advert list result without BaseView's progress or error hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface AdvertView  {
    void AdvertListResult(Object response);

}
