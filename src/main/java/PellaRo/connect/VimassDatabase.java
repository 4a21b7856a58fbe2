/*
 * Opens MySQL connections through JDBC and runs single update statements, printing the command
 * when asked and writing it to the request log first. It also cleans strings before they are
 * placed into SQL text.
 */
package PellaRo.connect;

import PellaRo.util.VimassData;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

public class VimassDatabase {

    /**
     * Opens a MySQL connection.
     *
     * @return the connection, or null on error
     */
    public static Connection getConnect(String url, String user, String pass) {
        try {
            // Loading the driver class registers it with DriverManager before the connection is
            // requested.
            Class.forName("com.mysql.jdbc.Driver");
            return DriverManager
                    .getConnection(url, user, pass);
        } catch (Exception e) {
            System.out.println("Exception" + e.toString());
        }
        return null;
    }

    /**
     * @return -1: loi
     */
    public static int runUpdate(String url, String user, String pass, String command, boolean logCommand) {
        int kqRun = -1;
        try {
            if (logCommand) {
                System.out.println("command:" + command);
            }
            VimassData.ghiLogRequest(command);
            // getConnect returns null on failure, so the next line then throws and the catch
            // leaves kqRun at -1.
            Connection connect = getConnect(url, user, pass);
            PreparedStatement ps = connect.prepareStatement(command);	//create a statement

            kqRun = ps.executeUpdate();
            connect.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return kqRun;
    }
    
    /**
     * Null or the literal text "null" becomes an empty string; anything else loses every single
     * quote, e.g. it's becomes its.
     */
    public static String chuanHoaDuLieuLuuTru(String str){
		if(str!= null && !str.equals("null")){
			str=str.replace("'", "");
		}else{
			str="";
		}
    	return str;
    }
    
}
