package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 打赏
 */
public interface RewardChildIView extends BaseView {
}
