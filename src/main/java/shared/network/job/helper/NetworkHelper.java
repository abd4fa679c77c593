/*
 * Another alias of util.common.network.helper.NetworkHelper, for jobs that send multipart
 * requests.
 */
package shared.network.job.helper;

import com.birbit.android.jobqueue.Params;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

/**
 * Job helper under the names some jobs use; delegates to util.common.network.helper.NetworkHelper.
 */
public final class NetworkHelper {

    private NetworkHelper() {
    }

    /**
     * Same Params as createJobParams: priority 1, network required, first run delayed by delayMs.
     */
    public static Params timeoutParams(int delayMs) {
        return util.common.network.helper.NetworkHelper.createJobParams(delayMs);
    }

    /**
     * Takes a multipart builder, blocks until Ion answers, and throws the request's root cause.
     */
    public static Response<String> execute(Builders.Any.M request) throws Exception {
        return util.common.network.helper.NetworkHelper.getResponse(request);
    }
}
