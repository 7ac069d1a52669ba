package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * Description:关于我们
 */

public interface AboutOurIView extends BaseView {
}
