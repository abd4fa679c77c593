/*
 * A non-instantiable set of static aliases. Each method passes its argument unchanged to
 * NetworkHelper and returns its result, so jobs using these names get the same job parameters and
 * responses.
 */
package app.support.ion.job;

import com.birbit.android.jobqueue.Params;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

import util.common.network.helper.NetworkHelper;

/**
 * Job helper under the names some jobs use; delegates to util.common.network.helper.NetworkHelper.
 */
public final class IonJobHelper {

    private IonJobHelper() {
    }

    public static Params networkParams(int delayMs) {
        return NetworkHelper.createJobParams(delayMs);
    }

    public static Response<String> getStringResponse(Builders.Any.B request) throws Exception {
        return NetworkHelper.getResponse(request);
    }

    /**
     * Uses the same NetworkHelper.getResponse name as above, resolved by overload for a multipart
     * request.
     */
    public static Response<String> getMultipartStringResponse(Builders.Any.M request) throws Exception {
        return NetworkHelper.getResponse(request);
    }
}
