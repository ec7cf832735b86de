package app.network;

import C5.e_2;
import C5.o_2;

import java.util.Map;

public interface LogClickService {
    /**
     * With encoded = true, map entries are sent as given, so callers must encode them first.
     */
    @o_2("app/logcallclick.asp")
    @e_2
    A5.d_2<Object> logCallClick(@C5.d_2(encoded = true) Map<String, String> params);
}
