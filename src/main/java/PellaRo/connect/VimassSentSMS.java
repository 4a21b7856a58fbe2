package PellaRo.connect;

public class VimassSentSMS {

	public static void sendSMS(String sPhone, String content) {
		new Thread(new Runnable() {
			@Override
			public void run() {
			}
		}).start();
	}

}
