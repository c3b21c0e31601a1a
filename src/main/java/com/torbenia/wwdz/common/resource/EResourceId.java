/*
 * Enumerates the resource-slot IDs a caller may request; each constant carries the numeric ID that
 * ResourceHelper.getResourceData reads through getResourceId when it builds the request body.
 */
package com.torbenia.wwdz.common.resource;

/**
 * 资源位ID
 */
public enum  EResourceId {
    ResourceId_526(526),
    ResourceId_637(637),
    ResourceId_643(643),
    ResourceId_644(644),
    ResourceId_604(604),
    ResourceId_702(702),
    ResourceId_703(703),
    ResourceId_735(735),

    ResourceId_760(760),

    ResourceId_802(802),

    ResourceId_1597(1597),

    ResourceId_770(770),

    ResourceId_1567(1567),

    ResourceId_792(792);

    private final int resourceId;

    EResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
