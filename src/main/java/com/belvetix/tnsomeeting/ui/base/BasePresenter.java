/*
 * Presenter contract: bindView attaches a view of type T, dropView releases it.
 */
package com.belvetix.tnsomeeting.ui.base;

public interface BasePresenter<T> {
    void bindView(T v);

    void dropView();
}
