/*
 * Supplies the string that ITextAdapter shows on the wheel for one list element.
 */
package com.alralor.baselibrary.dialog;

public interface IText {

    String getText();

}
