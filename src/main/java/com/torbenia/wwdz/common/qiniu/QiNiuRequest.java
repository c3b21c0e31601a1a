/*
 * Immutable settings for one Qiniu upload, assembled through the nested Builder and finished by
 * with(). The source in url may be a File, a String path or a byte array, and key is sent as the
 * x:fileName custom variable. Building a request also calls QiNiuUploadManager.init, which creates
 * the shared UploadManager from this request's timeouts and https flag only when none exists yet,
 * so a later request's connection settings apply only after QiNiuUploadManager.clear(). uploadType
 * decides which token endpoint is called, and isGetTokenUpload decides whether the upload starts
 * as soon as the token arrives.
 */
package com.torbenia.wwdz.common.qiniu;

import com.qiniu.android.storage.Configuration;

import java.util.Map;

public class QiNiuRequest {

    /**
     * Upload source, kept as Object because QiNiuUploadManager.qiNiuUpload branches on File,
     * String path and byte[]; any other type uploads nothing.
     */
    public final Object url;
    public final int concurrentTaskCount;
    public final boolean useConcurrentResumeUpload;
    public final int connectTimeout;
    public final int resumeUploadVersion;
    public final int responseTimeout;
    public final boolean useHttps;
    public final String key;
    /**
     * Custom variables for the upload; when set, QiNiuUploadManager writes x:fileName into this
     * same map before uploading.
     */
    public final Map<String, String> objectMap;
    public final IQiNiuUploadInterfaceImpl iQiNiuUploadInterface;
    //获取七牛 token 后是否直接上传，默认是
    public final boolean isGetTokenUpload;


    /**
     * @field uploadType 上传类型 默认上传视频 ； 因为七牛云视频上传与图片上传的token 获取接口不一样
     */
    public final UploadType uploadType;


    public QiNiuRequest(Builder builder) {
        url = builder.url;
        concurrentTaskCount = builder.concurrentTaskCount;
        useConcurrentResumeUpload = builder.useConcurrentResumeUpload;
        connectTimeout = builder.connectTimeout;
        resumeUploadVersion = builder.resumeUploadVersion;
        responseTimeout = builder.responseTimeout;
        useHttps = builder.useHttps;
        key = builder.key;
        objectMap = builder.objectMap;
        iQiNiuUploadInterface = builder.iQiNiuUploadInterface;
        isGetTokenUpload = builder.isGetTokenUpload;
        uploadType = builder.uploadType;

        // Runs last, after every field is assigned, because the manager reads the timeouts and
        // https flag from this object; it keeps its first UploadManager if one already exists.
        QiNiuUploadManager.init(this);
    }

    public static class Builder {

        /**
         * The only field without a default; both constructors take it, and the second also sets
         * key, which otherwise stays null.
         */
        private final Object url;
        private String key;
        private IQiNiuUploadInterfaceImpl iQiNiuUploadInterface;
        private int concurrentTaskCount = 5;
        private boolean useConcurrentResumeUpload = true;
        private int connectTimeout = 20;
        private int resumeUploadVersion = 1; // Configuration.RESUME_UPLOAD_VERSION_V2 of SDK 8 (7.5.2 lacks it)
        private int responseTimeout = 60;
        private boolean useHttps = false;
        private Map<String, String> objectMap = null;
        @Deprecated
        private boolean isGetTokenUpload = true;
        /**
         * Video is the default, so an image upload must call setUploadType(UPLOAD_IMAGE) to reach
         * the image token endpoint and send the image's width, height and suffix.
         */
        private UploadType uploadType = UploadType.UPLOAD_VIDEO;

        public Builder(Object url) {
            this.url = url;
        }

        public Builder(Object url, String key) {
            this.url = url;
            this.key = key;
        }

        /**
         * 并发上传线程数，默认5个
         * @param concurrentTaskCount concurrentTaskCount
         */
        public Builder setConcurrentTaskCount(int concurrentTaskCount) {
            this.concurrentTaskCount = concurrentTaskCount;
            return this;
        }

        /**
         * 连接超时时间，单位 秒,默认值20
         * @param connectTimeout connectTimeout
         */
        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * 获取七牛token后是否直接上传 , 默认为true
         * 如果为false 需在获取token后自行调用 QiNiuUploadManager.qiNiuUpload();
         * @param getTokenUpload getTokenUpload
         */
        public Builder setGetTokenUpload(boolean getTokenUpload) {
            isGetTokenUpload = getTokenUpload;
            return this;
        }

        /**
         * 自定义变量（key），自定义变量名必须以 x: 开头
         * @param objectMap objectMap
         */
        public Builder setObjectMap(Map<String, String> objectMap) {
            this.objectMap = objectMap;
            return this;
        }

        /**
         * 上传文件 回调
         * @param iQiNiuUploadInterface iQiNiuUploadInterface
         */
        public Builder setQiNiuUploadInterface(IQiNiuUploadInterfaceImpl iQiNiuUploadInterface) {
            this.iQiNiuUploadInterface = iQiNiuUploadInterface;
            return this;
        }

        /**
         * 服务器响应超时时间，单位秒,默认值60
         * @param responseTimeout responseTimeout
         */
        public Builder setResponseTimeout(int responseTimeout) {
            this.responseTimeout = responseTimeout;
            return this;
        }

        /**
         * 断点续传版本
         * Configuration.RESUME_UPLOAD_VERSION_V1、
         * Configuration.RESUME_UPLOAD_VERSION_V2
         * @param resumeUploadVersion 默认 Configuration.RESUME_UPLOAD_VERSION_V2
         */
        public Builder setResumeUploadVersion(int resumeUploadVersion) {
            this.resumeUploadVersion = resumeUploadVersion;
            return this;
        }

        /**
         * 设置上传类型 ；默认上传类型为视频，需根据视频上传 获取七牛临时token；如果是上传图片，则用UPLOAD_IMAGE
         * @param uploadType uploadType
         */
        public Builder setUploadType(UploadType uploadType) {
            this.uploadType = uploadType;
            return this;
        }

        /**
         * 是否启用并发分片上传
         * @param useConcurrentResumeUpload useConcurrentResumeUpload
         */
        public Builder setUseConcurrentResumeUpload(boolean useConcurrentResumeUpload) {
            this.useConcurrentResumeUpload = useConcurrentResumeUpload;
            return this;
        }

        /**
         * 是否使用https上传域名,默认为 false;
         * @param useHttps useHttps
         */
        public Builder setUseHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        /**
         * 获取build
         * @return QiNiuRequest
         */
        public QiNiuRequest with() {
            // Each call builds a new QiNiuRequest from the builder's current values and so also
            // runs QiNiuUploadManager.init again.
            return new QiNiuRequest(this);
        }
    }

    /**
     * 七牛云 上传文件类型
     */
    public enum UploadType {
        /**
         * getUploadType returns the number given here; the manager compares the enum constant
         * itself, not this number.
         */
        UPLOAD_IMAGE(100), UPLOAD_VIDEO(101);

        public int uploadType;

        UploadType(int uploadType) {
            this.uploadType = uploadType;
        }

        public int getUploadType() {
            return uploadType;
        }
    }

}
