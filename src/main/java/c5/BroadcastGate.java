/*
 * Process-wide singleton around one public flag. canBroadcast stays false until some code sets
 * broadcastAllowed.
 */
package c5;

/**
 * Whether the signed-in member may broadcast posts.
 */
public class BroadcastGate {
    private static final BroadcastGate instance = new BroadcastGate();

    public boolean broadcastAllowed;

    public static BroadcastGate get() {
        return instance;
    }

    public boolean canBroadcast() {
        return broadcastAllowed;
    }
}
