/*
 * Client for a local automation web service on port 8080. runCommand packs its arguments into a
 * VimassObjectRunAuto and posts its string form; exitFF posts an empty body. Both return the
 * service reply, or on exception its message.
 */
package PellaRo.util;

import PellaRo.connect.VimassPostBody;

public class VimassAuto {
    public static String exitFF(boolean deleteSession){
        String kq="";
        try{
            kq=VimassPostBody.callService("http://localhost:8080/vimassAuto/services/vimassRunAuto/exitFF","");
        }catch(Exception e){
            kq=e.getMessage();
        }
        return kq;
    }
    
    public static String runCommand(boolean onlyTab, int typeFinish, String cmd, int timeOut){
        String kq="";
        try{
            VimassObjectRunAuto vimassObjectRunAuto=new VimassObjectRunAuto();
            vimassObjectRunAuto.onlyTab=onlyTab;
            vimassObjectRunAuto.typeFinish=typeFinish;//0: khong biet, 1: loadDone, 2: timeout ,3:afterTimeout
            vimassObjectRunAuto.cmd=cmd;
            vimassObjectRunAuto.timeOut=timeOut;
            kq=VimassPostBody.callService("http://localhost:8080/vimassAuto/services/vimassRunAuto/runCommand",vimassObjectRunAuto.toString());
        }catch(Exception e){
            // getMessage can be null, so callers may receive null instead of text.
            kq=e.getMessage();
        }
        return kq;
    }
    
    
}
