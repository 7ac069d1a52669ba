package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 搜索
 */
public interface SearchIView extends BaseView {
}
