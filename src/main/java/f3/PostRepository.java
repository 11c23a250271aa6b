/*
 * Caches loaded posts for the whole process, keyed by post id; savePosts fills the cache and
 * findPost reads it, from any thread, because the map is concurrent.
 */
package f3;

import com.garlevio.dsapi.v1.type.DsApiPost;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The posts the app has loaded, by post id.
 */
public class PostRepository {
    private static final Map<String, DsApiPost> posts = new ConcurrentHashMap<>();

    public static void savePosts(List<DsApiPost> loaded) {
        for (DsApiPost post : loaded) {
            // A post with an id already held replaces the earlier one, so the latest load wins; a
            // null postId makes this put throw.
            posts.put(post.postId, post);
        }
    }

    /**
     * Null for a post that has not been loaded.
     */
    public static DsApiPost findPost(String postId) {
        return posts.get(postId);
    }
}
