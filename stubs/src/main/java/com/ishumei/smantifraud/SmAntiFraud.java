// Stand-in for the Shumei anti-fraud SDK (com.ishumei.smantifraud.SmAntiFraud): a cloud device-id service; without it create() fails and the id callback gets an error.
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;

public final class SmAntiFraud {
    /** Error code reported when the service cannot be reached. */
    public static final int ERROR_NO_SERVICE = -1;

    private static IServerSmidCallback serverIdCallback;

    private SmAntiFraud() {
    }

    public interface IServerSmidCallback {
        void onSuccess(String serverId);

        void onError(int errCode);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private Set<String> notCollect;

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public Set<String> getNotCollect() {
            return notCollect;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    /**
     * Ignores both arguments and contacts no service, unlike the SDK: a callback registered before
     * this call gets ERROR_NO_SERVICE synchronously on the caller's thread, and false is always
     * returned.
     */
    public static boolean create(Context context, SmOption option) {
        if (serverIdCallback != null) {
            serverIdCallback.onError(ERROR_NO_SERVICE);
        }
        return false;
    }
}
