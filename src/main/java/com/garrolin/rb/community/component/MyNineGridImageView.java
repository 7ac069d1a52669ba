/*
 * Subclasses the library nine-grid image view with a type parameter of its own and only passes
 * constructor arguments through; the one-argument form delegates with null attributes.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.util.AttributeSet;

import com.jaeger.ninegridimageview.NineGridImageView;

public class MyNineGridImageView<T> extends NineGridImageView {

  public MyNineGridImageView(Context context) {
    this(context, null);
  }

  public MyNineGridImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
