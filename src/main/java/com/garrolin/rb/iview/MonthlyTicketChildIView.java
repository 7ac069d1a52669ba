package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 每月一票
 */

public interface MonthlyTicketChildIView extends BaseView {
}
