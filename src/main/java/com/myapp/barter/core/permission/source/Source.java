/*
 * Base for permission-request code: a subclass supplies a Context and a way to start activities,
 * and the final rationale check reads the PackageManager from that Context.
 */
package com.myapp.barter.core.permission.source;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * detail: 权限申请源
 */
public abstract class Source {

    public abstract Context getContext();

    public abstract void startActivity(Intent intent);

    /**
     * 是否需要显示权限说明界面
     */
    public final boolean isShowRationalePermission(String permission) {
        // Runtime permissions start at API 23 (M), so older devices never need a rationale and
        // this returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        PackageManager pm = getContext().getPackageManager();
        Class pmCls = pm.getClass();
        try {
            // The method is looked up by name on the PackageManager's class at run time; if the
            // lookup, the invoke or the Boolean cast throws, the catch answers false.
            Method method = pmCls.getMethod("shouldShowRequestPermissionRationale", new Class[]{String.class});
            //method是否是可访问的
            if (!method.isAccessible()) {
                //不可访问，则设置可访问
                method.setAccessible(true);
            }
            return (Boolean) method.invoke(pm, permission);
        } catch (Exception e) {
            return false;
        }
    }
}
