package com.garrolin.rb.commond;

import java.util.Map;

/**
 * Work to run with the result of a background task: HttpAsyncTask hands the result over with
 * setResult and then calls execute on the main thread.
 */
public interface Command {
    void setResult(Map result);

    void execute();
}
