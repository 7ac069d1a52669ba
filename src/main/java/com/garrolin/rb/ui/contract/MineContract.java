/*
 * IModel exposes four Observable requests of ServerResult-wrapped data: account, user, message
 * count and third-party info. IView has a success and an error callback for each of the first
 * three. The error callbacks take no argument, so the view learns only that the request failed,
 * not why.
 */
package com.garrolin.rb.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.server.entity.Account;
import com.garrolin.rb.server.entity.AccountResult;
import com.garrolin.rb.server.entity.MsgNum;
import com.garrolin.rb.server.entity.ThirdResult;
import com.garrolin.rb.server.entity.UserResult;

import io.reactivex.Observable;

public interface MineContract {

    interface IView extends IBaseView {

        void onAccountResult(Account account);

        void onAccountError();

        void onUserResult(UserResult user);

        void onUserError();

        void onMsgSucc(MsgNum msgNum);

        void onMsgError();
    }

    interface IModel extends IBaseModel {

        Observable<ServerResult<AccountResult>> getUserAccount();

        Observable<ServerResult<UserResult>> getUserResult();

        Observable<ServerResult<MsgNum>> getMsg();

        Observable<ServerResult<ThirdResult>> getThirdInfo();
    }
}
