/*
 * Hand-run checks of the connect and util helpers. test1, called from Main, runs only the
 * automation check; the other private methods each exercise one helper: SMS, email, POST, GET,
 * file write and file read, and log or print what comes back.
 */
package PellaRo.test;

import PellaRo.connect.VimassGetMethod;
import PellaRo.connect.VimassPostBody;
import PellaRo.connect.VimassSentEmail;
import PellaRo.connect.VimassSentSMS;
import PellaRo.util.VimassAuto;
import PellaRo.util.VimassData;
import PellaRo.util.VimassFileManager;
import PellaRo.util.VimassFunc;

public class TestPellaRo extends VimassFunc{
	public void test1(){
		testAuto();
	}
	
	private void testAuto(){
		String command="URL GOTO=http://www.bhdstar.vn/lich-chieu/";
		// Asks the local automation service to open the page with typeFinish 1, which VimassAuto
		// marks as load done, and a timeout of 50; the reply or exception message is printed.
		String kq=VimassAuto.runCommand(false, 1, command, 50);
		System.out.println("kq:\n"+kq);
		System.out.println("kq:\n"+kq);
	}
	
	private void testGuiSMS(){
		VimassSentSMS.sendSMS("0900000000", "hihi");
	}
	
	private void testGuiEmail(){
		VimassSentEmail.sendEmail("th\u00f4ng b\u00e1o", "tester test gui email", "nguoidung@mail.example");
	}
	
	private void testPostMethod(){
		String url="https://api.example/vmbank/services/account/login1";
		// An empty body, so callService posts an empty request to the endpoint.
		String a="";
		String content=VimassPostBody.callService(url, a);
		VimassData.ghiLogRequest("testPostMethod:"+content);
	}
	
	private void testGetMethod(){
		String url="http://www.bhdstar.vn/lich-chieu-theo-phim/";
		String content=VimassGetMethod.getContent(url);
		VimassData.ghiLogRequest("testGetMethod:"+content);
	}
	
	private void testGhiFile(){
		String text="abc123hihihi";
		// Forward slashes after the drive letter are accepted by Windows file APIs.
		VimassFileManager.writeFile("C://vimasstestghifile.txt", text, false);
	}
	
	private void testDocFile(){
		String content=VimassFileManager.readFile("C://Giaodich14062017.txt");
		VimassData.ghiLogRequest("testDocFile:"+content);
	}
}
