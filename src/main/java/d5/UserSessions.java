// Sign-in is not rebuilt here: this stands in for the app's sessions and only holds the signed-in
// account, whose user is empty until one is set.
package d5;

import android.content.Context;

import com.garlevio.dsapi.v1.type.DsApiUser;

public class UserSessions {
    /**
     * One instance for the whole process, created when the class loads; every caller shares it and
     * its account.
     */
    private static final UserSessions instance = new UserSessions();

    private final Account account = new Account();

    /**
     * Returns the same instance whatever context is passed.
     */
    public static UserSessions get(Context context) {
        return instance;
    }

    public Account getAccount() {
        return account;
    }

    public static class Account {
        /**
         * Starts as a new, empty user rather than null, so getUser returns null only after setUser
         * has been given null.
         */
        private DsApiUser user = new DsApiUser();

        public DsApiUser getUser() {
            return user;
        }

        public void setUser(DsApiUser user) {
            this.user = user;
        }
    }
}
