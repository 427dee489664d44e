package com.welvidor.natives.ivp.common.bean;

/**
 * Body of the URL-config answers (ApiService2.fetchUrl, ShareApi.fetchResponse). No caller reads
 * a field of it yet.
 */
public class UrlResponse {
}
