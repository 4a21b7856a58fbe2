/*
 * Carries one automation command's settings. toString renders its four public fields as a Gson
 * JSON object.
 */
package PellaRo.util;

import com.google.gson.Gson;

public class VimassObjectRunAuto {

    public boolean onlyTab;
    public int typeFinish;
    public String cmd;
    public int timeOut;

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
