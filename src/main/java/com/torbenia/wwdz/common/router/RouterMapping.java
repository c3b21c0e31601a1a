/*
 * Pairs a jump URL with an ARouter path; RouterUtil replaces a matching URL with that path.
 * Entries scanned from @Mapping fields get type TYPE_INIT, and restoreRouterMapping keeps only
 * those.
 */
package com.torbenia.wwdz.common.router;

public class RouterMapping {

    private int type;

    private String jumpUrl;

    private String router;

    public static final int TYPE_INIT = 100;

    /**
     * The type stays 0 here, so restoreRouterMapping will remove such entries.
     */
    public RouterMapping(String jumpUrl, String router) {
        this.jumpUrl = jumpUrl;
        this.router = router;
    }

    public RouterMapping(int type, String jumpUrl, String router) {
        this.type = type;
        this.jumpUrl = jumpUrl;
        this.router = router;
    }

    private RouterMapping() {
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getRouter() {
        return router;
    }

    public int getType() {
        return type;
    }
}
