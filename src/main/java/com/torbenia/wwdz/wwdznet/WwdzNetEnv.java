package com.torbenia.wwdz.wwdznet;

/**
 * The gateway environments; url is the base url of the Retrofit services.
 */
public enum WwdzNetEnv {
    RELEASE("https://api.shop.example/"),
    PRE("http://pre-portal.shop.example/"),
    DEBUG("http://gitlab.shop.example/");

    public final String url;

    WwdzNetEnv(String url) {
        this.url = url;
    }
}
