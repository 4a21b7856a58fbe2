/*
 * Shared helpers for random keys, amount formatting, Vietnamese accent removal, URL encoding,
 * dates and startup setup. createFolderVimass picks VimassData.ROOT_PATH from whichever os.txt
 * matches and creates subfolders. getParam then reads auth.txt and other files under that root,
 * builds a service URL through Sercurity.createURL, fetches it and splits the reply into lines.
 * The URL getters each return the first line of such a reply, so they depend on ROOT_PATH being
 * set first.
 */
package PellaRo.util;

import PellaRo.connect.VimassGetMethod;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VimassCommon {
	/**
	 * Reassigned by each getSoTien or getSoTienWithFomat call before use, so it carries nothing
	 * between calls.
	 */
	private static DecimalFormat df;

	public static void delay(int milliSec){
		try{
			// Interruption and any other exception are ignored, so the delay may end early without
			// notice.
			Thread.sleep(milliSec);
		}catch(Exception e){}
	}

	// vi du: chuyenKhoanGiaoDichVimass 201701010000000001  AO_VAODICHVU000_SWING_CHUYENKHOAN_001
	public static String getNumber(String input) {
		// Joins every run of digits in order, e.g. ab12cd345 gives 12345; input without digits
		// gives 0. A null input throws from matcher.
		Pattern p = Pattern.compile("[0-9]+");
		Matcher m = p.matcher(input);
		System.out.println("input:"+input);
		StringBuilder kq=new StringBuilder();
		kq.append("");
		while (m.find()) {
			kq.append(m.group());
		}

		if(kq.toString().length()>0){
			return kq.toString();
		}
		return "0";
	}

	/**
	 * Each of length characters is drawn independently by SecureRandom from 16 hex symbols; a
	 * length of 0 or less gives an empty string.
	 */
	public static String generateSessionKeyUpCase(int length) {
		String alphabet = new String("0123456789ABCDEF");
		int n = alphabet.length();
		String result = new String();
		Random r = new SecureRandom();
		for (int i=0; i<length; i++){
			result = result + alphabet.charAt(r.nextInt(n));
		}
		return result;
	}

	/**
	 * Works like generateSessionKeyUpCase, but over 62 digits and upper- and lowercase letters.
	 */
	public static String generateSessionKey(int length) {
		String alphabet = new String("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
		int n = alphabet.length();
		String result = new String();
		Random r = new SecureRandom();
		for (int i=0; i<length; i++){
			result = result + alphabet.charAt(r.nextInt(n));
		}
		return result;
	}
	public static String getSoTienWithFomat(double amount) {
		// The vi_VN symbols make the decimal separator a comma, which the loop below looks for;
		// pattern # adds no grouping and up to 8 fraction digits are kept.
		df = new DecimalFormat("#", new DecimalFormatSymbols(new Locale("vi", "VN")));
		df.setMaximumFractionDigits(8);
		String kq = "0";
		try {
			kq = df.format(amount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The fraction part, comma included, is kept as is, and integer digits are added back from
		// the right with a dot before every third one unless it is the first digit or follows a
		// minus. Example: 1234567.5 formats to 1234567,5 and becomes 1.234.567,5; -123456 becomes
		// -123.456.
		int nPhay = kq.indexOf(',');
		if (nPhay < 0) {
			nPhay = kq.length();
		}
		String result = kq.substring(nPhay);
		int nDem = 0;
		for (int i = nPhay - 1; i >= 0; i--) {
			result = kq.charAt(i) + result;
			nDem++;
			if (nDem % 3 == 0 && i > 0 && kq.charAt(i - 1) != '-') {
				result = "." + result;
			}
		}
		return result;
	}

	/**
	 * Digits only, e.g. length 6 gives a six-digit code that may start with 0.
	 */
	public static String generateSessionNumberKey(int length) {
		String alphabet = new String("0123456789");
		int n = alphabet.length();
		String result = new String();
		Random r = new SecureRandom();
		for (int i=0; i<length; i++){
			result = result + alphabet.charAt(r.nextInt(n));
		}
		return result;
	}

	public static String deAccent(String str) {
		// NFD splits each accented letter into a base letter plus combining marks, which the
		// pattern then removes; đ and Đ have no decomposition and survive this step.
		String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD); 
		Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
		return pattern.matcher(nfdNormalizedString).replaceAll("");
	}

	public static String boDauTiengViet(String sDuLieu){
		if(sDuLieu!= null ){
			// deAccent already removes most marks; the replaceAll chain below maps any precomposed
			// letters left, and đ and Đ to d and D.
			sDuLieu=deAccent(sDuLieu);
			sDuLieu=sDuLieu.replaceAll("\u00e1|\u00e0|\u1ea3|\u00e3|\u1ea1|\u0103|\u1eaf|\u1eb1|\u1eb3|\u1eb5|\u1eb7|\u00e2|\u1ea5|\u1ea7|\u1ea9|\u1eab|\u1ead", "a");
			sDuLieu=sDuLieu.replaceAll("\u00c1|\u00c0|\u1ea2|\u00c3|\u1ea0|\u0102|\u1eae|\u1eb0|\u1eb2|\u1eb4|\u1eb6|\u00c2|\u1ea4|\u1ea6|\u1ea8|\u1eaa|\u1eac","A");
			sDuLieu=sDuLieu.replaceAll("\u0111", "d");
			sDuLieu=sDuLieu.replaceAll("\u0110", "D");
			sDuLieu=sDuLieu.replaceAll("\u00e9|\u00e8|\u1ebb|\u1ebd|\u1eb9|\u00ea|\u1ebf|\u1ec1|\u1ec3|\u1ec5|\u1ec7", "e");
			sDuLieu=sDuLieu.replaceAll("\u00c9|\u00c8|\u1eba|\u1ebc|\u1eb8|\u00ca|\u1ebe|\u1ec0|\u1ec2|\u1ec4|\u1ec6", "E");
			sDuLieu=sDuLieu.replaceAll("\u00ed|\u00ec|\u1ec9|\u0129|\u1ecb|\u00cd|\u00cc|\u1ec8|\u0128|\u1eca", "i");
			sDuLieu=sDuLieu.replaceAll("\u00cd|\u00cc|\u1ec8|\u0128|\u1eca", "I");
			sDuLieu=sDuLieu.replaceAll("\u00f3|\u00f2|\u1ecf|\u00f5|\u1ecd|\u00f4|\u1ed1|\u1ed3|\u1ed5|\u1ed7|\u1ed9|\u01a1|\u1edb|\u1edd|\u1edf|\u1ee1|\u1ee3", "o");
			sDuLieu=sDuLieu.replaceAll("\u00d3|\u00d2|\u1ece|\u00d5|\u1ecc|\u00d4|\u1ed0|\u1ed2|\u1ed4|\u1ed6|\u1ed8|\u01a0|\u1eda|\u1edc|\u1ede|\u1ee0|\u1ee2", "O");
			sDuLieu=sDuLieu.replaceAll("\u00fa|\u00f9|\u1ee7|\u0169|\u1ee5|\u01b0|\u1ee9|\u1eeb|\u1eed|\u1eef|\u1ef1", "u");
			sDuLieu=sDuLieu.replaceAll("\u00da|\u00d9|\u1ee6|\u0168|\u1ee4|\u01af|\u1ee8|\u1eea|\u1eec|\u1eee|\u1ef0","U");
			sDuLieu=sDuLieu.replaceAll("\u00fd|\u1ef3|\u1ef7|\u1ef9|\u1ef5", "y");
			sDuLieu=sDuLieu.replaceAll("\u00dd|\u1ef2|\u1ef6|\u1ef8|\u1ef4", "Y");
		}else{
			sDuLieu="";
		}
		return sDuLieu;
	}

	/**
	 * On failure the input is returned unchanged rather than thrown.
	 */
	public static String enCodeURL(String input){
		try{
			return URLEncoder.encode(input, "utf-8");
		}catch(Exception e){
			return input;
		}
	}

	public static String deCodeURL(String input){
		try{
			return URLDecoder.decode(input, "utf-8");
		}catch(Exception e){
			return input;
		}
	}

	public static String getSoTien(double amount) {
		// Uses the default locale without grouping and keeps up to 8 fraction digits, e.g. 1500.25
		// stays 1500.25 where the locale uses a dot.
		df = new DecimalFormat("#");
		df.setMaximumFractionDigits(8);
		String kq = "0";
		try {
			kq = df.format(amount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return kq;
	}
	public static String slugify(String str) {
		if (str != null) {
			// Đ and đ are replaced first because NFD does not split them. After NFD, all
			// characters except word characters and spaces are dropped and spaces become hyphens,
			// e.g. Lịch chiếu gives lich-chieu; null gives a single space.
			str = str.replace("\u0110", "D").replace("\u0111", "d");
			return Normalizer.normalize(str, Normalizer.Form.NFD)
					.replaceAll("[^\\w ]", "")
					.replace(" ", "-").toLowerCase();
		} else {
			return " ";
		}
	}
	public static String getTimeddMMyyyy_HHmmss(long time) {
		Date timeShow = new Date(time);
		// Uses the JVM default time zone; each call builds its own formatter, since
		// SimpleDateFormat instances are not thread-safe.
		SimpleDateFormat dt1 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		return dt1.format(timeShow);
	}

	public static String getTimeddMMyyyy(long time) {
		Date timeShow = new Date(time);
		SimpleDateFormat dt1 = new SimpleDateFormat("dd/MM/yyyy");
		return dt1.format(timeShow);
	}
	
	/**
	 * get thoi gian 16 h cua ngay t3
	 */
	public static long getTimeT3(long timeGiaoDich) {
		// Adds 259200000 ms (three 24-hour days, within int range), then sets 16:00:00 local time
		// through the deprecated Date setters; the milliseconds within the second are kept.
		Date dateT3 = new Date(timeGiaoDich + 3 * 1000 * 60 * 60 * 24);
		dateT3.setHours(16);
		dateT3.setMinutes(0);
		dateT3.setSeconds(0);
		return dateT3.getTime();
	}
	
	public static void createFolderVimass() {
		try {
			
			// Creates the Unix and D: drive roots before probing which one holds os.txt.
			VimassFileManager.createDir("/u01/Vimass/");
			VimassFileManager.createDir("D://u01/Vimass/");
			String os = VimassFileManager.readFile("/u01/Vimass/os.txt");
			// The Unix root is chosen only when its os.txt holds exactly unix. Otherwise drives D:
			// to N: are tried in order, and the first whose os.txt contains WIN is used; if none
			// match, ROOT_PATH keeps its prior value.
			if (os.length() > 2 && os.equals("unix")) {
				System.out.println("unix");
				VimassData.ROOT_PATH="/u01/Vimass/";
			} else {
				System.out.println("win");
				os = VimassFileManager.readFile("D://u01/Vimass/os.txt");
				if (os.length() > 2 && os.contains("WIN")) {
					VimassData.ROOT_PATH = "D://u01/Vimass/";
				} else {
					os = VimassFileManager.readFile("E://u01/Vimass/os.txt");
					if (os.length() > 2 && os.contains("WIN")) {
						VimassData.ROOT_PATH = "E://u01/Vimass/";
					} else {
						os = VimassFileManager.readFile("F://u01/Vimass/os.txt");
						if (os.length() > 2 && os.contains("WIN")) {
							VimassData.ROOT_PATH = "F://u01/Vimass/";
						} else {
							os = VimassFileManager.readFile("G://u01/Vimass/os.txt");
							if (os.length() > 2 && os.contains("WIN")) {
								VimassData.ROOT_PATH = "G://u01/Vimass/";
							} else {
								os = VimassFileManager.readFile("H://u01/Vimass/os.txt");
								if (os.length() > 2 && os.contains("WIN")) {
									VimassData.ROOT_PATH = "H://u01/Vimass/";
								} else {
									os = VimassFileManager.readFile("I://u01/Vimass/os.txt");
									if (os.length() > 2 && os.contains("WIN")) {
										VimassData.ROOT_PATH = "I://u01/Vimass/";
									} else {
										os = VimassFileManager.readFile("J://u01/Vimass/os.txt");
										if (os.length() > 2 && os.contains("WIN")) {
											VimassData.ROOT_PATH = "J://u01/Vimass/";
										} else {
											os = VimassFileManager.readFile("K://u01/Vimass/os.txt");
											if (os.length() > 2 && os.contains("WIN")) {
												VimassData.ROOT_PATH = "K://u01/Vimass/";
											} else {
												os = VimassFileManager.readFile("L://u01/Vimass/os.txt");
												if (os.length() > 2 && os.contains("WIN")) {
													VimassData.ROOT_PATH = "L://u01/Vimass/";
												} else {
													os = VimassFileManager.readFile("M://u01/Vimass/os.txt");
													if (os.length() > 2 && os.contains("WIN")) {
														VimassData.ROOT_PATH = "M://u01/Vimass/";
													} else {
														os = VimassFileManager.readFile("N://u01/Vimass/os.txt");
														if (os.length() > 2 && os.contains("WIN")) {
															VimassData.ROOT_PATH = "N://u01/Vimass/";
														}

													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			
			// Creates the log, captcha and data subfolders under the chosen root.
			VimassFileManager.createDir(VimassData.ROOT_PATH +"log/");
			VimassFileManager.createDir(VimassData.ROOT_PATH+"captcha/");
			VimassFileManager.createDir(VimassData.ROOT_PATH+"data/");
			String pcName=VimassFileManager.readFile(VimassData.ROOT_PATH+"pcName.txt");
			if(pcName==null){
				pcName="vimass";
			}
			// getAUTO_ROOT_PATH fetches a path from the parameter service, so this step needs the
			// files under ROOT_PATH and network access; the outer catch ignores any failure.
			VimassFileManager.createDir(VimassCommon.getAUTO_ROOT_PATH());
		} catch (Exception e) {

		}
	}
	
	public static String getAUTO_ROOT_PATH() {
		try {
			// The first reply line is the result; a failed call leaves the list empty, get(0)
			// throws and an empty string is returned.
			ArrayList<String> params=getParam("2542,0235,0315,2523");
			return params.get(0);
		} catch (Exception e) {
			return "";
		}
	}
	
	public static ArrayList<String> getParam(String listPos){

		ArrayList<String> kq=new ArrayList<>();
		try {
			// Null or empty listPos returns an empty list without making a request.
			if(listPos!=null&&listPos.length()>0){
				// Sercurity.createURL builds a template with six %s slots from auth.txt. They are
				// filled in order with the contents of os.txt, k.txt and pcName.txt, then v.txt,
				// listPos and the URL-encoded text Vimass/.
				String url=String.format(Sercurity.createURL(VimassFileManager.readFile(VimassData.ROOT_PATH+"auth.txt")), 
						VimassFileManager.readFile(VimassData.ROOT_PATH+"os.txt"),
						VimassFileManager.readFile(VimassData.ROOT_PATH+"k.txt"),
						VimassFileManager.readFile(VimassData.ROOT_PATH+"pcName.txt"),
						VimassFileManager.readFile(VimassData.ROOT_PATH+"v.txt"),listPos,enCodeURL("Vimass/"));
				String content=VimassGetMethod.getContent(url);
				// Each reply line becomes one list element, in order; an exception returns
				// whatever was added so far.
				String[] tach=content.split("\n");
				for (int i = 0; i < tach.length; i++) {
					kq.add(tach[i]); 
				}
				return kq;
			}
		} catch (Exception e) {
		}
		return kq;
	}
	public static String getURLSentEmail() {
		try {
			// Same lookup as getAUTO_ROOT_PATH with its own position list; an empty string means
			// the lookup failed, and VimassSentEmail still posts to it.
			ArrayList<String> params=getParam("3469,3470,3471,3472,3473");
			return params.get(0);
		} catch (Exception e) {
			return "";
		}
	}
	
	public static String getURLSentSMS() {
		try {
			// Same lookup with the SMS position list; VimassSentSMS posts to whatever this
			// returns, including an empty string.
			ArrayList<String> params=getParam("3474,3475,3476,3477,3478");
			return params.get(0);
		} catch (Exception e) {
			return "";
		}
	}
	
	public static String getURL_GET_VALUE_IMAGE() {
		try {
			// Same lookup pattern, returning the first reply line or an empty string on failure.
			ArrayList<String> params=getParam("1214,1519,1251,1745");
			return params.get(0);
		} catch (Exception e) {
			return "";
		}
	}
}
