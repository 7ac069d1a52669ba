/*
 * Callback told through a boolean whenever the ellipsize state changes.
 */
package com.garrolin.rb.community.component.text;

public interface EllipsizeListener {

  void ellipsizeStateChanged(boolean isShow);
}
