/*
 * Callback receiving a route lookup's success flag and its data.
 */
package com.torbenia.wwdz.product.service;

public interface IRouteCallBack {
    void toRoute(boolean status, Object data);
}
