package com.valdatia.commons.aktivierung;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class checks a key remote with http requests to the server and stores the activation state.
 * The caller is informed about the result via the handler passed to the constructor.
 */
public final class ActivationClient{
	public static String macPrefKey = "dongle_mac";
	private Handler handler;
	private Context context;
	
	/**
	 * Creates a new ActivationClient
	 * @param handler - receives the result messages
	 */
	public ActivationClient(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}
	
	/**
	 * Sends the given key to the remote server via http-request (internet-connection needed) and stores the
	 * unlocked modules. Afterwards a message is sent to the handler: 1 - success, -1 - key rejected,
	 * -2 - server not reachable or other error
	 */
	public final void activate(final String key){
		if (handler != null) {
			try {
				final BasicHttpParams hp = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(hp,12000);
				HttpConnectionParams.setSoTimeout(hp, 12000);
				final HttpClient mClient = new DefaultHttpClient(hp);
				final HttpPost request = new HttpPost("http://www.download.vendor.example/getDb.php");
				final List <NameValuePair> nvps = new ArrayList <NameValuePair>(2);
				nvps.add(new BasicNameValuePair("mac", key));
				request.setEntity(new UrlEncodedFormEntity(nvps));
				
				final BasicHttpParams hp1 = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(hp1, 5000);
				HttpConnectionParams.setSoTimeout(hp1, 5000);
				
				try{
					// Execute request
					final String response = mClient.execute(request, new BasicResponseHandler());
					final JSONObject json = new JSONObject(response);
	
					// Get data from JSON object
					final JSONArray upload = json.getJSONArray("posts");
	    			final List<Map<String,String>> data;
	    			data = new ArrayList<Map<String,String>>();
					for (int i = 0; i < upload.length(); ++i) {
						Map<String,String> row = new HashMap<String,String>();
						final String post = upload.getJSONObject(i).getString("post");
						final JSONObject json_data = new JSONObject(post);
						row.put("mac", json_data.getString("mac"));
						row.put("porsche", json_data.getString("porsche"));
						row.put("bmw", json_data.getString("bmw"));
						row.put("audi", json_data.getString("audi"));
						row.put("mercedes", json_data.getString("mercedes"));
						row.put("mini", json_data.getString("mini"));
						row.put("volkswagen", json_data.getString("volkswagen"));
						data.add(row);
					}
					
					if (data.size()>0) {
						// Server gives answer
						// Now check for right or wrong key or other special case
						boolean pr = false;
						if (data.get(0).get("mac").equals("-1")) {
							// Exception: wrong or used key
							handler.sendEmptyMessage(-1);
						} else {
							// Activate modules
							final SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(context);
							final SharedPreferences.Editor ed = s.edit(); 
							
							if (data.get(0).get("porsche").equals("1")) {
								ed.putBoolean("porsche_rdy", true);
								pr = true;
							}
							if (data.get(0).get("bmw").equals("1")) {
								ed.putBoolean("bmw_rdy", true);
								pr = true;
							}
							if (data.get(0).get("volkswagen").equals("1")) {
								ed.putBoolean("vw_rdy", true);
								pr = true;
							}
							if (data.get(0).get("mini").equals("1")) {
								ed.putBoolean("mini_rdy", true);
								pr = true;
							}
							if (data.get(0).get("audi").equals("1")) {
								ed.putBoolean("audi_rdy", true);
								pr = true;
							}
							if (data.get(0).get("mercedes").equals("1")) {
								ed.putBoolean("mercedes_rdy", true);
								pr = true;
							}
							if (pr) ed.putBoolean("pr", true);
							else ed.putBoolean("pr", false);
							ed.putBoolean("rdy", true);
							ed.putString(macPrefKey, key);
							ed.commit();
							handler.sendEmptyMessage(1);
						}
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(-2);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(-2);
				}
			} catch (Exception e){
				handler.sendEmptyMessage(-2);
				e.printStackTrace();
			}
		}
	}

	/**
	 * @return true if module is activated permanently
	 */
	public final boolean isActivated(){
		final SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(context);
		return s.getBoolean("rdy", false);
	}
}
