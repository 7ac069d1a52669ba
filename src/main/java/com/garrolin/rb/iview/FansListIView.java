package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * Description:粉丝榜单
 */

public interface FansListIView extends BaseView {
}
