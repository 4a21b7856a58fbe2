package PellaRo.util;

public class Sercurity {

    /*
    o: windows, mac, unix
    k: key file auth
    p: pcName
    v: pellaro.jar version	
    listPos: vi tri lay thong tin
     */
    public static String createURL(String input) {
        String oaitri = "";
        try {
            if (input != null && input.length() > 10) {
                if (input.contains("\n")) {
                    String[] tach = input.split("\n");
                    if (tach != null && tach.length > 10) {
                        // each digit of the first line picks the next host part
                        for (int i = 0; i < tach[0].length(); i++) {
                            if (oaitri != null && oaitri.length() > 0) {
                                oaitri += ".";
                            }
                            oaitri += tach[Integer.parseInt(String.valueOf(tach[0].charAt(i))) + 1];
                        }
                    }
                }
            }
        } catch (Exception e1) {
        }
        // Only a dotted host becomes a template; its six %s are filled by String.format in
        // getParam.
        if (oaitri != null && oaitri.contains(".")) {
            oaitri = "http://" + oaitri + ":8080/vimassAuth/services/vimassAuthLib/getParam?o=%s&k=%s&p=%s&v=%s&listPos=%s&aurofo=%s";
        }
        return oaitri;
    }

}
