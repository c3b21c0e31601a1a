/*
 * Read-only pair of a service name and id; both getters may return null.
 */
package com.torbenia.wwdz.common.model;

public class ServiceListModel {

    /**
     * 自定义服务名称
     */
    private String name;

    /**
     * 服务id
     */
    private String serviceId;

    public String getName() {
        return name;
    }

    public String getServiceId() {
        return serviceId;
    }

}
