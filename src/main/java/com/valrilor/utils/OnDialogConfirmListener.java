package com.valrilor.utils;

/**
 * Answer of a confirm dialog (Utilities.dialogOKre calls onYes when OK is pressed).
 */
public interface OnDialogConfirmListener {

    void onYes();

    /**
     * dialogOKre has only an OK button, so it never calls this.
     */
    void onNo();
}
