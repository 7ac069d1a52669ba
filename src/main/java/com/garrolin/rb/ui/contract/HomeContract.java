/*
 * Groups an empty view interface and an empty model interface. Neither adds anything to IBaseView
 * or IBaseModel.
 */
package com.garrolin.rb.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;

public interface HomeContract {

    interface IView extends IBaseView {

    }

    interface IModel extends IBaseModel {

    }
}
