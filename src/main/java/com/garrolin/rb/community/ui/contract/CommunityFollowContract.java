/*
 * Declares empty view and model interfaces that only inherit IBaseView and IBaseModel, adding no
 * calls of their own.
 */
package com.garrolin.rb.community.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;

public interface CommunityFollowContract {
    public interface IView extends IBaseView {
    }

    public interface IModel extends IBaseModel {}
}
