package com.belvetix.tnsomeeting.ui.base;

/**
 * Generic marker interface for view types; it declares no methods.
 */
public interface BaseView<T> {
}
