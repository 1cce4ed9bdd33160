/*
 * Receives a get-code result; LoginView and RegisterView mix it in.
 */
package com.myapp.barter.ui.mvvm.view;

public interface GetCodeView  {
    void GetCodeResult(Object response);
}
