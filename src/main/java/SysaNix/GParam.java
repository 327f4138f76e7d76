/*
 * Base of the callType classes; ToJson has Gson write the runtime object's fields, subclass fields
 * included.
 */
package SysaNix;

import com.google.gson.Gson;

public class GParam {

    public String ToJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
