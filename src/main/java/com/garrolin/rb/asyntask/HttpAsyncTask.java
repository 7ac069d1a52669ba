/*
 * Runs Alipay's PayTask.payV2 for one order string on an AsyncTask background thread, then on the
 * main thread casts the returned value to a Map and gives it to the command. The activity is only
 * handed to PayTask, and the command is used only after the payment call returns.
 */
package com.garrolin.rb.asyntask;

import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;
import com.garrolin.rb.commond.Command;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;

import java.util.Map;

/**
 * Runs the Alipay payment in the background and hands the result map to the command.
 */
public class HttpAsyncTask extends AsyncTask {
    private final Command command;
    private final BaseMvpActivity activity;
    String orderInfo;

    public HttpAsyncTask(String orderInfo, Command command, BaseMvpActivity activity) {
        this.orderInfo = orderInfo;
        this.activity = activity;
        this.command = command;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        PayTask alipay = new PayTask(activity);
        Map getResultMap = alipay.payV2(orderInfo, true);
        return getResultMap;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        Map getResultMap = (Map) o;
        // The result is stored before execute is called, so the command already holds the payment
        // map when it runs.
        command.setResult(getResultMap);
        command.execute();

    }
}
