/*
 * Runs one HTTP request per instance on an AsyncTask and hands the response body back to the
 * hosting Context, which must implement AsyncTaskCompleteListener. The constructor checks
 * connectivity and starts the task at once with the map's "url" entry. doInBackground removes that
 * entry, so every remaining pair becomes a request parameter, and POST_TYPE picks a plain GET, a
 * multipart POST or a form-encoded POST. onPreExecute and onPostExecute show and dismiss an
 * optional blocking progress dialog on the UI thread. Once the constructor's cast succeeds, each
 * instance ends in one onTaskCompleted call, with null standing for failure.
 */
package com.allatia.hmcvmc;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

public class AsyncHttp {
    Dialog dialog;
    private Context context;
    private boolean requestLoading;
    /**
     * Caller's parameter map, held without copying, so removing "url" later also changes the
     * caller's map.
     */
    private Map<String, String> map;
    /**
     * Echoed back unchanged in onTaskCompleted so one listener can tell its requests apart.
     */
    private int requestCode;

    Constants.POST_TYPE post_type;
    private AsyncTaskCompleteListener listener;

    public AsyncHttp(Context context, Map<String, String> map, boolean
            requestLoading, int requestCode, Constants
                             .POST_TYPE post_type) {
        this.map = map;
        this.context = context;
        this.requestLoading = requestLoading;
        this.requestCode = requestCode;
        this.post_type = post_type;

        // The cast throws ClassCastException unless the Context implements
        // AsyncTaskCompleteListener.
        listener = (AsyncTaskCompleteListener) context;
        if (Utils.isNetworkAvailable(context)) {
            // execute returns at once; the request runs on a background thread and the result
            // comes back later through onPostExecute.
            new AsyncHttpRequest().execute(map.get("url"));
        } else {
            // Reported synchronously, before the constructor returns, so the listener may run
            // before the caller has stored this object.
            listener.onTaskCompleted(null, requestLoading, requestCode);
        }

    }

    class AsyncHttpRequest extends AsyncTask<String, Void, String> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            // The dialog is created only when requested; otherwise pDialog stays null, which
            // onPostExecute checks.
            if (requestLoading) {
                pDialog = new ProgressDialog(context);
                pDialog.setMessage("Loading...");
                pDialog.setCancelable(false);
                pDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(final String... args) {
            System.out.println("::urls ::" + args[0]);
            // Removed before the loops below so the URL itself is not sent as a parameter; this
            // runs on the background thread and mutates the shared map.
            map.remove("url");
            try {


                String response = "";
                // post_type must be non-null; calling equals on null would throw into the catch
                // below and yield null.
                if (post_type.equals(Constants.POST_TYPE.GET)) {

                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpGet httpGet = new HttpGet(args[0]);

                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    HttpEntity httpEntity = httpResponse.getEntity();
                    // Reads the whole body as a String whatever the HTTP status, so an error page
                    // is returned like a success.
                    response = EntityUtils.toString(httpEntity);

                } else if (post_type.equals(Constants
                        .POST_TYPE.POST_WITH_IMAGE)) {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpPost postRequest = new HttpPost(args[0]);
                    BasicHttpContext localContext = new BasicHttpContext();

                    // An "image" entry longer than one character becomes the file part; every other
                    // entry becomes a text part.
                    MultipartEntity entity = new MultipartEntity();
                    for (String key : map.keySet()) {
                        System.out.println();
                        System.out.println(key + "====>" + map.get(key));
                        if (key.equals("image") && map.get(key) != null
                                && map.get(key).length() > 1) {
                            // The file part is always labelled image/png, whatever the file's
                            // actual type.
                            String type = "image/png";
                            File f = new File(map.get(key));
                            entity.addPart(key, new FileBody(f, f.getName(), type, "UTF-8"));
                        } else {
                            entity.addPart(key, new StringBody(map.get(key), Charset.forName("UTF-8")));
                        }
                    }
                    postRequest.setEntity(entity);

                    HttpResponse responses = httpClient.execute(postRequest, localContext);

                    // Decoded as UTF-8 whatever charset the server declares.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(responses.getEntity().getContent(), "UTF-8"));
                    String sResponse;
                    try {
                        while ((sResponse = reader.readLine()) != null) {
                            // readLine strips line endings, so a multi-line body arrives joined
                            // without newlines, e.g. "a\nb" becomes "ab".
                            response = response + sResponse;
                        }
                    } finally {
                        // Closed in finally so the stream is released even if reading fails
                        // midway.
                        reader.close();
                    }
                } else {

                    System.out.println("Requested URL >> " + args[0]);
                    HttpPost postRequest = new HttpPost(args[0]);
                    HttpClient httpclient = new DefaultHttpClient();
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                    for (String key : map.keySet()) {
                        System.out.println(key + "====>" + map.get(key));
                        // Each remaining map entry becomes one form field, in the map's iteration
                        // order.
                        nameValuePairs.add(new BasicNameValuePair(key, map.get(key)));
                    }
                    postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse responseGet = httpclient.execute(postRequest);
                    response = EntityUtils.toString(responseGet.getEntity());
                }
                return response;

            } catch (Exception e) {
                e.printStackTrace();

                // Any exception, whether from the network, a file or reading the body, maps to
                // null, which onPostExecute passes on.
                return null;
            }
        }

        @Override
        protected void onPostExecute(final String result) {
            if (requestLoading) {


                if (pDialog != null && pDialog.isShowing())
                    pDialog.dismiss();
            }

            // A failed request reaches the listener with a null result, as with no network in the
            // constructor.
            try {
                System.out.println("Responce ---> " + result);
                // Runs on the UI thread, so the listener can update views directly; requestLoading
                // is passed back as the progress flag.
                listener.onTaskCompleted(result, requestLoading, requestCode);
            } catch (Exception ex) {
                // Exceptions thrown by the listener are printed and swallowed, so they do not
                // propagate out of onPostExecute.
                ex.printStackTrace();
            }

            super.onPostExecute(result);
        }
    }

}
