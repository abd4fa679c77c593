/*
 * Callback that reports an updated or added object, passed untyped as Object.
 */
package com.dalvovia.switchplus.view.tracker;

public interface UpdateDialogWithObjListener {
    public void onUpdate(Object o);
    public void onAdd(Object o);
}
