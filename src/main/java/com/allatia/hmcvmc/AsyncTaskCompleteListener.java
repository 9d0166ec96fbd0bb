/*
 * Callback AsyncHttp uses to return a response body, or null on failure.
 */
package com.allatia.hmcvmc;

public interface AsyncTaskCompleteListener {
    public void onTaskCompleted(String result, boolean progress, int requestCode);

}
