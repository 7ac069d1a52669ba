package com.garrolin.rb.libbase.base.interfaces;

/**
 * Marker for the model side of a Gen-2 contract; BaseRxPresenter holds one.
 */
public interface IBaseModel {
}
