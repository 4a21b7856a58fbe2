/*
 * Wraps a string as a UTF-8 HTTP request body whose content type is set to application/json.
 */
package PellaRo.connect;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

public class VMStringEntity extends StringEntity{

    public VMStringEntity(String s) throws UnsupportedEncodingException {
        super(s, "utf-8");
        setContentType("application/json");
    }
}
