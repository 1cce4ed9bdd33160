// Stand-in for the unserved com.yobo.third_sdk library: a base class for anonymous PtrHandlers.
package com.yobo.third_sdk.widget.uitrarefresh.ptr;

public abstract class PtrDefaultHandler implements PtrHandler {
}
