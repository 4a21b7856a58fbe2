/*
 * Sends an SMS by posting a JSON body with the phone number and text to a looked-up service URL on
 * a background thread, logging the reply or error message.
 */
package PellaRo.connect;

import PellaRo.util.VimassCommon;
import PellaRo.util.VimassData;

import com.google.gson.Gson;

public class VimassSentSMS {

	public static class ObjectSMS {

		public String sPhone;
		public String content;

		@Override
		public String toString() {
			Gson gson = new Gson();
			return gson.toJson(this);
		}

	}

	public static void sendSMS(String sPhone, String content) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ObjectSMS obj=new ObjectSMS();
					obj.sPhone=sPhone;
					obj.content=content;
					// The field names sPhone and content become the JSON keys the service
					// receives.
					String result = VimassPostBody.callService(VimassCommon.getURLSentSMS(), obj.toString());
					VimassData.ghiLogRequest("sms: result=" + result);
				} catch (Exception e) {
					e.printStackTrace();
					VimassData.ghiLogRequest("sms=" + e.getMessage());
				}
			}
		}).start();
	}

}
