// Stands in for the in-house request-signing SDK's SignInfo (signer.sdk.core.api.model), which no registry serves:
// the values a request signature covers, built with SignInfo.builder(). Only the members SignUtils calls.
package signer.sdk.core.api.model;

import java.util.Map;
import java.util.TreeMap;

public final class SignInfo {
    private final String bizCode;
    private final Long time;
    private final String appVersion;
    private final String signVersion;
    private final String data;
    private final Map<String, String> extraParams;

    private SignInfo(Builder b) {
        bizCode = b.bizCode;
        time = b.time;
        appVersion = b.appVersion;
        signVersion = b.signVersion;
        data = b.data;
        extraParams = new TreeMap<>(b.extraParams);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The signed text: the fields, then the extra params sorted by name, as name=value lines. */
    public String canonical() {
        StringBuilder sb = new StringBuilder();
        sb.append("bizCode=").append(bizCode).append('\n')
                .append("time=").append(time).append('\n')
                .append("appVersion=").append(appVersion).append('\n')
                .append("signVersion=").append(signVersion).append('\n')
                .append("data=").append(data).append('\n');
        for (Map.Entry<String, String> e : extraParams.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        return sb.toString();
    }

    public static final class Builder {
        private String bizCode = "";
        private Long time = 0L;
        private String appVersion = "";
        private String signVersion = "";
        private String data = "";
        private Map<String, String> extraParams = new TreeMap<>();

        public Builder setBizCode(String bizCode) {
            this.bizCode = bizCode;
            return this;
        }

        public Builder setTime(Long time) {
            this.time = time;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setSignVersion(String signVersion) {
            this.signVersion = signVersion;
            return this;
        }

        public Builder setData(String data) {
            this.data = data;
            return this;
        }

        public Builder setExtraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public SignInfo build() {
            return new SignInfo(this);
        }
    }
}
