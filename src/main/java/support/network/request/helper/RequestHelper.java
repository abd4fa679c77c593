/*
 * Alias of util.common.network.helper.NetworkHelper for request jobs. It holds no state.
 */
package support.network.request.helper;

import com.birbit.android.jobqueue.Params;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

import util.common.network.helper.NetworkHelper;

/**
 * Job helper under the names some jobs use; delegates to util.common.network.helper.NetworkHelper.
 */
public final class RequestHelper {

    private RequestHelper() {
    }

    /**
     * Gives priority 1 with network required; delayMs only delays the first run.
     */
    public static Params priority(int delayMs) {
        return NetworkHelper.createJobParams(delayMs);
    }

    /**
     * Both execute variants reach the same getResponse, which accepts any Builders.Any.F. They
     * differ only in the builder type the caller holds.
     */
    public static Response<String> execute(Builders.Any.B request) throws Exception {
        return NetworkHelper.getResponse(request);
    }

    /**
     * For multipart (Builders.Any.M) requests. It blocks in the same way and rethrows the
     * request's root cause.
     */
    public static Response<String> executeMultipart(Builders.Any.M request) throws Exception {
        return NetworkHelper.getResponse(request);
    }
}
