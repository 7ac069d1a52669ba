package com.garrolin.rb.asyntask;

import com.garrolin.rb.commond.Command;
import com.garrolin.rb.ui.activity.RechageActivity;

import java.util.Map;

/**
 * Hands the result of an Alipay payment (PayTask.payV2) back to the recharge screen. Only the
 * "resultStatus" entry is passed on; "9000" means paid.
 */
public class AlipayCommond implements Command {
    private final RechageActivity activity;
    private Map result;

    public AlipayCommond(RechageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResult(Map result) {
        this.result = result;
    }

    @Override
    public void execute() {
        String resultStatus = null;
        if (result != null && result.get("resultStatus") != null) {
            resultStatus = String.valueOf(result.get("resultStatus"));
        }
        activity.alipayResult(resultStatus);
    }
}
