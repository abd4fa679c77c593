/*
 * Aliases util.common.network.helper.NetworkHelper under the names some jobs use. Every method
 * forwards in one line and adds no logic.
 */
package common.support.outline.helper;

import android.net.Uri;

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
     * Priority is fixed at 1 and network is required; only the first-run delay varies.
     */
    public static Params priorityOf(int delayMs) {
        return util.common.network.helper.NetworkHelper.createJobParams(delayMs);
    }

    /**
     * Pass an empty StringBuilder, because buildUri appends host, path and name to it without
     * clearing it first.
     */
    public static Uri.Builder buildUrl(StringBuilder sb, String host, String path, String name) {
        return util.common.network.helper.NetworkHelper.buildUri(sb, host, path, name);
    }

    /**
     * Pairs are read as name then value. With an odd count, the trailing name is dropped.
     */
    public static String appendParams(Uri.Builder builder, String... nameValuePairs) {
        return util.common.network.helper.NetworkHelper.appendParamsAndBuild(builder, nameValuePairs);
    }

    /**
     * Blocks the calling thread and rethrows the request's underlying cause rather than
     * ExecutionException.
     */
    public static Response<String> awaitResult(Builders.Any.B request) throws Exception {
        return util.common.network.helper.NetworkHelper.getResponse(request);
    }
}
