// Stand-in for the DS API server, which can't be had: it keeps posts, bookmarks and short links in
// memory and answers each call as the server would.
package c5;

import android.net.Uri;

import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiShortenUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SocialApi {
    /**
     * Shares the server allows before it answers a cap error.
     */
    public static int shareCap = Integer.MAX_VALUE;

    private static final Map<String, DsApiPost> posts = new ConcurrentHashMap<>();
    private static final Set<String> bookmarks = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> shortLinks = new ConcurrentHashMap<>();
    private static int shares;

    /**
     * Publishes a post on the server.
     */
    public static void putPost(DsApiPost post) {
        posts.put(post.postId, post);
    }

    /**
     * The posts asked for that the server holds. Unknown ids are left out.
     */
    public static DsApiResponse getPosts(List<String> postIds) {
        List<DsApiPost> found = new ArrayList<>();
        for (String postId : postIds) {
            if (posts.containsKey(postId)) {
                found.add(posts.get(postId));
            }
        }
        return success(found);
    }

    public static DsApiResponse createBookmark(long memberId, DsApiEnums.BookmarkTypeEnum type,
            String postId, DsApiEnums.UserActivitySourceEnum source,
            DsApiEnums.UserActivityReasonEnum reason, String referrer) {
        if (!posts.containsKey(postId)) {
            return failure(404, "No post " + postId);
        }
        bookmarks.add(memberId + "/" + postId);
        return success(postId);
    }

    public static DsApiResponse deleteBookmark(long memberId, String postId) {
        return bookmarks.remove(memberId + "/" + postId)
                ? success(postId)
                : failure(404, "No bookmark of " + postId);
    }

    /**
     * Makes a short link to the post's permaLink, and with email an email link that carries it.
     * Each link counts as a share; once shareCap shares are made, the answer is a cap error (429).
     */
    public static synchronized DsApiResponse shortenUrl(String postId,
            DsApiEnums.UserActivitySourceEnum source, DsApiEnums.UserActivityReasonEnum reason,
            String referrer, boolean email, boolean cutAndPaste, DsApiEnums.ShortUrlTypeEnum type,
            List<String> shareChannels, String shareText, String scheduledDate) {
        DsApiPost post = posts.get(postId);
        if (post == null) {
            return failure(404, "No post " + postId);
        }
        if (shares >= shareCap) {
            return failure(429, "Sharing is capped");
        }
        shares++;
        String code = Integer.toString(shortLinks.size() + 1, 36);
        shortLinks.put(code, post.permaLink);
        DsApiShortenUrl shortenUrl = new DsApiShortenUrl();
        shortenUrl.shortUrl = "https://ds.example/s/" + code;
        if (email) {
            shortenUrl.emailUrl = "mailto:?subject=" + Uri.encode(post.title) + "&body="
                    + Uri.encode(shareText + "\n" + shortenUrl.shortUrl);
        }
        return success(shortenUrl);
    }

    private static DsApiResponse success(Object result) {
        DsApiResponse response = new DsApiResponse();
        response.result = result;
        return response;
    }

    private static DsApiResponse failure(int code, String message) {
        DsApiResponse response = new DsApiResponse();
        response.error = new DsApiError();
        response.error.code = code;
        response.error.message = message;
        return response;
    }
}
