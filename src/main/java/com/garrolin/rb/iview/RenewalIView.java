/*
 * Renewal view callback; its one method reports that continuing the insurance bill failed.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 续费
 */
public interface RenewalIView extends BaseView {
    void InsuranceBillContinueOnerrowReturn();
}
